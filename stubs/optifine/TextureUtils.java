// Stand-in for the renderer's texture helpers: image scaling and a record of the bound texture, no GL.
package optifine;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class TextureUtils {
   public static int boundTexture = -1;

   public static BufferedImage scaleImage(BufferedImage image, int width) {
      int height = image.getHeight() * width / image.getWidth();
      BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = scaled.createGraphics();
      g.drawImage(image, 0, 0, width, height, null);
      g.dispose();
      return scaled;
   }

   public static void applyAnisotropicLevel() {
   }

   public static void bindTexture(int id) {
      boundTexture = id;
   }
}
