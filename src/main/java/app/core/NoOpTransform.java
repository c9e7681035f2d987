/*
 * A shader uniform built without a program, whose every setter override does nothing. Code that
 * sets values on a uniform can be handed this one, and its calls take no effect.
 */
package app.core;

import org.lwjgl.util.vector.Matrix4f;

public class NoOpTransform extends ShaderUniform {
   public NoOpTransform() {
      // Passes a null program, so this uniform is tied to no shader.
      super("dummy", 4, 1, (ShaderProgram2)null);
   }

   @Override
   public void set(float value) {
   }

   @Override
   public void set(float x, float y) {
   }

   @Override
   public void set(float x, float y, float z) {
   }

   @Override
   public void set(float x, float y, float z, float w) {
   }

   @Override
   public void setSafe(float x, float y, float z, float w) {
   }

   @Override
   public void set(int x, int y, int z, int w) {
   }

   @Override
   public void set(float[] values) {
   }

   @Override
   public void set(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
   }

   @Override
   public void set(Matrix4f matrix) {
   }
}
