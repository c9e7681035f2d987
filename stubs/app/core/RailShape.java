// Stand-in for the game's rail shapes: straight, ascending and curved, by metadata index.
package app.core;

public enum RailShape implements Named {
   NORTH_SOUTH("north_south"),
   EAST_WEST("east_west"),
   ASCENDING_EAST("ascending_east"),
   ASCENDING_WEST("ascending_west"),
   ASCENDING_NORTH("ascending_north"),
   ASCENDING_SOUTH("ascending_south"),
   SOUTH_EAST("south_east"),
   SOUTH_WEST("south_west"),
   NORTH_WEST("north_west"),
   NORTH_EAST("north_east");

   private final String name;

   private RailShape(String name) {
      this.name = name;
   }

   public int getIndex() {
      return this.ordinal();
   }

   public int getMetadata() {
      return this.ordinal();
   }

   public int getMeta() {
      return this.ordinal();
   }

   public boolean isAscending() {
      return this == ASCENDING_NORTH || this == ASCENDING_EAST || this == ASCENDING_SOUTH || this == ASCENDING_WEST;
   }

   public static RailShape byMeta(int meta) {
      RailShape[] values = values();
      return meta < 0 || meta >= values.length ? NORTH_SOUTH : values[meta];
   }

   public static RailShape fromMetadata(int meta) {
      return byMeta(meta);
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
