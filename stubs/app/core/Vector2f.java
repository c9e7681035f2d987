// Stand-in for the game's pair of floats (here: the strafe and forward input).
package app.core;

public class Vector2f {
   public final float x;
   public final float y;

   public Vector2f(float x, float y) {
      this.x = x;
      this.y = y;
   }
}
