// Stand-in for the game's block materials (also named Material, its one concrete kind): whether a block of it is solid,
// opaque, replaceable, liquid, and its map colour. The first commit asks isOpaque() for "is liquid" and canBeReplaced()
// for "is solid"; the stand-in's own callers ask blocksLight() and isReplaceable().
package app.core;

public abstract class BlockProperties {
   public static final Material AIR = new Material(MapColor.TRANSPARENT, false, false, true, false);
   public static final Material WATER = new Material(MapColor.WATER, false, false, true, false, true);
   public static final Material LAVA = new Material(MapColor.FIRE, false, false, true, false, true);
   // The first commit's leaves (TransparentLeafBlock is made of it; shears and trees read it so).
   public static final Material ICE = new Material(MapColor.FOLIAGE, true, false, false, false);
   // The first commit's rock (ores, furnaces, stone slabs; the note block's bass drum).
   public static final Material LEAVES = new Material(MapColor.STONE, true, true, false, true);
   public static final Material FOLIAGE = new Material(MapColor.FOLIAGE, false, false, true, false);
   public static final Material SHRUB = new Material(MapColor.FOLIAGE, false, false, false, false);
   public static final Material PLANT_ROOT = new Material(MapColor.FOLIAGE, false, false, false, false);
   public static final Material REED = new Material(MapColor.FOLIAGE, false, false, false, false);
   // The first commit's wood (fence gates, the daylight detector, the village door test).
   public static final Material CLOTH = new Material(MapColor.WOOD, true, true, false, false);
   public static final Material CARPET = new Material(MapColor.WOOL, false, false, false, false);
   public static final Material DIRT = new Material(MapColor.DIRT, true, true, false, false);
   public static final Material SPONGE = new Material(MapColor.YELLOW, true, true, false, false);
   public static final Material WOOD = new Material(MapColor.WOOD, true, true, false, false);
   public static final Material STONE = new Material(MapColor.STONE, true, true, false, true);
   public static final Material ORE = new Material(MapColor.STONE, true, true, false, true);
   public static final Material BRICK = new Material(MapColor.STONE, true, true, false, true);
   public static final Material METAL = new Material(MapColor.IRON, true, true, false, true);
   public static final Material GLASS = new Material(MapColor.TRANSPARENT, true, false, false, false);
   public static final Material PORTAL = new Material(MapColor.TRANSPARENT, false, false, false, false);
   public static final Material BARRIER = new Material(MapColor.TRANSPARENT, true, false, false, false);
   private final MapColor mapColor;
   private final boolean solid;
   private final boolean opaque;
   private final boolean replaceable;
   private final boolean toolRequired;
   private final boolean liquid;

   BlockProperties(MapColor mapColor, boolean solid, boolean opaque, boolean replaceable, boolean toolRequired, boolean liquid) {
      this.mapColor = mapColor;
      this.solid = solid;
      this.opaque = opaque;
      this.replaceable = replaceable;
      this.toolRequired = toolRequired;
      this.liquid = liquid;
   }

   public MapColor getMapColor() {
      return this.mapColor;
   }

   public MapColor getMaterial() {
      return this.mapColor;
   }

   public boolean isSolid() {
      return this.solid;
   }

   public boolean isSolidBlock() {
      return this.solid;
   }

   // The first commit's liquid test.
   public boolean isOpaque() {
      return this.liquid;
   }

   // The first commit's solid test.
   public boolean canBeReplaced() {
      return this.solid;
   }

   public boolean blocksLight() {
      return this.opaque;
   }

   public boolean isReplaceable() {
      return this.replaceable;
   }

   public boolean isToolRequired() {
      return this.toolRequired;
   }
}
