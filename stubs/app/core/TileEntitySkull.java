// Stand-in for the game's mob head block entity: which kind of head it is.
package app.core;

public class TileEntitySkull extends BlockEntity {
   private int skullType;

   public int getSkullType() {
      return this.skullType;
   }

   public void setType(int type) {
      this.skullType = type;
   }
}
