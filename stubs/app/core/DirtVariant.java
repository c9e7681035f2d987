// Stand-in for the game's dirt kinds, with their item metadata and map colours.
package app.core;

public enum DirtVariant implements Named {
   DIRT(0, "dirt", MapColor.DIRT),
   COARSE_DIRT(1, "coarse_dirt", MapColor.DIRT),
   PODZOL(2, "podzol", MapColor.PODZOL);

   private final int metadata;
   private final String name;
   private final MapColor mapColor;

   private DirtVariant(int metadata, String name, MapColor mapColor) {
      this.metadata = metadata;
      this.name = name;
      this.mapColor = mapColor;
   }

   public int getMetadata() {
      return this.metadata;
   }

   public MapColor getMapColor() {
      return this.mapColor;
   }

   public static DirtVariant fromMeta(int meta) {
      DirtVariant[] values = values();
      return meta < 0 || meta >= values.length ? DIRT : values[meta];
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
