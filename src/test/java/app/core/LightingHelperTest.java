/*
 * Checks LightingHelper against GlStateCache, whose static arrays and maps record the light
 * switches, parameter values and matrix depth the helper sets, so each assertion reads recorded
 * state rather than a rendered image.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LightingHelperTest {
   @Test
   public void standardLightingTurnsOnTwoDirectionalLightsAndOffAgain() {
      LightingHelper.enableStandardItemLighting();
      assertTrue(GlStateCache.lights[0]);
      assertTrue(GlStateCache.lights[1]);
      // Light 0 shines from the unit direction of (0.2, 1, -0.7); w = 0 makes it directional.
      float[] position = GlStateCache.lightParams.get(16384 * 65536 + 4611);
      double length = Math.sqrt(0.2D * 0.2D + 1.0D + 0.7D * 0.7D);
      assertArrayEquals(new float[] {(float)(0.2D / length), (float)(1.0D / length), (float)(-0.7D / length), 0.0F}, position, 1.0E-6F);
      assertArrayEquals(new float[] {0.6F, 0.6F, 0.6F, 1.0F}, GlStateCache.lightParams.get(16385 * 65536 + 4609), 0.0F);
      assertArrayEquals(new float[] {0.4F, 0.4F, 0.4F, 1.0F}, GlStateCache.lightModelParams.get(2899), 0.0F);

      LightingHelper.disableStandardItemLighting();
      assertFalse(GlStateCache.lights[0]);
      assertFalse(GlStateCache.lights[1]);
   }

   @Test
   public void itemLightingLeavesTheMatrixStackAsItFoundIt() {
      // Depth is sampled first, so a push without a matching pop inside setupItemLighting shows up
      // as a difference.
      int depth = GlStateCache.matrixDepth;
      LightingHelper.setupItemLighting();
      assertEquals(depth, GlStateCache.matrixDepth);
      assertTrue(GlStateCache.lights[0]);
   }

   @Test
   public void everyBufferIsTheSameOneRewound() {
      java.nio.FloatBuffer first = LightingHelper.createFloatBuffer(1.0F, 2.0F, 3.0F, 4.0F);
      java.nio.FloatBuffer second = LightingHelper.createFloatBuffer(5.0F, 6.0F, 7.0F, 8.0F);
      // createFloatBuffer hands back one shared buffer, so the first result now holds the second
      // call's values; a caller must use it before the next call.
      assertTrue(first == second);
      assertEquals(0, second.position());
      assertEquals(4, second.limit());
      assertEquals(5.0F, second.get(0), 0.0F);
   }
}
