// Stand-in for the game's downloaded texture: the address, the cache file and the image once it is
// fetched or read back from the cache.
package app.core;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SkinDownloader {
   static final Logger LOGGER = LogManager.getLogger();
   final String imageUrl;
   final File cacheFile;
   final ImageBuffer imageBuffer;
   private BufferedImage image;
   private boolean loaded;

   public interface ImageBuffer {
      BufferedImage parseUserSkin(BufferedImage image);
   }

   public SkinDownloader(String imageUrl, File cacheFile, ImageBuffer imageBuffer) {
      this.imageUrl = imageUrl;
      this.cacheFile = cacheFile;
      this.imageBuffer = imageBuffer;
   }

   public boolean isCached() {
      return this.cacheFile != null && this.cacheFile.isFile();
   }

   public void setImage(BufferedImage image) {
      this.image = image;
   }

   public void finishLoading() {
      this.loaded = true;
   }

   public void loadFromCache() {
      // An unreadable cache file is only logged and loading ends with no image, while the game's
      // downloaded texture falls back to fetching the address.
      try {
         BufferedImage read = ImageIO.read(this.cacheFile);
         this.setImage(this.imageBuffer != null ? this.imageBuffer.parseUserSkin(read) : read);
      } catch (IOException exception) {
         LOGGER.error("Couldn't load skin {}", this.cacheFile, exception);
      }
      this.finishLoading();
   }
}
