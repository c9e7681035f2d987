// Stand-in for the game's sixteen dye colours: id, names and colour value of each.
package app.core;

public enum DyeColor {
   WHITE(0, "white", "white", 0xf9fffe),
   ORANGE(1, "orange", "orange", 0xf9801d),
   MAGENTA(2, "magenta", "magenta", 0xc74ebd),
   LIGHT_BLUE(3, "light_blue", "lightBlue", 0x3ab3da),
   YELLOW(4, "yellow", "yellow", 0xfed83d),
   LIME(5, "lime", "lime", 0x80c71f),
   PINK(6, "pink", "pink", 0xf38baa),
   GRAY(7, "gray", "gray", 0x474f52),
   SILVER(8, "silver", "silver", 0x9d9d97),
   CYAN(9, "cyan", "cyan", 0x169c9c),
   PURPLE(10, "purple", "purple", 0x8932b8),
   BLUE(11, "blue", "blue", 0x3c44aa),
   BROWN(12, "brown", "brown", 0x835432),
   GREEN(13, "green", "green", 0x5e7c16),
   RED(14, "red", "red", 0xb02e26),
   BLACK(15, "black", "black", 0x1d1d21);

   private final int id;
   private final String name;
   private final String unlocalizedName;
   private final int colorValue;

   DyeColor(int id, String name, String unlocalizedName, int colorValue) {
      this.id = id;
      this.name = name;
      this.unlocalizedName = unlocalizedName;
      this.colorValue = colorValue;
   }

   /** The block variant id: white is 0. */
   public int getId() {
      return this.id;
   }

   // The first commit reads this as the dye item's damage (lapis drops, the blue-dye trade, banner colours).
   public int getMeta() {
      return this.getDyeDamage();
   }

   /** The dye item's damage value: black is 0. */
   public int getDyeDamage() {
      return 15 - this.id;
   }

   public String getName() {
      return this.name;
   }

   public String getUnlocalizedName() {
      return this.unlocalizedName;
   }

   public int getColorValue() {
      return this.colorValue;
   }

   /** Red, green and blue of the colour, each from 0 to 1. */
   public float[] getColorComponents() {
      return new float[]{(this.colorValue >> 16 & 255) / 255.0F, (this.colorValue >> 8 & 255) / 255.0F, (this.colorValue & 255) / 255.0F};
   }

   public static DyeColor byId(int id) {
      return values()[id < 0 || id >= 16 ? 0 : id];
   }

   // The way back from getMeta(): by the dye item's damage.
   public static DyeColor byMeta(int meta) {
      return byDyeDamage(meta);
   }

   public static DyeColor byMetadata(int meta) {
      return byId(meta);
   }

   public static DyeColor byDyeDamage(int damage) {
      return byId(15 - damage);
   }
}
