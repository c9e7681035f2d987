// Stand-in for the game's table of blocks: one registered block per name, air first, each of the first commit's class
// where the game has one, with the game's hardness and explosion resistance.
package app.core;

import com.google.common.base.CaseFormat;

public class Blocks {
   /** The items that place no block hold the ids 256 to 453 (Item.registerItems), so the blocks leave them free. */
   private static final int FIRST_ITEM_ID = 256;
   private static final int LAST_ITEM_ID = 453;
   /**
    * Ids are handed out in field order, starting at 0. Air gets 0, as in the game, but every other
    * block gets an id unlike the game's fixed one: in the game stone holds 1, while here the
    * acacia door does. The game's own blocks all sit below 256. This table registers more blocks
    * than that, so the later ones land above 453.
    */
   private static int nextId;
   /**
    * Each block is registered as this class loads, so touching Blocks is enough to fill the
    * registry. The game's table only looks up blocks that were registered during bootstrap, and it
    * throws if it is read before bootstrap has run.
    */
   public static final Block AIR = register("air", new Block(Material.AIR) {
      @Override
      public boolean isOpaqueCube(BlockState state) {
         return false;
      }

      @Override
      public boolean isFullCube(BlockState state) {
         return false;
      }

      @Override
      public AxisAlignedBox getCollisionBoundingBox(BlockState state, BlockAccess worldIn, BlockPos pos) {
         return NULL_BOX;
      }

      @Override
      public EnumBlockRenderType getRenderType(BlockState state) {
         return EnumBlockRenderType.INVISIBLE;
      }
   });
   public static final DoorBlock ACACIA_DOOR = register("acacia_door", 3.0F, new DoorBlock(Material.WOOD));
   public static final FenceBlock ACACIA_FENCE = register("acacia_fence", 2.0F, 5.0F, new FenceBlock(Material.WOOD, WoodType.ACACIA.getBlock()));
   public static final FenceGateBlock ACACIA_FENCE_GATE = register("acacia_fence_gate", 2.0F, 5.0F, new FenceGateBlock(WoodType.ACACIA));
   public static final Block ACCENT_BLOCK = register("accent_block", new Block(Material.ROCK));
   public static final PoweredRail ACTIVATOR_RAIL = register("activator_rail", 0.7F, new PoweredRail());
   public static final Block ALTERNATE_MATERIAL = register("alternate_material", new Block(Material.ROCK));
   public static final Block ANVIL = register("anvil", 5.0F, 2000.0F, new Block(Material.ANVIL));
   public static final Block BARRIER = register("barrier", -1.0F, 6000001.0F, new Block(Material.BARRIER_BLOCK));
   public static final Block BEACON = register("beacon", 3.0F, new BlockContainer(Material.GLASS, MapColor.AQUA) {
      @Override
      public EnumBlockRenderType getRenderType(BlockState state) {
         return EnumBlockRenderType.MODEL;
      }

      @Override
      public BlockEntity createBlockEntity(net.minecraft.world.World worldIn, int meta) {
         return new BeaconTileEntity();
      }
   });
   public static final BedBlock BED = register("bed", 0.2F, new BedBlock());
   public static final Block BEDROCK = register("bedrock", -1.0F, 6000000.0F, new Block(Material.ROCK));
   public static final Block BEETROOTS = register("beetroots", new Block(Material.PLANTS));
   public static final DoorBlock BIRCH_DOOR = register("birch_door", 3.0F, new DoorBlock(Material.WOOD));
   public static final FenceBlock BIRCH_FENCE = register("birch_fence", 2.0F, 5.0F, new FenceBlock(Material.WOOD, WoodType.BIRCH.getBlock()));
   public static final FenceGateBlock BIRCH_FENCE_GATE = register("birch_fence_gate", 2.0F, 5.0F, new FenceGateBlock(WoodType.BIRCH));
   public static final Block BLACK_GLAZED_TERRACOTTA = register("black_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock BLACK_SHULKER_BOX = register("black_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.BLACK));
   public static final Block BLUE_GLAZED_TERRACOTTA = register("blue_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock BLUE_SHULKER_BOX = register("blue_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.BLUE));
   public static final Block BONE_BLOCK = register("bone_block", 2.0F, new Block(Material.ROCK));
   public static final Block BOOKSHELF = register("bookshelf", 1.5F, new Block(Material.WOOD));
   public static final BrewingStandBlock BREWING_STAND = register("brewing_stand", 0.5F, new BrewingStandBlock());
   public static final Block BRICK_BLOCK = register("brick_block", 2.0F, 10.0F, new Block(Material.ROCK));
   public static final Block BROWN_GLAZED_TERRACOTTA = register("brown_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final Block BROWN_MUSHROOM = register("brown_mushroom", new Block(Material.PLANTS));
   public static final Block BROWN_MUSHROOM_BLOCK = register("brown_mushroom_block", 0.2F, new Block(Material.WOOD));
   public static final ShulkerBoxBlock BROWN_SHULKER_BOX = register("brown_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.BROWN));
   public static final GrowingPlantBlock CACTUS = register("cactus", 0.4F, new GrowingPlantBlock());
   public static final Block CAKE = register("cake", 0.5F, new Block(Material.CAKE));
   public static final ColoredBlock CARPET = register("carpet", 0.1F, new ColoredBlock(Material.CARPET_LAYER));
   public static final Block CARROTS = register("carrots", new Block(Material.PLANTS));
   public static final BlockCauldron CAULDRON = register("cauldron", 2.0F, new BlockCauldron());
   public static final Block CHAIN_COMMAND_BLOCK = register("chain_command_block", -1.0F, 6000000.0F, new Block(Material.IRON));
   public static final Block CHEST = register("chest", 2.5F, new Block(Material.WOOD));
   public static final Block CHORUS_FLOWER = register("chorus_flower", 0.4F, new Block(Material.PLANTS));
   public static final Block CHORUS_PLANT = register("chorus_plant", 0.4F, new Block(Material.PLANTS));
   public static final Block CLAY = register("clay", 0.6F, new Block(Material.CLAY));
   public static final Block COAL_BLOCK = register("coal_block", 5.0F, 10.0F, new Block(Material.ROCK));
   public static final OreBlock2 COAL_ORE = register("coal_ore", 3.0F, 5.0F, new OreBlock2());
   public static final Block COBBLESTONE = register("cobblestone", 2.0F, 10.0F, new Block(Material.ROCK));
   public static final WallBlock COBBLESTONE_WALL = register("cobblestone_wall", 2.0F, 10.0F / 3.0F, new WallBlock());
   public static final Block COMMAND_BLOCK = register("command_block", -1.0F, 6000000.0F, new Block(Material.IRON));
   public static final DiodeBlock COMPARATOR = register("comparator", new ComparatorBlock(true));
   public static final ColoredBlock CONCRETE = register("concrete", 1.8F, new ColoredBlock(Material.ROCK));
   public static final ColoredBlock CONCRETE_POWDER = register("concrete_powder", 0.5F, new ColoredBlock(Material.SAND));
   public static final Block CRAFTING_TABLE = register("crafting_table", 2.5F, new Block(Material.WOOD));
   public static final Block CYAN_GLAZED_TERRACOTTA = register("cyan_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock CYAN_SHULKER_BOX = register("cyan_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.CYAN));
   public static final DoorBlock DARK_OAK_DOOR = register("dark_oak_door", 3.0F, new DoorBlock(Material.WOOD));
   public static final FenceBlock DARK_OAK_FENCE = register("dark_oak_fence", 2.0F, 5.0F, new FenceBlock(Material.WOOD, WoodType.DARK_OAK.getBlock()));
   public static final FenceGateBlock DARK_OAK_FENCE_GATE = register("dark_oak_fence_gate", 2.0F, 5.0F, new FenceGateBlock(WoodType.DARK_OAK));
   public static final DaylightDetectorBlock DAYLIGHT_DETECTOR = register("daylight_detector", new DaylightDetectorBlock(false));
   public static final DaylightDetectorBlock DAYLIGHT_DETECTOR_INVERTED = register("daylight_detector_inverted", new DaylightDetectorBlock(true));
   public static final Block DEADBUSH = register("deadbush", new Block(Material.VINE));
   public static final PoweredRailBlock DETECTOR_RAIL = register("detector_rail", 0.7F, new PoweredRailBlock());
   public static final Block DIAMOND_BLOCK = register("diamond_block", 5.0F, 10.0F, new Block(Material.IRON));
   public static final OreBlock2 DIAMOND_ORE = register("diamond_ore", 3.0F, 5.0F, new OreBlock2());
   public static final DirtBlock DIRT = register("dirt", 0.5F, new DirtBlock());
   public static final DispenserBlock DISPENSER = register("dispenser", 3.5F, new DispenserBlock());
   public static final Block DOUBLE_PLANT = register("double_plant", new Block(Material.VINE));
   public static final StoneSlabBlock DOUBLE_STONE_SLAB = register("double_stone_slab", 2.0F, 10.0F, new StoneSlabBlock() {
      @Override
      public boolean isDouble() {
         return true;
      }
   });
   public static final RedSandstoneBlock DOUBLE_STONE_SLAB2 = register("double_stone_slab2", 2.0F, 10.0F, new RedSandstoneBlock() {
      @Override
      public boolean isDouble() {
         return true;
      }
   });
   public static final VariantBlock DOUBLE_WOODEN_SLAB = register("double_wooden_slab", 2.0F, 5.0F, new VariantBlock() {
      @Override
      public boolean isDouble() {
         return true;
      }
   });
   public static final TeleportBlock DRAGON_EGG = register("dragon_egg", 3.0F, 15.0F, new TeleportBlock());
   public static final Block DROPPER = register("dropper", 3.5F, new Block(Material.ROCK));
   public static final Block EMERALD_BLOCK = register("emerald_block", 5.0F, 10.0F, new Block(Material.IRON));
   public static final OreBlock2 EMERALD_ORE = register("emerald_ore", 3.0F, 5.0F, new OreBlock2());
   public static final EnchantmentTableBlock ENCHANTING_TABLE = register("enchanting_table", 5.0F, 2000.0F, new EnchantmentTableBlock());
   public static final Block ENDER_CHEST = register("ender_chest", 22.5F, 1000.0F, new Block(Material.ROCK));
   public static final Block END_BRICKS = register("end_bricks", 0.8F, new Block(Material.ROCK));
   public static final PortalSpawnerBlock END_PORTAL = register("end_portal", -1.0F, 6000000.0F, new PortalSpawnerBlock(Material.PORTAL));
   public static final EndPortalFrameBlock END_PORTAL_FRAME = register("end_portal_frame", -1.0F, 6000000.0F, new EndPortalFrameBlock());
   public static final Block END_ROD = register("end_rod", new Block(Material.CIRCUITS));
   public static final Block END_STONE = register("end_stone", 3.0F, 15.0F, new Block(Material.ROCK));
   public static final Block FARMLAND = register("farmland", 0.6F, new Block(Material.GROUND));
   public static final FireBlock FIRE = register("fire", new FireBlock());
   public static final Block FLOWER = register("flower", new Block(Material.PLANTS));
   public static final FlowerPotBlock FLOWER_POT = register("flower_pot", new FlowerPotBlock());
   public static final FlowingLiquidBlock FLOWING_LAVA = register("flowing_lava", 100.0F, new FlowingLiquidBlock(Material.LAVA));
   public static final FlowingLiquidBlock FLOWING_WATER = register("flowing_water", 100.0F, new FlowingLiquidBlock(Material.WATER));
   public static final Block FROSTED_ICE = register("frosted_ice", 0.5F, new Block(Material.ICE));
   public static final BlockFurnace FURNACE = register("furnace", 3.5F, new BlockFurnace(false));
   public static final ConnectingBlock GLASS = register("glass", 0.3F, new ConnectingBlock(Material.GLASS, false));
   /** The pane keeps nothing in meta: its four sides come from the neighbours. */
   public static final SideConnectingBlock GLASS_PANE = register("glass_pane", 0.3F, new SideConnectingBlock(Material.GLASS, false) {
      @Override
      public int getMetaFromState(BlockState state) {
         return 0;
      }
   });
   /**
    * No light level is set here or anywhere in this table, so nothing registered here gives off
    * light. In the game, glowstone, lava, fire, torches, the lit pumpkin, the sea lantern and the
    * beacon all do. No sound type or creative tab is set either, unlike in the game.
    */
   public static final EnchantmentOptions GLOWSTONE = register("glowstone", 0.3F, new EnchantmentOptions(Material.GLASS));
   public static final PoweredRail GOLDEN_RAIL = register("golden_rail", 0.7F, new PoweredRail());
   public static final Block GOLD_BLOCK = register("gold_block", 3.0F, 10.0F, new Block(Material.IRON));
   public static final OreBlock2 GOLD_ORE = register("gold_ore", 3.0F, 5.0F, new OreBlock2());
   /** Grass keeps nothing in meta: whether snow lies on it comes from the block above. */
   public static final SnowyGrassBlock GRASS = register("grass", 0.6F, new SnowyGrassBlock() {
      @Override
      public int getMetaFromState(BlockState state) {
         return 0;
      }
   });
   public static final Block GRASS_PATH = register("grass_path", 0.65F, new Block(Material.GROUND));
   public static final Block GRAVEL = register("gravel", 0.6F, new Block(Material.SAND, MapColor.STONE));
   public static final Block GRAY_GLAZED_TERRACOTTA = register("gray_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock GRAY_SHULKER_BOX = register("gray_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.GRAY));
   public static final Block GREEN_GLAZED_TERRACOTTA = register("green_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock GREEN_SHULKER_BOX = register("green_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.GREEN));
   public static final Block HARDENED_CLAY = register("hardened_clay", 1.25F, 7.0F, new Block(Material.ROCK));
   public static final Block HAY_BLOCK = register("hay_block", 0.5F, new Block(Material.GRASS, MapColor.YELLOW));
   public static final Block HEAVY_WEIGHTED_PRESSURE_PLATE = register("heavy_weighted_pressure_plate", 0.5F, new Block(Material.IRON));
   public static final Block HOPPER = register("hopper", 3.0F, 8.0F, new Block(Material.IRON));
   public static final Block ICE = register("ice", 0.5F, new Block(Material.ICE));
   public static final Block INDESTRUCTIBLE_1 = register("indestructible_1", new Block(Material.ROCK));
   public static final Block INDESTRUCTIBLE_10 = register("indestructible_10", new Block(Material.ROCK));
   public static final Block INDESTRUCTIBLE_11 = register("indestructible_11", new Block(Material.ROCK));
   public static final Block INDESTRUCTIBLE_2 = register("indestructible_2", new Block(Material.ROCK));
   public static final Block INDESTRUCTIBLE_3 = register("indestructible_3", new Block(Material.ROCK));
   public static final Block INDESTRUCTIBLE_4 = register("indestructible_4", new Block(Material.ROCK));
   public static final Block INDESTRUCTIBLE_5 = register("indestructible_5", new Block(Material.ROCK));
   public static final Block INDESTRUCTIBLE_6 = register("indestructible_6", new Block(Material.ROCK));
   public static final Block INDESTRUCTIBLE_7 = register("indestructible_7", new Block(Material.ROCK));
   public static final Block INDESTRUCTIBLE_8 = register("indestructible_8", new Block(Material.ROCK));
   public static final Block INDESTRUCTIBLE_9 = register("indestructible_9", new Block(Material.ROCK));
   public static final Block INSTRUMENT_BLOCK_5 = register("instrument_block_5", new Block(Material.ROCK));
   public static final Block INSTRUMENT_BLOCK_6 = register("instrument_block_6", new Block(Material.ROCK));
   public static final Block INSTRUMENT_BLOCK_7 = register("instrument_block_7", new Block(Material.ROCK));
   public static final Block INSTRUMENT_BLOCK_8 = register("instrument_block_8", new Block(Material.ROCK));
   public static final Block INSTRUMENT_BLOCK_9 = register("instrument_block_9", new Block(Material.ROCK));
   public static final Block INTERIOR_BLOCK = register("interior_block", new Block(Material.ROCK));
   /** The bars keep nothing in meta: their four sides come from the neighbours. */
   public static final SideConnectingBlock IRON_BARS = register("iron_bars", 5.0F, 10.0F, new SideConnectingBlock(Material.IRON, true) {
      @Override
      public int getMetaFromState(BlockState state) {
         return 0;
      }
   });
   public static final Block IRON_BLOCK = register("iron_block", 5.0F, 10.0F, new Block(Material.IRON));
   public static final DoorBlock IRON_DOOR = register("iron_door", 5.0F, new DoorBlock(Material.IRON));
   public static final OreBlock2 IRON_ORE = register("iron_ore", 3.0F, 5.0F, new OreBlock2());
   public static final Block IRON_TRAPDOOR = register("iron_trapdoor", 5.0F, new Block(Material.IRON));
   public static final Block ITEM_FRAME = register("item_frame", new Block(Material.ROCK));
   public static final Block JUKEBOX = register("jukebox", 2.0F, 10.0F, new Block(Material.WOOD));
   public static final DoorBlock JUNGLE_DOOR = register("jungle_door", 3.0F, new DoorBlock(Material.WOOD));
   public static final FenceBlock JUNGLE_FENCE = register("jungle_fence", 2.0F, 5.0F, new FenceBlock(Material.WOOD, WoodType.JUNGLE.getBlock()));
   public static final FenceGateBlock JUNGLE_FENCE_GATE = register("jungle_fence_gate", 2.0F, 5.0F, new FenceGateBlock(WoodType.JUNGLE));
   public static final WallAttachedBlock LADDER = register("ladder", 0.4F, new WallAttachedBlock());
   public static final Block LAPIS_BLOCK = register("lapis_block", 3.0F, 5.0F, new Block(Material.IRON));
   public static final OreBlock2 LAPIS_ORE = register("lapis_ore", 3.0F, 5.0F, new OreBlock2());
   public static final StillLiquidBlock LAVA = register("lava", 100.0F, new StillLiquidBlock(Material.LAVA));
   public static final BlockSapling LEAVES = register("leaves", new BlockSapling());
   public static final LeafBlock LEAVES2 = register("leaves2", new LeafBlock());
   public static final Block LEVER = register("lever", 0.5F, new Block(Material.CIRCUITS));
   public static final Block LIGHT_BLUE_GLAZED_TERRACOTTA = register("light_blue_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock LIGHT_BLUE_SHULKER_BOX = register("light_blue_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.LIGHT_BLUE));
   public static final Block LIGHT_WEIGHTED_PRESSURE_PLATE = register("light_weighted_pressure_plate", 0.5F, new Block(Material.IRON));
   public static final Block LIME_GLAZED_TERRACOTTA = register("lime_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock LIME_SHULKER_BOX = register("lime_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.LIME));
   public static final BlockFurnace LIT_FURNACE = register("lit_furnace", 3.5F, new BlockFurnace(true));
   public static final Block LIT_PUMPKIN = register("lit_pumpkin", 1.0F, new Block(Material.GOURD));
   public static final WoodBlock LOG = register("log", new WoodBlock());
   public static final LogBlock LOG2 = register("log2", new LogBlock());
   public static final Block MAGENTA_GLAZED_TERRACOTTA = register("magenta_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock MAGENTA_SHULKER_BOX = register("magenta_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.MAGENTA));
   public static final FireBlock2 MAGMA = register("magma", 0.5F, new FireBlock2());
   public static final Block MAIN_BLOCK = register("main_block", new Block(Material.ROCK));
   public static final Block MATCHED_MATERIAL = register("matched_material", new Block(Material.ROCK));
   public static final Block MELON_BLOCK = register("melon_block", 1.0F, new Block(Material.GOURD));
   public static final Block MELON_STEM = register("melon_stem", new Block(Material.PLANTS));
   public static final SpawnerBlock MOB_SPAWNER = register("mob_spawner", 5.0F, new SpawnerBlock());
   public static final StoneVariantBlock MONSTER_EGG = register("monster_egg", 0.75F, new StoneVariantBlock(Material.CLAY));
   public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone", 2.0F, 10.0F, new Block(Material.ROCK));
   public static final PistonMovingBlock MOVING_PISTON = register("moving_piston", new PistonMovingBlock());
   public static final BlockGrass MYCELIUM = register("mycelium", 0.6F, new BlockGrass());
   public static final Block NETHERRACK = register("netherrack", 0.4F, new Block(Material.ROCK));
   public static final Block NETHER_BRICK = register("nether_brick", 2.0F, 10.0F, new Block(Material.ROCK));
   public static final FenceBlock NETHER_BRICK_FENCE = register("nether_brick_fence", 2.0F, 10.0F, new FenceBlock(Material.ROCK, MapColor.NETHER));
   public static final Block NETHER_WART = register("nether_wart", new Block(Material.PLANTS));
   public static final Block NETHER_WART_BLOCK = register("nether_wart_block", 1.0F, new Block(Material.GRASS, MapColor.RED));
   public static final Block NOTEBLOCK = register("noteblock", 0.8F, new Block(Material.WOOD));
   public static final DoorBlock OAK_DOOR = register("oak_door", 3.0F, new DoorBlock(Material.WOOD));
   public static final FenceBlock OAK_FENCE = register("fence", 2.0F, 5.0F, new FenceBlock(Material.WOOD, WoodType.OAK.getBlock()));
   public static final FenceGateBlock OAK_FENCE_GATE = register("fence_gate", 2.0F, 5.0F, new FenceGateBlock(WoodType.OAK));
   public static final Block OBSERVER = register("observer", 3.0F, new Block(Material.ROCK));
   public static final Block OBSIDIAN = register("obsidian", 50.0F, 2000.0F, new Block(Material.ROCK));
   public static final Block ORANGE_GLAZED_TERRACOTTA = register("orange_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock ORANGE_SHULKER_BOX = register("orange_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.ORANGE));
   public static final Block PACKED_ICE = register("packed_ice", 0.5F, new Block(Material.PACKED_ICE));
   public static final Block PINK_GLAZED_TERRACOTTA = register("pink_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock PINK_SHULKER_BOX = register("pink_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.PINK));
   public static final PistonBlock PISTON = register("piston", new PistonBlock(false));
   public static final PistonBaseBlock PISTON_HEAD = register("piston_head", new PistonBaseBlock());
   public static final PlaceableBlock PLACEABLE = register("placeable", new PlaceableBlock(Material.WOOD));
   public static final VariantBlock2 PLANKS = register("planks", 2.0F, 5.0F, new VariantBlock2());
   public static final Block PLANT = register("plant", new Block(Material.PLANTS));
   public static final Block PLATEAU_COVER = register("plateau_cover", new Block(Material.ROCK));
   public static final Block PLATFORM_CENTER = register("platform_center", new Block(Material.ROCK));
   public static final Block PLATFORM_FLOOR = register("platform_floor", new Block(Material.ROCK));
   public static final PortalBlock PORTAL = register("portal", -1.0F, new PortalBlock());
   public static final Block POTATOES = register("potatoes", new Block(Material.PLANTS));
   public static final StoneBlock PRISMARINE = register("prismarine", 1.5F, 10.0F, new StoneBlock());
   public static final Block PROTECTED_A = register("protected_a", new Block(Material.ROCK));
   public static final Block PROTECTED_B = register("protected_b", new Block(Material.ROCK));
   public static final Block PROTECTED_C = register("protected_c", new Block(Material.ROCK));
   public static final Block PROTECTED_D = register("protected_d", new Block(Material.ROCK));
   public static final Block PROTECTED_E = register("protected_e", new Block(Material.ROCK));
   public static final Block PROTECTED_F = register("protected_f", new Block(Material.ROCK));
   public static final Block PUMPKIN = register("pumpkin", 1.0F, new Block(Material.GOURD));
   public static final Block PUMPKIN_STEM = register("pumpkin_stem", new Block(Material.PLANTS));
   public static final Block PURPLE_GLAZED_TERRACOTTA = register("purple_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock PURPLE_SHULKER_BOX = register("purple_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.PURPLE));
   public static final Block PURPUR_BLOCK = register("purpur_block", 1.5F, 10.0F, new Block(Material.ROCK));
   public static final Block PURPUR_DOUBLE_SLAB = register("purpur_double_slab", 2.0F, 10.0F, new Block(Material.ROCK));
   public static final Block PURPUR_PILLAR = register("purpur_pillar", 1.5F, 10.0F, new Block(Material.ROCK));
   public static final Block PURPUR_SLAB = register("purpur_slab", 2.0F, 10.0F, new Block(Material.ROCK));
   public static final Block QUARTZ_BLOCK = register("quartz_block", 0.8F, new Block(Material.ROCK));
   public static final OreBlock2 QUARTZ_ORE = register("quartz_ore", 3.0F, 5.0F, new OreBlock2(MapColor.NETHER));
   public static final RailBlock RAIL = register("rail", 0.7F, new RailBlock());
   public static final PoweredBlock REDSTONE_BLOCK = register("redstone_block", 5.0F, 10.0F, new PoweredBlock());
   public static final Block REDSTONE_LAMP = register("redstone_lamp", 0.3F, new Block(Material.LAMP));
   public static final Block REDSTONE_ORE = register("redstone_ore", 3.0F, 5.0F, new Block(Material.ROCK));
   public static final Block REDSTONE_TORCH = register("redstone_torch", new Block(Material.CIRCUITS));
   public static final RedstoneWire2 REDSTONE_WIRE = register("redstone_wire", new RedstoneWire2());
   public static final FlowerBlock RED_FLOWER = register("red_flower", new FlowerBlock() {
      @Override
      public SignalColor getFlowerColor() {
         return SignalColor.RED;
      }
   });
   public static final Block RED_GLAZED_TERRACOTTA = register("red_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final Block RED_MUSHROOM = register("red_mushroom", new Block(Material.PLANTS));
   public static final Block RED_MUSHROOM_BLOCK = register("red_mushroom_block", 0.2F, new Block(Material.WOOD));
   public static final Block RED_NETHER_BRICK = register("red_nether_brick", 2.0F, 10.0F, new Block(Material.ROCK));
   public static final Block RED_SANDSTONE = register("red_sandstone", 0.8F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock RED_SHULKER_BOX = register("red_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.RED));
   public static final ReedBlock REEDS = register("reeds", new ReedBlock());
   public static final DiodeBlock REPEATER = register("repeater", new DiodeBlock(true, 2));
   public static final Block REPEATING_COMMAND_BLOCK = register("repeating_command_block", -1.0F, 6000000.0F, new Block(Material.IRON));
   public static final Block RESISTANT_A = register("resistant_a", new Block(Material.ROCK));
   public static final Block RESISTANT_B = register("resistant_b", new Block(Material.ROCK));
   public static final Block RESISTANT_C = register("resistant_c", new Block(Material.ROCK));
   public static final Block RESISTANT_D = register("resistant_d", new Block(Material.ROCK));
   public static final Block RESISTANT_E = register("resistant_e", new Block(Material.ROCK));
   public static final Block SAFE_BLOCK = register("safe_block", new Block(Material.ROCK));
   public static final SandVariantBlock SAND = register("sand", 0.5F, new SandVariantBlock());
   public static final Block SANDSTONE = register("sandstone", 0.8F, new Block(Material.ROCK));
   public static final BlockSapling2 SAPLING = register("sapling", new BlockSapling2());
   public static final Block SEA_LANTERN = register("sea_lantern", 0.3F, new Block(Material.GLASS, MapColor.QUARTZ));
   public static final Block SILVER_GLAZED_TERRACOTTA = register("silver_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock SILVER_SHULKER_BOX = register("silver_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.SILVER));
   public static final Block SKULL = register("skull", 1.0F, new Block(Material.CIRCUITS));
   public static final Block SLAB = register("slab", new Block(Material.ROCK));
   public static final Block SLIME_BLOCK = register("slime_block", new Block(Material.CLAY, MapColor.GRASS));
   public static final Block SNOW = register("snow", 0.2F, new Block(Material.SNOW_BLOCK));
   public static final LayeredSnowBlock SNOW_LAYER = register("snow_layer", 0.1F, new LayeredSnowBlock());
   public static final Block SOUL_SAND = register("soul_sand", 0.5F, new Block(Material.SAND, MapColor.BROWN));
   public static final Block SPONGE = register("sponge", 0.6F, new Block(Material.SPONGE_BLOCK));
   public static final DoorBlock SPRUCE_DOOR = register("spruce_door", 3.0F, new DoorBlock(Material.WOOD));
   public static final FenceBlock SPRUCE_FENCE = register("spruce_fence", 2.0F, 5.0F, new FenceBlock(Material.WOOD, WoodType.SPRUCE.getBlock()));
   public static final FenceGateBlock SPRUCE_FENCE_GATE = register("spruce_fence_gate", 2.0F, 5.0F, new FenceGateBlock(WoodType.SPRUCE));
   public static final StainedGlassBlock STAINED_GLASS = register("stained_glass", 0.3F, new StainedGlassBlock());
   public static final StainedGlassPaneBlock STAINED_GLASS_PANE = register("stained_glass_pane", 0.3F, new StainedGlassPaneBlock());
   public static final ColoredBlock STAINED_HARDENED_CLAY = register("stained_hardened_clay", 1.25F, 7.0F, new ColoredBlock(Material.ROCK));
   public static final RotatingBlock STANDING_BANNER = register("standing_banner", 1.0F, new RotatingBlock(Material.WOOD));
   public static final RotatingBlock STANDING_SIGN = register("standing_sign", 1.0F, new RotatingBlock(Material.WOOD) {
      {
         this.hasBlockEntity = true;
      }

      @Override
      public BlockEntity createBlockEntity(net.minecraft.world.World worldIn, int meta) {
         return new SignTileEntity();
      }
   });
   public static final PistonBlock STICKY_PISTON = register("sticky_piston", new PistonBlock(true));
   public static final StoneVariantBlock STONE = register("stone", 1.5F, 10.0F, new StoneVariantBlock(Material.ROCK));
   public static final Block STONEBRICK = register("stonebrick", 1.5F, 10.0F, new Block(Material.ROCK));
   public static final Block STONE_BUTTON = register("stone_button", 0.5F, new Block(Material.CIRCUITS));
   public static final Block STONE_PRESSURE_PLATE = register("stone_pressure_plate", 0.5F, new Block(Material.ROCK));
   public static final StoneSlabBlock STONE_SLAB = register("stone_slab", 2.0F, 10.0F, new StoneSlabBlock() {
      @Override
      public boolean isDouble() {
         return false;
      }
   });
   public static final RedSandstoneBlock STONE_SLAB2 = register("stone_slab2", 2.0F, 10.0F, new RedSandstoneBlock() {
      @Override
      public boolean isDouble() {
         return false;
      }
   });
   public static final Block STRUCTURE_BLOCK = register("structure_block", -1.0F, 6000000.0F, new BlockContainer(Material.IRON) {
      @Override
      public EnumBlockRenderType getRenderType(BlockState state) {
         return EnumBlockRenderType.MODEL;
      }

      @Override
      public BlockEntity createBlockEntity(net.minecraft.world.World worldIn, int meta) {
         return new StructureBlockEntity();
      }
   });
   public static final HiddenBlock STRUCTURE_VOID = register("structure_void", new HiddenBlock());
   public static final Block SURFACE_PLANT = register("surface_plant", new Block(Material.PLANTS));
   public static final TallGrassBlock TALLGRASS = register("tallgrass", new TallGrassBlock());
   public static final TntBlock TNT = register("tnt", new TntBlock());
   public static final TorchBlock TORCH = register("torch", new TorchBlock());
   public static final Block TRAPDOOR = register("trapdoor", 3.0F, new Block(Material.WOOD));
   public static final Block TRAPPED_CHEST = register("trapped_chest", 2.5F, new Block(Material.WOOD));
   public static final Block TRIM_BLOCK = register("trim_block", new Block(Material.ROCK));
   public static final TripwireHook TRIPWIRE = register("tripwire", new TripwireHook());
   public static final TripwireHookBlock TRIPWIRE_HOOK = register("tripwire_hook", new TripwireHookBlock());
   public static final DiodeBlock UNPOWERED_COMPARATOR = register("unpowered_comparator", new ComparatorBlock(false));
   public static final DiodeBlock UNPOWERED_REPEATER = register("unpowered_repeater", new DiodeBlock(false, 2));
   public static final VineBlock2 VINE = register("vine", 0.2F, new VineBlock2());
   public static final WallHangingBlock WALL_BANNER = register("wall_banner", 1.0F, new WallHangingBlock());
   public static final Block WALL_BLOCK = register("wall_block", new Block(Material.ROCK));
   public static final WallMountedBlock WALL_SIGN = register("wall_sign", 1.0F, new WallMountedBlock());
   public static final StillLiquidBlock WATER = register("water", 100.0F, new StillLiquidBlock(Material.WATER));
   public static final Block WATERLILY = register("waterlily", new Block(Material.PLANTS));
   public static final Block WEB = register("web", 4.0F, new Block(Material.WEB));
   public static final SnowLayerBlock2 WHEAT = register("wheat", new SnowLayerBlock2());
   public static final Block WHITE_GLAZED_TERRACOTTA = register("white_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock WHITE_SHULKER_BOX = register("white_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.WHITE));
   public static final Block WOODEN_BUTTON = register("wooden_button", 0.5F, new Block(Material.CIRCUITS));
   public static final Block WOODEN_PRESSURE_PLATE = register("wooden_pressure_plate", 0.5F, new Block(Material.WOOD));
   public static final DisabledFlagEntry WOODEN_SLAB = register("wooden_slab", 2.0F, 5.0F, new DisabledFlagEntry());
   public static final ColoredBlock WOOL = register("wool", 0.8F, new ColoredBlock(Material.CLOTH));
   public static final FlowerBlock YELLOW_FLOWER = register("yellow_flower", new YellowTextFormat());
   public static final Block YELLOW_GLAZED_TERRACOTTA = register("yellow_glazed_terracotta", 1.4F, new Block(Material.ROCK));
   public static final ShulkerBoxBlock YELLOW_SHULKER_BOX = register("yellow_shulker_box", 2.0F, new ShulkerBoxBlock(DyeColor.YELLOW));

   // Each stairs takes its hardness, resistance and material from the block it is made of.
   public static final BlockStairs ACACIA_STAIRS = register("acacia_stairs", new BlockStairs(PLANKS.getDefaultState().withValue(VariantBlock2.VARIANT, WoodType.ACACIA)));
   public static final BlockStairs BIRCH_STAIRS = register("birch_stairs", new BlockStairs(PLANKS.getDefaultState().withValue(VariantBlock2.VARIANT, WoodType.BIRCH)));
   public static final BlockStairs BRICK_STAIRS = register("brick_stairs", new BlockStairs(BRICK_BLOCK.getDefaultState()));
   public static final BlockStairs DARK_OAK_STAIRS = register("dark_oak_stairs", new BlockStairs(PLANKS.getDefaultState().withValue(VariantBlock2.VARIANT, WoodType.DARK_OAK)));
   public static final BlockStairs JUNGLE_STAIRS = register("jungle_stairs", new BlockStairs(PLANKS.getDefaultState().withValue(VariantBlock2.VARIANT, WoodType.JUNGLE)));
   public static final BlockStairs NETHER_BRICK_STAIRS = register("nether_brick_stairs", new BlockStairs(NETHER_BRICK.getDefaultState()));
   public static final BlockStairs OAK_STAIRS = register("oak_stairs", new BlockStairs(PLANKS.getDefaultState()));
   public static final BlockStairs PURPUR_STAIRS = register("purpur_stairs", new BlockStairs(PURPUR_BLOCK.getDefaultState()));
   public static final BlockStairs QUARTZ_STAIRS = register("quartz_stairs", new BlockStairs(QUARTZ_BLOCK.getDefaultState()));
   public static final BlockStairs RED_SANDSTONE_STAIRS = register("red_sandstone_stairs", new BlockStairs(RED_SANDSTONE.getDefaultState()));
   public static final BlockStairs SANDSTONE_STAIRS = register("sandstone_stairs", new BlockStairs(SANDSTONE.getDefaultState()));
   public static final BlockStairs SPRUCE_STAIRS = register("spruce_stairs", new BlockStairs(PLANKS.getDefaultState().withValue(VariantBlock2.VARIANT, WoodType.SPRUCE)));
   public static final BlockStairs STONE_BRICK_STAIRS = register("stone_brick_stairs", new BlockStairs(STONEBRICK.getDefaultState()));
   public static final BlockStairs STONE_STAIRS = register("stone_stairs", new BlockStairs(COBBLESTONE.getDefaultState()));

   // Other names the first commit uses for the blocks above.
   public static final Block COLORED_BAND = STAINED_HARDENED_CLAY;
   public static final Block DISC_BLOCK = END_STONE;
   public static final Block FENCE = OAK_FENCE;
   public static final Block GRASS_BLOCK = NETHERRACK;
   public static final Block LILY_PAD = WATERLILY;
   public static final Block NOTE_BLOCK = NOTEBLOCK;
   public static final PistonBlock PISTON_BASE = PISTON;
   public static final PistonBlock PISTON_EXTENSION = STICKY_PISTON;
   public static final Block PATCH_BLOCK = FIRE;
   public static final Block PLAIN_BAND = HARDENED_CLAY;
   public static final Block PLANT_BLOCK = GLOWSTONE;
   public static final Block POPPY = RED_FLOWER;
   public static final Block PORTAL_SPAWNER = END_PORTAL;
   public static final PoweredRail POWERED_RAIL = GOLDEN_RAIL;
   public static final Block SECONDARY_BLOCK = AIR;
   public static final BlockStairs STAIRS = OAK_STAIRS;
   /** PistonBaseBlock, the head, names the sticky piston so. */
   public static final PistonBlock STICKY_PISTON_HEAD = STICKY_PISTON;
   public static final TallGrassBlock TALL_GRASS = TALLGRASS;

   public static final Block air = AIR;
   public static final Block baseBlock = register("base_block", new Block(Material.ROCK));
   public static final Block bed = BED;
   public static final Block blackShulkerBox = BLACK_SHULKER_BOX;
   public static final Block blueShulkerBox = BLUE_SHULKER_BOX;
   public static final Block brownShulkerBox = BROWN_SHULKER_BOX;
   public static final Block cropBlockA = register("crop_block_a", new Block(Material.ROCK));
   public static final Block cropBlockB = register("crop_block_b", new Block(Material.ROCK));
   public static final Block cropBlockC = register("crop_block_c", new Block(Material.ROCK));
   public static final Block cropBlockD = register("crop_block_d", new Block(Material.ROCK));
   public static final Block cyanShulkerBox = CYAN_SHULKER_BOX;
   public static final DirtBlock dirt = DIRT;
   public static final Block fillBlock = register("fill_block", new Block(Material.ROCK));
   public static final Block grass = GRASS;
   public static final Block gravityBlock = register("gravity_block", new Block(Material.ROCK));
   public static final Block grayShulkerBox = GRAY_SHULKER_BOX;
   public static final Block greenShulkerBox = GREEN_SHULKER_BOX;
   public static final Block jukebox = JUKEBOX;
   public static final Block leaves = LEAVES;
   public static final Block leaves2 = LEAVES2;
   public static final Block lightBlueShulkerBox = LIGHT_BLUE_SHULKER_BOX;
   public static final Block limeShulkerBox = LIME_SHULKER_BOX;
   public static final Block litPumpkin = LIT_PUMPKIN;
   public static final Block magentaShulkerBox = MAGENTA_SHULKER_BOX;
   public static final Block mushroomBlock = register("mushroom_block", new Block(Material.ROCK));
   public static final Block orangeShulkerBox = ORANGE_SHULKER_BOX;
   public static final Block pillarBlock = register("pillar_block", new Block(Material.ROCK));
   public static final Block pinkShulkerBox = PINK_SHULKER_BOX;
   public static final Block placeholderBlock = register("placeholder_block", new Block(Material.ROCK));
   public static final Block primaryBlock = register("primary_block", new Block(Material.ROCK));
   public static final Block alternateBlock = register("alternate_block", new Block(Material.ROCK));
   public static final Block pumpkin = PUMPKIN;
   public static final Block purpleShulkerBox = PURPLE_SHULKER_BOX;
   public static final Block redShulkerBox = RED_SHULKER_BOX;
   public static final Block scatterBlock = register("scatter_block", new Block(Material.ROCK));
   public static final Block secondaryBlock = SECONDARY_BLOCK;
   public static final Block silverShulkerBox = SILVER_SHULKER_BOX;
   public static final Block snow = SNOW;
   public static final Block snowLayer = SNOW_LAYER;
   public static final Block soilBlock = register("soil_block", new Block(Material.ROCK));
   public static final Block structureVoid = STRUCTURE_VOID;
   public static final TallGrassBlock tallgrass = TALLGRASS;
   public static final TorchBlock torch = TORCH;
   public static final Block trimBlock = TRIM_BLOCK;
   public static final Block wallBlock = WALL_BLOCK;
   public static final Block whiteShulkerBox = WHITE_SHULKER_BOX;
   public static final Block yellowShulkerBox = YELLOW_SHULKER_BOX;

   static {
      DiodeBlock.pair(UNPOWERED_REPEATER, REPEATER);
      DiodeBlock.pair(UNPOWERED_COMPARATOR, COMPARATOR);
   }

   /**
    * The id depends only on how many blocks came before. Adding, removing or reordering a field
    * therefore moves the id of every block registered after it, which cannot happen with the
    * game's fixed ids.
    */
   private static <T extends Block> T register(String name, T block) {
      // The first 256 calls take ids 0 to 255. On the 257th call nextId is 256, so it jumps to
      // 454, and that block takes 454 rather than 256.
      if (nextId == FIRST_ITEM_ID) {
         nextId = LAST_ITEM_ID + 1;
      }
      Block.registerBlock(nextId++, new ResourceLocation(name), block);
      // A block is named after its registry name in camel case, unless its class names it.
      if (block.getTranslationKey().equals("tile.null")) {
         block.setTranslationKey(CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, name));
      }
      return block;
   }

   /** Registers a block that takes five times its hardness as explosion resistance. */
   private static <T extends Block> T register(String name, float hardness, T block) {
      block.setHardness(hardness);
      return register(name, block);
   }

   private static <T extends Block> T register(String name, float hardness, float resistance, T block) {
      block.setHardness(hardness);
      block.setResistance(resistance);
      return register(name, block);
   }
}
