// Stand-in for the game's integer 3-vector: x, y and z.
package app.core;

public class GridPosition {
   private final int x;
   private final int y;
   private final int z;

   public GridPosition(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }

   public int getZ() {
      return this.z;
   }
}
