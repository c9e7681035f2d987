/*
 * Bakes single quads with FaceBakery from a 16 by 16 sprite and reads back the packed vertex data:
 * four vertices of seven ints each. Floats are stored in that data as raw int bits, so f turns
 * them back before they are compared.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.lwjgl.util.vector.Vector3f;

public class FaceBakeryTest {
   private static TextureAtlasSprite sprite() {
      TextureAtlasSprite sprite = new TextureAtlasSprite("minecraft:blocks/stone");
      sprite.setWidth(16);
      sprite.setHeight(16);
      sprite.initSprite(256, 256, 0, 0, false);
      return sprite;
   }

   private static float f(int bits) {
      return Float.intBitsToFloat(bits);
   }

   @Test
   public void bakesAFullTopFaceWithCornersUvsAndNormal() {
      TextureAtlasSprite sprite = sprite();
      ChunkRecord face = new ChunkRecord(Direction.UP, -1, "#top", new TextureUvs(new float[] {0.0F, 0.0F, 16.0F, 16.0F}, 0));
      BakedQuadData quad = new FaceBakery().makeBakedQuad(new Vector3f(0.0F, 0.0F, 0.0F), new Vector3f(16.0F, 16.0F, 16.0F), face, sprite, Direction.UP, ModelRotation.X0_Y0, null, false, true);
      int[] data = quad.getVertexData();
      // 28 = 4 vertices times 7 ints. Within a vertex, x, y and z are at 0 to 2, the colour at 3,
      // and u and v at 4 and 5.
      assertEquals(28, data.length);
      assertSame(Direction.UP, quad.getFace());
      for (int v = 0; v < 4; ++v) {
         // A top face of a box reaching 16 sits at y 16, which is 1.0 in block units; a colour of
         // -1 means every channel is 0xFF.
         assertEquals(1.0F, f(data[v * 7 + 1]), 0.0F);
         assertEquals(-1, data[v * 7 + 3]);
      }
      // The first corner is the top left of the texture, pulled 0.1% toward the opposite corner.
      assertEquals(0.0F, f(data[0]), 0.0F);
      assertEquals(0.0F, f(data[2]), 0.0F);
      // Worked: 0.1% of 16 is 0.016 pixels in from the edge, and the third vertex sits at 16 -
      // 0.016 = 15.984.
      assertEquals(sprite.getInterpolatedU(0.016D), f(data[4]), 1.0E-7F);
      assertEquals(sprite.getInterpolatedV(0.016D), f(data[5]), 1.0E-7F);
      assertEquals(sprite.getInterpolatedU(15.984D), f(data[2 * 7 + 4]), 1.0E-7F);
   }

   @Test
   public void bottomFaceIsShadedAtHalfBrightness() {
      // No cull face and tint index 0; the tint index is carried through to the quad.
      ChunkRecord face = new ChunkRecord(null, 0, "#side", new TextureUvs(new float[] {0.0F, 0.0F, 16.0F, 16.0F}, 0));
      BakedQuadData quad = new FaceBakery().makeBakedQuad(new Vector3f(0.0F, 0.0F, 0.0F), new Vector3f(16.0F, 8.0F, 16.0F), face, sprite(), Direction.DOWN, ModelRotation.X0_Y0, null, false, true);
      int[] data = quad.getVertexData();
      // 0xFF7F7F7F is opaque, with each colour channel at 0x7F, half of 0xFF rounded down.
      assertEquals(0xFF7F7F7F, data[3]);
      assertSame(Direction.DOWN, quad.getFace());
      assertEquals(0, quad.getTintIndex());
      // The bottom face of a box starting at y 0 lies at y 0.
      assertEquals(0.0F, f(data[1]), 0.0F);
   }
}
