// Stand-in for the game's in-memory texture: a width x height pixel array; updating it hands the
// pixels to the texture helper (no GL).
package app.core;

import java.io.IOException;

public class DynamicImage extends AbstractTexture {
   private final int width;
   private final int height;
   private final int[] pixels;

   public DynamicImage(int width, int height) {
      this.width = width;
      this.height = height;
      this.pixels = new int[width * height];
   }

   public int[] getPixels() {
      return this.pixels;
   }

   public void updateTexture() {
      TextureUtils2.uploadMipmaps(new int[][] {this.pixels}, this.width, this.height, 0, 0, false, false);
   }

   public void loadTexture(ResourceSource resourceManager) throws IOException {
   }
}
