// Stand-in for a post-processing shader's uniform: its name, type, size and the values last set
// (no GL).
package app.core;

import org.lwjgl.util.vector.Matrix4f;

public class ShaderUniform {
   private final String name;
   private final int type;
   private final int count;
   private final ShaderProgram2 program;
   public final float[] values = new float[16];

   public ShaderUniform(String name, int type, int count, ShaderProgram2 program) {
      this.name = name;
      this.type = type;
      this.count = count;
      this.program = program;
   }

   public String getName() {
      return this.name;
   }

   public void set(float value) {
      this.values[0] = value;
   }

   public void set(float x, float y) {
      this.set(x);
      this.values[1] = y;
   }

   public void set(float x, float y, float z) {
      this.set(x, y);
      this.values[2] = z;
   }

   public void set(float x, float y, float z, float w) {
      this.set(x, y, z);
      this.values[3] = w;
   }

   /**
    * Sets all four regardless of count, unlike the game's uniform, which sets only count values.
    */
   public void setSafe(float x, float y, float z, float w) {
      this.set(x, y, z, w);
   }

   public void set(int x, int y, int z, int w) {
      this.set((float)x, (float)y, (float)z, (float)w);
   }

   public void set(float[] values) {
      // A too-short array still gets copied; the game's uniform ignores it.
      System.arraycopy(values, 0, this.values, 0, Math.min(values.length, 16));
   }

   public void set(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
      this.set(new float[] {m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33});
   }

   public void set(Matrix4f matrix) {
      this.set(matrix.m00, matrix.m01, matrix.m02, matrix.m03, matrix.m10, matrix.m11, matrix.m12, matrix.m13, matrix.m20, matrix.m21, matrix.m22, matrix.m23, matrix.m30, matrix.m31, matrix.m32, matrix.m33);
   }
}
