// Stand-in for the game's banner patterns, each with the name of its texture and the short id saved for it.
package app.core;

/**
 * Each pattern holds only its texture name and saved id; the game's patterns also carry the
 * crafting grid or item that makes them, which this stub leaves out.
 */
public enum TextureFrame {
   BASE("base", "b"),
   SQUARE_BOTTOM_LEFT("square_bottom_left", "bl"),
   SQUARE_BOTTOM_RIGHT("square_bottom_right", "br"),
   SQUARE_TOP_LEFT("square_top_left", "tl"),
   SQUARE_TOP_RIGHT("square_top_right", "tr"),
   STRIPE_BOTTOM("stripe_bottom", "bs"),
   STRIPE_TOP("stripe_top", "ts"),
   STRIPE_LEFT("stripe_left", "ls"),
   STRIPE_RIGHT("stripe_right", "rs"),
   STRIPE_CENTER("stripe_center", "cs"),
   STRIPE_MIDDLE("stripe_middle", "ms"),
   STRIPE_DOWNRIGHT("stripe_downright", "drs"),
   STRIPE_DOWNLEFT("stripe_downleft", "dls"),
   STRIPE_SMALL("small_stripes", "ss"),
   CROSS("cross", "cr"),
   STRAIGHT_CROSS("straight_cross", "sc"),
   TRIANGLE_BOTTOM("triangle_bottom", "bt"),
   TRIANGLE_TOP("triangle_top", "tt"),
   TRIANGLES_BOTTOM("triangles_bottom", "bts"),
   TRIANGLES_TOP("triangles_top", "tts"),
   DIAGONAL_LEFT("diagonal_left", "ld"),
   DIAGONAL_RIGHT("diagonal_up_right", "rd"),
   DIAGONAL_LEFT_MIRROR("diagonal_up_left", "lud"),
   DIAGONAL_RIGHT_MIRROR("diagonal_right", "rud"),
   CIRCLE_MIDDLE("circle", "mc"),
   RHOMBUS_MIDDLE("rhombus", "mr"),
   HALF_VERTICAL("half_vertical", "vh"),
   HALF_HORIZONTAL("half_horizontal", "hh"),
   HALF_VERTICAL_MIRROR("half_vertical_right", "vhr"),
   HALF_HORIZONTAL_MIRROR("half_horizontal_bottom", "hhb"),
   BORDER("border", "bo"),
   CURLY_BORDER("curly_border", "cbo"),
   CREEPER("creeper", "cre"),
   GRADIENT("gradient", "gra"),
   GRADIENT_UP("gradient_up", "gru"),
   BRICKS("bricks", "bri"),
   SKULL("skull", "sku"),
   FLOWER("flower", "flo"),
   MOJANG("mojang", "moj");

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
