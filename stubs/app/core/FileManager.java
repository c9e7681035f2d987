// Stand-in for the game's server resource pack store: checks a downloaded pack against its hash and keeps the pack in use.
package app.core;

import java.io.File;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.google.common.hash.Hashing;
import com.google.common.io.Files;

public class FileManager {
   public static final Logger LOGGER = LogManager.getLogger();
   private File currentPack;

   /** True when the file's SHA-1 matches the expected hex hash, or no hash is given. */
   public boolean verifyFile(String expectedHash, File file) {
      if (expectedHash == null || expectedHash.isEmpty()) {
         return true;
      }
      try {
         String actual = Files.hash(file, Hashing.sha1()).toString();
         return actual.equalsIgnoreCase(expectedHash);
      } catch (IOException e) {
         LOGGER.warn("File {} couldn't be hashed.", file, e);
         return false;
      }
   }

   public void completeFile(File file) {
      this.currentPack = file;
   }

   public File getCurrentPack() {
      return this.currentPack;
   }
}
