// Stand-in for the game's texture helpers: image reading, mip level generation and a record of
// what would have gone to GL (ids handed out, last upload kept), no GL calls.
package app.core;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import javax.imageio.ImageIO;

public class TextureUtils2 {
   private static int nextTextureId = 1;
   public static final Set<Integer> liveTextures = new HashSet<>();
   public static int[][] lastUpload;
   public static int lastUploadX;
   public static int lastUploadY;

   public static BufferedImage readBufferedImage(InputStream stream) throws IOException {
      try {
         return ImageIO.read(stream);
      } finally {
         stream.close();
      }
   }

   public static int[] readTexturePixels(ResourceSource manager, ResourceLocation location) throws IOException {
      BufferedImage image = readBufferedImage(manager.getResource(location).openStream());
      int[] pixels = new int[image.getWidth() * image.getHeight()];
      image.getRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
      return pixels;
   }

   public static int genTextureId() {
      int id = nextTextureId++;
      liveTextures.add(id);
      return id;
   }

   public static void deleteTexture(int id) {
      liveTextures.remove(id);
   }

   /**
    * Empty here, where the game allocates storage for every mip level of the texture.
    */
   public static void allocateTextureMipmaps(int id, int levels, int width, int height) {
   }

   public static void uploadMipmaps(int[][] data, int width, int height, int x, int y, boolean blur, boolean clamp) {
      lastUpload = data;
      lastUploadX = x;
      lastUploadY = y;
   }

   public static int uploadTextureImage(int id, BufferedImage image) {
      int[] pixels = new int[image.getWidth() * image.getHeight()];
      image.getRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
      lastUpload = new int[][] {pixels};
      return id;
   }

   public static int colorblindPixel(int color) {
      return color;
   }

   public static int[][] generateMipmapLevels(int levels, int width, int[][] data) {
      int[][] out = new int[levels + 1][];
      out[0] = data[0];
      for (int level = 1; level <= levels; ++level) {
         int[] prev = out[level - 1];
         int prevWidth = width >> (level - 1);
         int w = prevWidth >> 1;
         int h = prev.length / prevWidth >> 1;
         int[] cur = new int[w * h];
         for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
               int i = 2 * y * prevWidth + 2 * x;
               cur[y * w + x] = average(prev[i], prev[i + 1], prev[i + prevWidth], prev[i + prevWidth + 1]);
            }
         }
         out[level] = cur;
      }
      return out;
   }

   /**
    * A plain mean of each 8-bit channel, alpha included: 0, 0, 255 and 255 give 510 / 4 = 127. The
    * game blends mip colours with gamma correction instead.
    */
   private static int average(int a, int b, int c, int d) {
      int result = 0;
      for (int shift = 0; shift < 32; shift += 8) {
         int sum = (a >>> shift & 255) + (b >>> shift & 255) + (c >>> shift & 255) + (d >>> shift & 255);
         result |= (sum / 4) << shift;
      }
      return result;
   }
}
