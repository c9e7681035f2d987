// Stand-in for the game's stone block kinds, with their item metadata.
package app.core;

public enum StoneVariant implements Named {
   ROUGH(0, "rough"),
   BRICKS(1, "bricks"),
   DARK(2, "dark"),
   STONE(3, "stone"),
   WOOD(4, "wood");

   private final int metadata;
   private final String name;

   private StoneVariant(int metadata, String name) {
      this.metadata = metadata;
      this.name = name;
   }

   public int getMetadata() {
      return this.metadata;
   }

   public MapColor getMapColor() {
      return this.metadata == 0 ? MapColor.CYAN : MapColor.STONE;
   }

   public int getMeta() {
      return this.metadata;
   }

   public static StoneVariant fromMeta(int meta) {
      for (StoneVariant variant : values()) {
         if (variant.metadata == meta) {
            return variant;
         }
      }
      return ROUGH;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
