/*
 * Checks sprite behaviour against PNGs encoded in memory: where initSprite places the UVs inside
 * an atlas, how a tall image is split into animation frames, when updateAnimation uploads a frame
 * (watched through the static TextureUtils2.lastUpload), what a frame's transparent pixels become,
 * and which sizes and frame lists loading refuses. png and filled build the input images.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;

public class TextureAtlasSpriteTest {
   /**
    * The pixels are read row by row with a scan size equal to the width, so argb must hold at
    * least width * height values or setRGB throws.
    */
   private static Resource png(String name, int width, int height, int[] argb) throws IOException {
      BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      image.setRGB(0, 0, width, height, argb, 0, width);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(image, "png", out);
      return new Resource(new ResourceLocation(name), out.toByteArray());
   }

   private static int[] filled(int count, int color) {
      int[] pixels = new int[count];
      java.util.Arrays.fill(pixels, color);
      return pixels;
   }

   @Test
   public void initSpriteInsetsUvsByAHundredthOfAnAtlasPixel() {
      TextureAtlasSprite sprite = new TextureAtlasSprite("minecraft:blocks/stone");
      sprite.setWidth(16);
      sprite.setHeight(16);
      // A 16 by 16 sprite at x 32, y 16 in a 256 by 256 atlas, so its u runs from 32/256 to 48/256
      // before the inset.
      sprite.initSprite(256, 256, 32, 16, false);
      // One hundredth of a pixel at atlas width 256, about 3.9e-5, moved inward on each edge: u0 =
      // 32/256 + pad and u1 = 48/256 - pad.
      float pad = (float)(0.009999999776482582D / 256.0D);
      assertEquals(32.0F / 256.0F + pad, sprite.getU0(), 1.0E-7F);
      assertEquals(48.0F / 256.0F - pad, sprite.getU1(), 1.0E-7F);
      assertEquals(16.0F / 256.0F + pad, sprite.getV0(), 1.0E-7F);
      assertEquals((sprite.getU0() + sprite.getU1()) / 2.0F, sprite.getInterpolatedU(8.0D), 1.0E-7F);
      // toLocalU undoes getInterpolatedU; the looser 1e-3 tolerance allows for the inset and float
      // rounding.
      assertEquals(8.0F, sprite.toLocalU(sprite.getInterpolatedU(8.0D)), 1.0E-3F);
   }

   @Test
   public void animationStepsToTheNextFrameAfterItsTimeAndUploadsIt() throws IOException {
      TextureAtlasSprite sprite = new TextureAtlasSprite("minecraft:blocks/water");
      // A 16 by 32 image marked as an animation, which is allowed although it is not square.
      sprite.loadSpriteInfo(new SpriteMetadata(16, 32), true);
      int[] pixels = new int[16 * 32];
      for (int i = 0; i < pixels.length; ++i) {
         // The first 256 pixels are the top 16 rows, frame 0; the remaining rows are frame 1, so
         // frame 1 starts with 0xFF445566.
         pixels[i] = i < 256 ? 0xFF112233 : 0xFF445566;
      }
      Resource resource = png("minecraft:textures/blocks/water.png", 16, 32, pixels);
      // With 2 here the first updateAnimation uploads nothing and the second uploads frame 1, as
      // the assertions below check.
      resource.putExtra("animation", new SlotSequence(new ArrayList<IntPair>(), 16, 16, 2, false));
      sprite.loadSpriteFrames(resource, 1);
      assertEquals(2, sprite.getFrameCount());
      assertEquals(0xFF445566, sprite.getFrameData(1)[0][0]);

      // The field is static, so it is cleared to keep an upload from an earlier test from
      // satisfying the checks.
      TextureUtils2.lastUpload = null;
      sprite.updateAnimation();
      assertEquals(null, TextureUtils2.lastUpload);
      sprite.updateAnimation();
      // assertSame: the uploaded data is frame 1's own array, not an equal one.
      assertSame(sprite.getFrameData(1), TextureUtils2.lastUpload);
   }

   // Reloaded from a larger texture, an interpolated animation blends its frames at the new size.
   @Test
   public void anInterpolatedAnimationReloadedLargerBlendsAtTheNewSize() throws IOException {
      TextureAtlasSprite sprite = new TextureAtlasSprite("minecraft:blocks/water");
      // The same sprite is loaded twice, first at 16 then at 32, with the interpolate flag set in
      // the SlotSequence.
      for (int size = 16; size <= 32; size += 16) {
         sprite.loadSpriteInfo(new SpriteMetadata(size, size * 2), true);
         Resource resource = png("minecraft:textures/blocks/water.png", size, size * 2, filled(size * size * 2, 0xFF112233));
         resource.putExtra("animation", new SlotSequence(new ArrayList<IntPair>(), size, size, 2, true));
         sprite.loadSpriteFrames(resource, 1);
         sprite.updateAnimation();
      }
      // After the 32 pass the uploaded first level holds 32 * 32 = 1024 pixels, so the blend
      // follows the new frame size rather than the first 16 * 16.
      assertEquals(32 * 32, TextureUtils2.lastUpload[0].length);
   }

   @Test
   public void nonSquareStillSpriteIsRejected() throws IOException {
      TextureAtlasSprite sprite = new TextureAtlasSprite("minecraft:blocks/odd");
      try {
         // 16 by 32 without the animation flag is refused with a RuntimeException.
         sprite.loadSpriteInfo(new SpriteMetadata(16, 32), false);
         fail("expected the aspect ratio to be refused");
      } catch (RuntimeException e) {
         assertEquals("broken aspect ratio and not an animation", e.getMessage());
      }
   }

   @Test
   public void transparentPixelsTakeTheAverageColourExceptOnLeaves() throws IOException {
      // The first 128 pixels, the top 8 rows, alternate opaque 0x20 and 0x40 red and the rest are
      // fully transparent; the average, 0x30 red, is expected with alpha 0 in a transparent pixel
      // such as index 200, while opaque pixels keep their colour.
      int[] pixels = filled(16 * 16, 0x00000000);
      for (int i = 0; i < 128; ++i) {
         pixels[i] = i % 2 == 0 ? 0xFF200000 : 0xFF400000;
      }
      TextureAtlasSprite sprite = new TextureAtlasSprite("minecraft:blocks/glass");
      sprite.loadSpriteInfo(new SpriteMetadata(16, 16), false);
      sprite.loadSpriteFrames(png("minecraft:textures/blocks/glass.png", 16, 16, pixels), 1);
      assertEquals(0x00300000, sprite.getFrameData(0)[0][200]);
      assertEquals(0xFF200000, sprite.getFrameData(0)[0][0]);

      // Given the same pixels, a sprite named for leaves leaves its transparent pixels at 0.
      TextureAtlasSprite leaves = new TextureAtlasSprite("minecraft:blocks/leaves_oak");
      leaves.loadSpriteInfo(new SpriteMetadata(16, 16), false);
      leaves.loadSpriteFrames(png("minecraft:textures/blocks/leaves_oak.png", 16, 16, pixels), 1);
      assertEquals(0, leaves.getFrameData(0)[0][200]);
   }

   @Test
   public void animationListNamingAMissingFrameIsRejected() throws IOException {
      TextureAtlasSprite sprite = new TextureAtlasSprite("minecraft:blocks/lava");
      sprite.loadSpriteInfo(new SpriteMetadata(16, 32), true);
      Resource resource = png("minecraft:textures/blocks/lava.png", 16, 32, filled(16 * 32, 0xFFFF0000));
      java.util.List<IntPair> frames = new ArrayList<IntPair>();
      // A 16 by 32 image has only frames 0 and 1, so the entry for frame 2 is refused with
      // "invalid frameindex 2".
      frames.add(new IntPair(0, 3));
      frames.add(new IntPair(2, 3));
      resource.putExtra("animation", new SlotSequence(frames, 16, 16, 1, false));
      try {
         sprite.loadSpriteFrames(resource, 1);
         fail("expected frame 2 of a two-frame image to be refused");
      } catch (RuntimeException e) {
         assertEquals("invalid frameindex 2", e.getMessage());
      }
   }
}
