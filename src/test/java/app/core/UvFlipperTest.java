/*
 * UvFlipper maps each value v to 16 - v and keeps the rotation: {0, 4, 16, 8} becomes {16, 12, 0,
 * 8}, rotation 0.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UvFlipperTest {
   @Test
   public void uvLockFlipMirrorsBothAxesWithinTheSixteenPixelFace() {
      TextureUvs flipped = new UvFlipper().transform(new TextureUvs(new float[] {0.0F, 4.0F, 16.0F, 8.0F}, 0));
      assertArrayEquals(new float[] {16.0F, 12.0F, 0.0F, 8.0F}, flipped.uvs, 0.0F);
      assertEquals(0, flipped.rotation);
   }
}
