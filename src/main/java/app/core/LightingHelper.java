/*
 * Sets up fixed-function lighting for item rendering through GlStateManager, with a matching call
 * that turns it off again. It uses two lights from fixed normalized directions plus one global
 * grey level. Every set of four floats handed to GL passes through one shared buffer.
 */
package app.core;

import java.nio.FloatBuffer;

public class LightingHelper {
   /**
    * Shared scratch buffer. Each createFloatBuffer call refills and returns this same object, so
    * its contents hold only until the next call.
    */
   private static final FloatBuffer BUFFER = BufferUtil.createFloatBuffer(4);
   private static final Vec3 LIGHT0_POSITION = (new Vec3((double)0.2F, (double)1.0F, (double)-0.7F)).normalize();
   private static final Vec3 LIGHT1_POSITION = (new Vec3((double)-0.2F, (double)1.0F, (double)0.7F)).normalize();

   public static void disableStandardItemLighting() {
      GlStateManager.disableLighting();
      GlStateManager.disableLight(0);
      GlStateManager.disableLight(1);
      GlStateManager.disableColorMaterial();
   }

   public static void enableStandardItemLighting() {
      GlStateManager.enableLighting();
      GlStateManager.enableLight(0);
      GlStateManager.enableLight(1);
      GlStateManager.enableColorMaterial();
      GlStateManager.colorMaterial(1032, 5634);
      // Each light gets its position with a fourth component of 0, one 0.6 grey value and two
      // black values. The second light mirrors the first light's x and z.
      GlStateManager.light(16384, 4611, toFloatBuffer(LIGHT0_POSITION.xCoord, LIGHT0_POSITION.yCoord, LIGHT0_POSITION.zCoord, (double)0.0F));
      float f = 0.6F;
      GlStateManager.light(16384, 4609, createFloatBuffer(0.6F, 0.6F, 0.6F, 1.0F));
      GlStateManager.light(16384, 4608, createFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GlStateManager.light(16384, 4610, createFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GlStateManager.light(16385, 4611, toFloatBuffer(LIGHT1_POSITION.xCoord, LIGHT1_POSITION.yCoord, LIGHT1_POSITION.zCoord, (double)0.0F));
      GlStateManager.light(16385, 4609, createFloatBuffer(0.6F, 0.6F, 0.6F, 1.0F));
      GlStateManager.light(16385, 4608, createFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GlStateManager.light(16385, 4610, createFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GlStateManager.shadeModel(7424);
      float f1 = 0.4F;
      GlStateManager.lightModel(2899, createFloatBuffer(0.4F, 0.4F, 0.4F, 1.0F));
   }

   private static FloatBuffer toFloatBuffer(double x, double y, double z, double w) {
      return createFloatBuffer((float)x, (float)y, (float)z, (float)w);
   }

   /**
    * The clear, put and flip steps leave the position at 0 and the limit at 4, so GL reads exactly
    * the four values.
    */
   public static FloatBuffer createFloatBuffer(float x, float y, float z, float w) {
      BUFFER.clear();
      BUFFER.put(x).put(y).put(z).put(w);
      BUFFER.flip();
      return BUFFER;
   }

   /**
    * The lights are configured under a temporarily rotated matrix, and popMatrix afterwards
    * restores the caller's matrix.
    */
   public static void setupItemLighting() {
      GlStateManager.pushMatrix();
      GlStateManager.rotate(-30.0F, 0.0F, 1.0F, 0.0F);
      GlStateManager.rotate(165.0F, 1.0F, 0.0F, 0.0F);
      enableStandardItemLighting();
      GlStateManager.popMatrix();
   }
}
