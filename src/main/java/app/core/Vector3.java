// The client's event for a move the player is about to make: the three amounts it moves by.
package app.core;

public class Vector3 {
   private final double x;
   private final double y;
   private final double z;

   public Vector3(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public double getZ() {
      return this.z;
   }
}
