// Stand-in for the server's per-player game mode and block breaking state.
package app.core;

public class PlayerInteractionManager {
   public core.World2 world;
   public ServerPlayer player;
   private GameType gameType = GameType.NOT_SET;
   private int ticks;

   public PlayerInteractionManager(core.World2 world) {
      this.world = world;
   }

   public void setWorld(core.World2 world) {
      this.world = world;
   }

   public GameType getGameType() {
      return this.gameType;
   }

   public void setGameType(GameType type) {
      this.gameType = type;
   }

   /** Takes the given mode only while none is set yet. */
   public void initGameType(GameType type) {
      if (this.gameType == GameType.NOT_SET) {
         this.gameType = type;
      }
      this.setGameType(this.gameType);
   }

   public boolean isCreative() {
      return this.gameType.isCreative();
   }

   public void updateBlockBreaking() {
      ++this.ticks;
   }
}
