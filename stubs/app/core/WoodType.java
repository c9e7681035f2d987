// Stand-in for the game's wood kinds, with their ids, names and map colours.
package app.core;

public enum WoodType implements Named {
   OAK(0, "oak", "oak", MapColor.WOOD),
   SPRUCE(1, "spruce", "spruce", MapColor.PODZOL),
   BIRCH(2, "birch", "birch", MapColor.SAND),
   JUNGLE(3, "jungle", "jungle", MapColor.DIRT),
   ACACIA(4, "acacia", "acacia", MapColor.ORANGE),
   DARK_OAK(5, "dark_oak", "big_oak", MapColor.BROWN);

   private final int id;
   private final String name;
   private final String altName;
   private final MapColor mapColor;

   private WoodType(int id, String name, String altName, MapColor mapColor) {
      this.id = id;
      this.name = name;
      this.altName = altName;
      this.mapColor = mapColor;
   }

   public int getId() {
      return this.id;
   }

   @Override
   public String getName() {
      return this.name;
   }

   public String getAltName() {
      return this.altName;
   }

   public MapColor getBlock() {
      return this.mapColor;
   }

   public static WoodType byId(int id) {
      WoodType[] values = values();
      return id < 0 || id >= values.length ? OAK : values[id];
   }

   @Override
   public String toString() {
      return this.name;
   }
}
