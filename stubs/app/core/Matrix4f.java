// Stand-in for the game's 4x4 matrix: the vector library's matrix, also made from 16 floats
// (read column by column, as GL hands matrices out).
package app.core;

import java.nio.FloatBuffer;

public class Matrix4f extends org.lwjgl.util.vector.Matrix4f {
   public Matrix4f() {
   }

   public Matrix4f(float[] values) {
      this.load(FloatBuffer.wrap(values));
   }
}
