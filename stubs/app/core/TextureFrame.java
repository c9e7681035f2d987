// Stand-in for the game's banner patterns, each with the name of its texture and the short id saved for it.
package app.core;

public enum TextureFrame {
   BASE("base", "b");

   private final String fileName;
   private final String hash;

   TextureFrame(String fileName, String hash) {
      this.fileName = fileName;
      this.hash = hash;
   }

   public String getFileName() {
      return this.fileName;
   }

   public String getHash() {
      return this.hash;
   }

   // The pattern saved under the short id, or null for an unknown one.
   public static TextureFrame fromName(String hash) {
      for (TextureFrame pattern : values()) {
         if (pattern.hash.equals(hash)) {
            return pattern;
         }
      }
      return null;
   }

   public static TextureFrame fromString(String hash) {
      return fromName(hash);
   }
}
