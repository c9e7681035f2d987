// Stand-in for a four-number value (red, green, blue and alpha, or four bounds), kept as given.
package app.core;

public class Rgba2 {
   public final float x;
   public final float y;
   public final float z;
   public final float w;

   public Rgba2(float x, float y, float z, float w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }
}
