/*
 * Checks the frustum built from the current projection and model-view matrices, which
 * resetMatrices sets to identity before each test. With identity matrices the visible region is
 * the cube from -1 to 1 on each axis, and a model-view translation shifts it.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class ClippingFrustumTest {
   @Before
   public void resetMatrices() {
      GlStateManager.matrixMode(5889);
      GlStateManager.loadIdentity();
      GlStateManager.matrixMode(5888);
      GlStateManager.loadIdentity();
   }

   @Test
   public void identityMatricesClipToTheUnitCube() {
      Frustum frustum = ClippingFrustum.getInstance();
      assertTrue(frustum.isBoxInFrustum(0.0D, 0.0D, 0.0D, 0.5D, 0.5D, 0.5D));
      // Partial overlap counts: this box reaches into the cube from x 0.9 to 1 and y -1 to -0.5.
      assertTrue(frustum.isBoxInFrustum(0.9D, -3.0D, 0.0D, 5.0D, -0.5D, 0.1D));
      assertFalse(frustum.isBoxInFrustum(2.0D, 2.0D, 2.0D, 3.0D, 3.0D, 3.0D));
      // It overlaps in x and y but starts at z 1.5, beyond the far side at 1.
      assertFalse(frustum.isBoxInFrustum(-0.5D, -0.5D, 1.5D, 0.5D, 0.5D, 2.0D));
   }

   @Test
   public void modelViewTranslationMovesTheVisibleRegion() {
      GlStateManager.translate(-3.0F, 0.0F, 0.0F);
      Frustum frustum = ClippingFrustum.getInstance();
      // A translation of -3 in x moves the visible x range to 2 through 4, so a box at 2.5 to 3.5
      // is inside and one at 0 to 0.5 is not.
      assertTrue(frustum.isBoxInFrustum(2.5D, 0.0D, 0.0D, 3.5D, 0.5D, 0.5D));
      assertFalse(frustum.isBoxInFrustum(0.0D, 0.0D, 0.0D, 0.5D, 0.5D, 0.5D));
   }
}
