// Stand-in for a model vertex: its position and its texture coordinates.
package app.core;

public class Transform {
   public Vec3 position;
   public float rotationX;
   public float rotationY;

   public Transform(float x, float y, float z, float u, float v) {
      this(new Vec3((double)x, (double)y, (double)z), u, v);
   }

   public Transform(Vec3 position, float u, float v) {
      this.position = position;
      this.rotationX = u;
      this.rotationY = v;
   }

   public Transform withRotation(float u, float v) {
      return new Transform(this.position, u, v);
   }
}
