// Stand-in for the player list's world border listener: counts the border changes that the
// players are to be told of.
package app.core;

/**
 * Counts every border change and sends nothing; the game's player-list listener sends all players
 * a border packet, except for damage amount and damage buffer changes, which it ignores.
 */
public class WorldBorderAdapter implements PoseVisitor {
   private final PlayerList playerList;
   private int changes;

   public WorldBorderAdapter(PlayerList playerList) {
      this.playerList = playerList;
   }

   public int getChanges() {
      return this.changes;
   }

   @Override
   public void setOffsetX(IRenderHandler border, double size) {
      ++this.changes;
   }

   @Override
   public void setBoxBounds(IRenderHandler border, double oldSize, double newSize, long time) {
      ++this.changes;
   }

   @Override
   public void setOrigin(IRenderHandler border, double x, double z) {
      ++this.changes;
   }

   @Override
   public void setMode(IRenderHandler border, int warningTime) {
      ++this.changes;
   }

   @Override
   public void setLayer(IRenderHandler border, int warningDistance) {
      ++this.changes;
   }

   @Override
   public void setAlpha(IRenderHandler border, double damageAmount) {
      ++this.changes;
   }

   @Override
   public void setDepth(IRenderHandler border, double damageBuffer) {
      ++this.changes;
   }
}
