// Stand-in for the game's block materials (also named Material, its one concrete kind): whether a block of it is solid,
// opaque, replaceable, liquid, needs a tool, how a piston treats it, and its map colour. The first commit asks isOpaque()
// for "is liquid" and canBeReplaced() for "is solid"; the stand-in's own callers ask blocksLight() and isReplaceable().
// The first commit names most materials after another one; each constant answers as the first commit uses it, and the
// materials it never names follow under names of their own.
package app.core;

public abstract class BlockProperties {
   public static final Material AIR = new Material(MapColor.TRANSPARENT, false, false, true, false);
   public static final Material WATER = new Material(MapColor.WATER, false, false, true, false, true, PushReaction.DESTROY);
   public static final Material LAVA = new Material(MapColor.FIRE, false, false, true, false, true, PushReaction.DESTROY);
   // The first commit's grass (the grass block, mycelium).
   public static final Material STONE = new Material(MapColor.GRASS, true, true, false, false);
   // The first commit's ground (dirt).
   public static final Material WOOD = new Material(MapColor.DIRT, true, true, false, false);
   // The first commit's wood (planks, logs, fence gates, the daylight detector, the village door test; the note
   // block's bass).
   public static final Material CLOTH = new Material(MapColor.WOOD, true, true, false, false);
   // The first commit's rock (ores, furnaces, stone slabs; the note block's bass drum).
   public static final Material LEAVES = new Material(MapColor.STONE, true, true, false, true);
   // The first commit's iron (the cauldron, the brewing stand, the iron door test).
   public static final Material DIRT = new Material(MapColor.IRON, true, true, false, true);
   // The first commit's leaves (TransparentLeafBlock is made of it; shears and trees read it so).
   public static final Material ICE = new Material(MapColor.FOLIAGE, true, false, false, false, false, PushReaction.DESTROY);
   // The first commit's piston (the piston, its head and the moving piston).
   public static final Material FOLIAGE = new Material(MapColor.STONE, true, true, false, false, false, PushReaction.BLOCK);
   // The first commit's circuits (rails, repeaters, comparators, the tripwire).
   public static final Material BRICK = new Material(MapColor.TRANSPARENT, false, false, false, false, false, PushReaction.DESTROY);
   // The first commit's fire (the dragon flies through air and fire without breaking them).
   public static final Material GLASS = new Material(MapColor.TRANSPARENT, false, false, true, false, false, PushReaction.DESTROY);
   // The first commit's cloth (the bed).
   public static final Material CARPET = new Material(MapColor.WOOL, true, true, false, false);
   // The first commit's dragon egg.
   public static final Material SHRUB = new Material(MapColor.FOLIAGE, true, true, false, false, false, PushReaction.DESTROY);
   // The first commit's structure void.
   public static final Material PORTAL = new Material(MapColor.TRANSPARENT, false, false, true, false, false, PushReaction.DESTROY);
   // The first commit's portal (the nether portal).
   public static final Material BARRIER = new Material(MapColor.TRANSPARENT, false, false, false, false, false, PushReaction.BLOCK);
   // The first commit's TNT.
   public static final Material SPONGE = new Material(MapColor.FIRE, true, false, false, false);
   // The first commit's cactus.
   public static final Material REED = new Material(MapColor.FOLIAGE, true, false, false, false, false, PushReaction.DESTROY);
   // The first commit's sand (the note block's snare drum).
   public static final Material PLANT_ROOT = new Material(MapColor.SAND, true, true, false, false);
   // The first commit's glass (the note block's hat).
   public static final Material METAL = new Material(MapColor.TRANSPARENT, true, false, false, false);
   // The first commit's ice (water beside it does not pull down).
   public static final Material ORE = new Material(MapColor.ICE, true, false, false, false);
   // The materials that the first commit does not name.
   public static final Material PLANTS = new Material(MapColor.FOLIAGE, false, false, false, false, false, PushReaction.DESTROY);
   public static final Material VINE = new Material(MapColor.FOLIAGE, false, false, true, false, false, PushReaction.DESTROY);
   public static final Material ANVIL = new Material(MapColor.IRON, true, true, false, true, false, PushReaction.BLOCK);
   public static final Material SPONGE_BLOCK = new Material(MapColor.YELLOW, true, true, false, false);
   public static final Material CARPET_LAYER = new Material(MapColor.WOOL, false, false, false, false, false, PushReaction.DESTROY);
   public static final Material LAMP = new Material(MapColor.TRANSPARENT, true, true, false, false);
   public static final Material PACKED_ICE = new Material(MapColor.ICE, true, true, false, false);
   public static final Material SNOW_LAYER = new Material(MapColor.SNOW, false, false, true, true, false, PushReaction.DESTROY);
   public static final Material SNOW_BLOCK = new Material(MapColor.SNOW, true, true, false, true);
   public static final Material CLAY = new Material(MapColor.CLAY, true, true, false, false);
   public static final Material GOURD = new Material(MapColor.FOLIAGE, true, true, false, false, false, PushReaction.DESTROY);
   public static final Material CAKE = new Material(MapColor.TRANSPARENT, true, false, false, false, false, PushReaction.DESTROY);
   public static final Material WEB = new Material(MapColor.WOOL, false, false, false, true, false, PushReaction.DESTROY);
   public static final Material BARRIER_BLOCK = new Material(MapColor.TRANSPARENT, true, false, false, true, false, PushReaction.BLOCK);
   private final MapColor mapColor;
   private final boolean solid;
   private final boolean opaque;
   private final boolean replaceable;
   private final boolean toolRequired;
   private final boolean liquid;
   private final PushReaction pushReaction;

   BlockProperties(MapColor mapColor, boolean solid, boolean opaque, boolean replaceable, boolean toolRequired, boolean liquid, PushReaction pushReaction) {
      this.mapColor = mapColor;
      this.solid = solid;
      this.opaque = opaque;
      this.replaceable = replaceable;
      this.toolRequired = toolRequired;
      this.liquid = liquid;
      this.pushReaction = pushReaction;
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

   // Whether only the right tool harvests a block of it (PlayerInventory.canHarvestBlock).
   public boolean isToolRequired() {
      return this.toolRequired;
   }

   public PushReaction getPushReaction() {
      return this.pushReaction;
   }
}
