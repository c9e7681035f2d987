// Stand-in for the game's block materials (also named Material, its one concrete kind): whether a block of it is solid,
// opaque, replaceable, liquid, needs a tool, how a piston treats it, and its map colour.
package app.core;

public abstract class BlockProperties {
   public static final Material AIR = new Material(MapColor.TRANSPARENT, false, false, true, false);
   public static final Material WATER = new Material(MapColor.WATER, false, false, true, false, true, PushReaction.DESTROY);
   public static final Material LAVA = new Material(MapColor.FIRE, false, false, true, false, true, PushReaction.DESTROY);
   // The grass block and mycelium.
   public static final Material GRASS = new Material(MapColor.GRASS, true, true, false, false);
   // Dirt.
   public static final Material GROUND = new Material(MapColor.DIRT, true, true, false, false);
   // Planks, logs, fence gates, the daylight detector, the village door test; the note block's bass.
   public static final Material WOOD = new Material(MapColor.WOOD, true, true, false, false);
   // Ores, furnaces, stone slabs; the note block's bass drum.
   public static final Material ROCK = new Material(MapColor.STONE, true, true, false, true);
   // The cauldron, the brewing stand, the iron door test.
   public static final Material IRON = new Material(MapColor.IRON, true, true, false, true);
   // TransparentLeafBlock is made of it; shears and trees read it so.
   public static final Material LEAVES = new Material(MapColor.FOLIAGE, true, false, false, false, false, PushReaction.DESTROY);
   // The piston, its head and the moving piston.
   public static final Material PISTON = new Material(MapColor.STONE, true, true, false, false, false, PushReaction.BLOCK);
   // Rails, repeaters, comparators, the tripwire.
   public static final Material CIRCUITS = new Material(MapColor.TRANSPARENT, false, false, false, false, false, PushReaction.DESTROY);
   // The dragon flies through air and fire without breaking them.
   public static final Material FIRE = new Material(MapColor.TRANSPARENT, false, false, true, false, false, PushReaction.DESTROY);
   // The bed.
   public static final Material CLOTH = new Material(MapColor.WOOL, true, true, false, false);
   public static final Material DRAGON_EGG = new Material(MapColor.FOLIAGE, true, true, false, false, false, PushReaction.DESTROY);
   public static final Material STRUCTURE_VOID = new Material(MapColor.TRANSPARENT, false, false, true, false, false, PushReaction.DESTROY);
   // The nether portal.
   public static final Material PORTAL = new Material(MapColor.TRANSPARENT, false, false, false, false, false, PushReaction.BLOCK);
   public static final Material TNT = new Material(MapColor.FIRE, true, false, false, false);
   public static final Material CACTUS = new Material(MapColor.FOLIAGE, true, false, false, false, false, PushReaction.DESTROY);
   // Sand; the note block's snare drum.
   public static final Material SAND = new Material(MapColor.SAND, true, true, false, false);
   // Glass; the note block's hat.
   public static final Material GLASS = new Material(MapColor.TRANSPARENT, true, false, false, false);
   // Water beside it does not pull down.
   public static final Material ICE = new Material(MapColor.ICE, true, false, false, false);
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

   public boolean isSolid() {
      return this.solid;
   }

   public boolean isLiquid() {
      return this.liquid;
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
