// Stand-in for the game's sand kinds, with their map colours.
package app.core;

public enum SandType {
   SAND(MapColor.SAND),
   RED_SAND(MapColor.ORANGE);

   private final MapColor mapColor;

   private SandType(MapColor mapColor) {
      this.mapColor = mapColor;
   }

   public MapColor getBlock() {
      return this.mapColor;
   }
}
