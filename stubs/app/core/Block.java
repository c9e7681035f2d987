// Stand-in for the game's block base class: the defaults that block subclasses override, plus the block registry.
package app.core;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Block {
   public static final DefaultedRegistry<ResourceLocation, Block> REGISTRY = new DefaultedRegistry<ResourceLocation, Block>(new ResourceLocation("air"));
   public static final DefaultedRegistry<ResourceLocation, Block> registry = REGISTRY;
   public static final StateIdMap STATE_IDS = new StateIdMap();
   public static final AxisAlignedBox FULL_BLOCK_AABB = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
   @Nullable
   public static final AxisAlignedBox NULL_BOX = null;
   @Nullable
   public static final AxisAlignedBox NULL_AABB = NULL_BOX;
   protected final Material material;
   protected final Material MATERIAL_INFO;
   protected final MapColor blockMapColor;
   protected final StateContainer blockState;
   protected final StateContainer BlockDefaults;
   protected final StateContainer stateContainer;
   private BlockState defaultState;
   protected boolean fullBlock;
   protected boolean hasBlockEntity;
   protected boolean fancyGraphics;
   protected int lightOpacity;
   protected int lightValue;
   protected float hardness;
   protected float resistance;
   protected boolean needsRandomTick;
   protected float slipperiness = 0.6F;
   public float particleGravity = 1.0F;
   protected ToolProfile soundType = ToolProfile.BASIC;
   private CreativeTabs displayOnCreativeTab;
   private String translationKey;

   public Block(BlockProperties materialIn, MapColor mapColorIn) {
      this.material = (Material)materialIn;
      this.MATERIAL_INFO = this.material;
      this.blockMapColor = mapColorIn;
      this.blockState = this.createBlockState();
      this.BlockDefaults = this.blockState;
      this.stateContainer = this.blockState;
      this.setDefaultState(this.blockState.getBaseState());
      this.fullBlock = this.getDefaultState().isOpaqueCube();
      this.lightOpacity = this.fullBlock ? 255 : 0;
   }

   public Block(BlockProperties materialIn) {
      this(materialIn, materialIn.getMapColor());
   }

   public Block() {
      this(Material.ROCK);
   }

   public static int getIdFromBlock(Block blockIn) {
      return REGISTRY.getId(blockIn);
   }

   public static int getId(Block blockIn) {
      return getIdFromBlock(blockIn);
   }

   /** Registers the block and gives each state that its metadata stands for a global state id. */
   public static void registerBlock(int id, ResourceLocation name, Block block) {
      // Here the state map is filled as each block registers, under getStateId, and only for a
      // state that getStateById gives back unchanged; the game fills it once all blocks are in,
      // under the block id shifted left four bits plus the meta.
      REGISTRY.register(id, name, block);
      for (BlockState state : block.getStateContainer().getValidStates()) {
         int stateId = getStateId(state);
         if (getStateById(stateId) == state) {
            STATE_IDS.put(state, stateId);
         }
      }
   }

   public ResourceLocation getRegistryName() {
      return REGISTRY.getKey(this);
   }

   public static int getStateId(BlockState state) {
      Block block = state.getBlock();
      return getIdFromBlock(block) + (block.getMetaFromState(state) << 12);
   }

   public static Block getBlockById(int id) {
      return REGISTRY.getById(id);
   }

   public static BlockState getStateById(int id) {
      return getBlockById(id & 4095).getStateFromMeta(id >> 12 & 15);
   }

   @Nullable
   public static Block getBlockFromName(String name) {
      ResourceLocation key = new ResourceLocation(name);
      // A name that is not a registered key gives null here; the game then also reads the name as
      // a number and returns the block of that id.
      return REGISTRY.containsKey(key) ? REGISTRY.get(key) : null;
   }

   protected StateContainer createBlockState() {
      return new StateContainer(this);
   }

   public StateContainer getStateContainer() {
      return this.blockState;
   }

   public final BlockState getDefaultState() {
      return this.defaultState;
   }

   public BlockState getBaseState() {
      return this.blockState.getBaseState();
   }

   public final BlockState getDefaultBlockState() {
      return this.defaultState;
   }

   protected final void setDefaultState(BlockState state) {
      this.defaultState = state;
   }

   public int getMetaFromState(BlockState state) {
      if (!state.getProperties().isEmpty()) {
         throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
      }
      return 0;
   }

   public int getVariantMeta(BlockState state) {
      return this.getMetaFromState(state);
   }

   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState();
   }

   public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return this.getStateForPlacement(state, worldIn, pos);
   }

   public BlockState getStateForPlacement(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return state;
   }

   public BlockState withRotation(BlockState state, Rotation rot) {
      return this.rotate(state, rot);
   }

   public BlockState rotate(BlockState state, Rotation rot) {
      return state;
   }

   public BlockState withMirror(BlockState state, Mirror mirrorIn) {
      return this.mirror(state, mirrorIn);
   }

   public BlockState mirror(BlockState state, Mirror mirrorIn) {
      return state;
   }

   public Material getMaterialFor(BlockState state) {
      return this.material;
   }

   public MapColor getMapColor(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return this.getItem(state, worldIn, pos);
   }

   public MapColor getItem(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return this.getEnchantTable(state, worldIn, pos);
   }

   public MapColor getEnchantTable(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return this.getRenderType(state, worldIn, pos);
   }

   public MapColor getRenderType(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return this.rayTraceBlock(state, worldIn, pos);
   }

   public MapColor rayTraceBlock(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return this.blockMapColor;
   }

   public Block setHardness(float hardness) {
      this.hardness = hardness;
      if (this.resistance < hardness * 5.0F) {
         this.resistance = hardness * 5.0F;
      }
      return this;
   }

   public float getExplosionResistance(Entity exploder) {
      return this.resistance / 5.0F;
   }

   public Block setResistance(float resistance) {
      this.resistance = resistance * 3.0F;
      return this;
   }

   public Block setLightOpacity(int opacity) {
      this.lightOpacity = opacity;
      return this;
   }

   public Block setLightLevel(float value) {
      this.lightValue = (int)(15.0F * value);
      return this;
   }

   /** Set from the video settings: whether leaves are drawn fancy (see-through). */
   public void setGraphicsLevel(boolean fancy) {
      this.fancyGraphics = fancy;
   }

   public Block setTickRandomly(boolean shouldTick) {
      this.needsRandomTick = shouldTick;
      return this;
   }

   public Block setRandomTicks(boolean shouldTick) {
      return this.setTickRandomly(shouldTick);
   }

   public Block setSoundType(ToolProfile sound) {
      this.soundType = sound;
      return this;
   }

   public Block setToolProfile(ToolProfile sound) {
      return this.setSoundType(sound);
   }

   public Block setHarvestTool(ToolProfile sound) {
      return this.setSoundType(sound);
   }

   public ToolProfile getSoundType() {
      return this.soundType;
   }

   public ToolProfile getToolProfile() {
      return this.getSoundType();
   }

   public boolean getTickRandomly() {
      return this.needsRandomTick;
   }

   public boolean ticksRandomly() {
      return this.getTickRandomly();
   }

   public Block setCreativeTab(CreativeTabs tab) {
      this.displayOnCreativeTab = tab;
      return this;
   }

   public CreativeTabs getCreativeTab() {
      return this.displayOnCreativeTab;
   }

   public Block setTranslationKey(String key) {
      this.translationKey = key;
      return this;
   }

   public String getTranslationKey() {
      return "tile." + this.translationKey;
   }

   public String getUnlocalizedName() {
      return this.getTranslationKey();
   }

   public String getLocalizedName() {
      // This gives the key with ".name" added, untranslated, where the game looks that key up in
      // the current language.
      return this.getDescriptionId();
   }

   public String getDescriptionId() {
      return this.getTranslationKey() + ".name";
   }

   // The first commit's "full block" test.
   public boolean isTransparent(BlockState state) {
      return this.isFullBlock(state);
   }

   public boolean canEntityDestroy(BlockState state, Entity entityIn) {
      return true;
   }

   public int getLightOpacity(BlockState state) {
      return this.getOpacity(state);
   }

   public int getOpacity(BlockState state) {
      return this.lightOpacity;
   }

   /** How much light reaches the corners beside the block when smooth lighting is drawn. */
   public float getAmbientOcclusionLightValue(BlockState state) {
      return state.isNormalCube() ? 0.2F : 1.0F;
   }

   public int getLightValue(BlockState state) {
      return this.lightValue;
   }

   public boolean isFullBlock(BlockState state) {
      return this.fullBlock;
   }

   public boolean isFullCube(BlockState state) {
      return true;
   }

   public boolean isOpaqueCube(BlockState state) {
      return this.isOpaque(state);
   }

   public boolean isOpaque(BlockState state) {
      return true;
   }

   public boolean isBlockNormalCube() {
      return this.getDefaultState().isNormalCube();
   }

   public boolean isPassable(BlockState state) {
      return this.material.isSolid();
   }

   public boolean isUpFacing(BlockState state) {
      return this.isUpsideDown(state);
   }

   public boolean isUpsideDown(BlockState state) {
      return state.getMaterialInfo().blocksLight() && state.isFullCube();
   }

   public boolean isNormalCube(BlockState state) {
      return state.getMaterialInfo().blocksLight() && state.isFullCube() && !state.canProvidePower();
   }

   protected boolean isNormalCube() {
      return this.getDefaultState().isFullCube();
   }

   public boolean isNormalCubeFullBlock(BlockState state) {
      return state.getMaterialInfo().blocksLight() && state.isFullCube();
   }

   public boolean isReplaceable(BlockState state) {
      return this.material.isReplaceable();
   }

   public boolean isReplaceable(BlockAccess worldIn, BlockPos pos) {
      return this.material.isReplaceable();
   }

   public boolean isPassable(BlockAccess worldIn, BlockPos pos) {
      return !this.material.isSolid();
   }

   /** Whether an entity can pass through the block at pos, as through an open door. */
   public boolean isOpenInWorld(World worldIn, BlockPos pos) {
      return this.isPassable(worldIn, pos);
   }

   public boolean isSolid(BlockState state) {
      return this.isSolidBlock(state);
   }

   public boolean isSolidBlock(BlockState state) {
      return this.material.isSolid();
   }

   // The first commit's normal-cube test: an opaque full cube that gives no power.
   public boolean isAir(BlockState state) {
      return state.getMaterialInfo().blocksLight() && state.isFullCube() && !state.canProvidePower();
   }

   public boolean isBurning(BlockState state) {
      return false;
   }

   public float getSlipperiness(BlockState state) {
      return this.slipperiness;
   }

   public BlockRenderLayer getRenderLayer(BlockState state) {
      return this.getRenderLayer();
   }

   public BlockRenderLayer getRenderLayer() {
      return this.getBlockLayer();
   }

   public BlockRenderLayer getBlockLayer() {
      return this.getBlockTileEntity();
   }

   public BlockRenderLayer getBlockTileEntity() {
      return BlockRenderLayer.SOLID;
   }

   public EnumBlockRenderType getRenderType(BlockState state) {
      return EnumBlockRenderType.MODEL;
   }

   public EnumBlockRenderType getBlockRenderType(BlockState state) {
      return this.getRenderType(state);
   }

   public OffsetType getRenderType() {
      return OffsetType.NONE;
   }

   public int getPackedLightmapCoords(BlockState state, BlockAccess source, BlockPos pos) {
      return this.getPackedLight(state, source, pos);
   }

   public int getPackedLight(BlockState state, BlockAccess source, BlockPos pos) {
      return this.getWeakPower(state, source, pos);
   }

   public int getWeakPower(BlockState state, BlockAccess source, BlockPos pos) {
      // The game's version, when this packs to 0 for a slab, takes the light of the block below
      // instead.
      return source.getCombinedLight(pos, state.getLightValue());
   }

   public boolean canProvidePower(BlockState state) {
      return this.isSignalSource(state);
   }

   public boolean isSignalSource(BlockState state) {
      return this.canProvidePower2(state);
   }

   public boolean canProvidePower2(BlockState state) {
      return false;
   }

   public int getWeakPower(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
      return this.getSignal(state, blockAccess, pos, side);
   }

   public int getSignal(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
      return 0;
   }

   public int getStrongPower(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
      return 0;
   }

   // Whether a comparator reads the block through getComparatorInputOverride rather than by its power. It is not the
   // first commit's hasComparatorInput, which the diodes answer yes to.
   public boolean hasComparatorInputOverride(BlockState state) {
      return false;
   }

   public boolean hasComparatorInput(BlockState state) {
      return false;
   }

   public boolean hasTileEntity(BlockState state) {
      return this.hasBlockEntity;
   }

   /** Whether the block keeps a block entity; pistons do not move such blocks. */
   public boolean isBreakable() {
      return this.hasTileEntity(this.getDefaultState());
   }

   public int getComparatorInputOverride(BlockState state, World worldIn, BlockPos pos) {
      return 0;
   }

   public float getBlockHardness(BlockState state, World worldIn, BlockPos pos) {
      return this.hardness;
   }

   public float getPlayerRelativeBlockHardness(BlockState state, AbstractPlayer player, World worldIn, BlockPos pos) {
      float hardness = state.getBlockHardness(worldIn, pos);
      // The player is ignored here; the game divides the player's dig speed, not 1, by the
      // hardness, and divides by 100 instead of 30 when the player cannot harvest the block.
      return hardness < 0.0F ? 0.0F : 1.0F / hardness / 30.0F;
   }

   public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos) {
      return this.getShape(state, source, pos);
   }

   public AxisAlignedBox getShape(BlockState state, BlockAccess source, BlockPos pos) {
      return FULL_BLOCK_AABB;
   }

   @Nullable
   public AxisAlignedBox getCollisionBox(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return this.getCollisionBoundingBox(state, worldIn, pos);
   }

   @Nullable
   public AxisAlignedBox getCollisionBox(BlockState state, World worldIn, BlockPos pos) {
      return this.getCollisionBox(state, (BlockAccess)worldIn, pos);
   }

   @Nullable
   public AxisAlignedBox getCollisionBoundingBox(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return this.getCollisionShape(state, worldIn, pos);
   }

   @Nullable
   public AxisAlignedBox getCollisionShape(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return this.getBoundingBox(state, worldIn, pos);
   }

   public AxisAlignedBox getSelectedBoundingBox(BlockState state, World worldIn, BlockPos pos) {
      // This outlines the collision box, where the game outlines the bounding box; the two part
      // only for a block that overrides one of them.
      return state.getCollisionBoundingBox(worldIn, pos).offset(pos);
   }

   public void addCollisionBoxes(BlockState state, World worldIn, BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
      this.addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
   }

   public void addCollisionBoxToList(BlockState state, World worldIn, BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
      addCollisionBoxToList(pos, entityBox, collidingBoxes, state.getCollisionBox(worldIn, pos));
   }

   protected static void addCollisionBox(BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable AxisAlignedBox blockBox) {
      addCollisionBoxToList(pos, entityBox, collidingBoxes, blockBox);
   }

   @Nullable
   protected RayTraceResult rayTrace(BlockPos pos, Vec3 start, Vec3 end, AxisAlignedBox boundingBox) {
      Vec3 corner = new Vec3(pos.getX(), pos.getY(), pos.getZ());
      RayTraceResult hit = boundingBox.calculateIntercept(start.subtract(corner), end.subtract(corner));
      return hit == null ? null : new RayTraceResult(hit.hitVec.add(corner), hit.side, pos);
   }

   protected static void addBox(BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable AxisAlignedBox blockBox) {
      addCollisionBoxToList(pos, entityBox, collidingBoxes, blockBox);
   }

   protected static void addCollisionBoxToList(BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable AxisAlignedBox blockBox) {
      if (blockBox != NULL_BOX) {
         AxisAlignedBox box = blockBox.offset(pos);
         if (entityBox.intersects(box)) {
            collidingBoxes.add(box);
         }
      }
   }

   public boolean shouldSideBeRendered(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
      // Only the neighbour is checked here; the game first draws any side where the bounding box
      // stops short of the block's edge, as on a slab, before it asks about the neighbour.
      return this.canAttachToSide(state, blockAccess, pos, side);
   }

   public boolean canAttachToSide(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
      return this.canPlaceOnSide(state, blockAccess, pos, side);
   }

   public boolean canPlaceOnSide(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
      return !blockAccess.getBlockState(pos.offset(side)).isOpaqueCube();
   }

   public boolean shouldSideBeRendered(BlockState state, boolean hitIfLiquid) {
      return true;
   }

   @Nullable
   public RayTraceResult collisionRayTrace(BlockState state, World worldIn, BlockPos pos, Vec3 start, Vec3 end) {
      return this.computeRayTrace(state, worldIn, pos, start, end);
   }

   @Nullable
   public RayTraceResult computeRayTrace(BlockState state, World worldIn, BlockPos pos, Vec3 start, Vec3 end) {
      // This never reports a hit; the game traces the ray against the block's bounding box with
      // rayTrace.
      return null;
   }

   public Vec3 getOffset(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return Vec3.ZERO;
   }

   public boolean canPlace(BlockState state, World worldIn, BlockPos pos, int x, int size) {
      return false;
   }

   public void onPlaced(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
      this.neighborChanged(state, worldIn, pos, blockIn, fromPos);
   }

   public void neighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
      this.onNeighborChanged(state, worldIn, pos, blockIn, fromPos);
   }

   public void onNeighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
      this.breakPistonHead(state, worldIn, pos, blockIn, fromPos);
   }

   public void breakPistonHead(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
   }

   public void neighborChanged(World worldIn, BlockPos pos, BlockState state) {
   }

   public void neighborChanged(World worldIn, BlockPos pos, BlockState state, AbstractPlayer player) {
   }

   public FaceShape getBlockFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face) {
      return this.getFaceShape(worldIn, state, pos, face);
   }

   // Air has no face for anything to join or stand on.
   public FaceShape getFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face) {
      return this.material == Material.AIR ? FaceShape.UNDEFINED : FaceShape.SOLID;
   }

   public boolean isSideSolid(BlockState state, BlockAccess worldIn, BlockPos pos, Direction side) {
      return state.getBlockFaceShape(worldIn, pos, side) == FaceShape.SOLID;
   }

   public int tickRate(World worldIn) {
      return this.getTickRate(worldIn);
   }

   public int getTickRate(World worldIn) {
      return this.quantityDropped(worldIn);
   }

   public int quantityDropped(World worldIn) {
      return 10;
   }

   public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
   }

   /** Part of breaking the block, as the first commit's pistons use it (a head drops the extended piston behind it). */
   public void onPlace(World worldIn, BlockPos pos, BlockState state) {
   }

   public void onBlockAdded(World worldIn, BlockPos pos, AbstractPlayer player) {
   }

   public void breakBlock(World worldIn, BlockPos pos, BlockState state) {
      this.onPlace(worldIn, pos, state);
      this.onBlockRemoved(worldIn, pos, state);
   }

   public void onBlockRemoved(World worldIn, BlockPos pos, BlockState state) {
   }

   public void onBlockHarvested(World worldIn, BlockPos pos, BlockState state) {
   }

   public void onBlockHarvested(World worldIn, BlockPos pos, BlockState state, AbstractPlayer player) {
      this.onProjectileHit(worldIn, pos, state, player);
   }

   public void onProjectileHit(World worldIn, BlockPos pos, BlockState state, AbstractPlayer player) {
   }

   public void harvestBlock(World worldIn, AbstractPlayer player, BlockPos pos, BlockState state, @Nullable BlockEntity te, ItemStack stack) {
      // This always drops with fortune 0; the game also counts the mining stat, tires the player,
      // and with silk touch drops the block itself, or else reads fortune from the tool.
      this.dropBlockAsItem(worldIn, pos, state, 0);
   }

   public void onBlockDestroyedByExplosion(World worldIn, BlockPos pos, Explosion explosionIn) {
   }

   public void onBlockPlacedBy(World worldIn, BlockPos pos, Explosion explosionIn) {
   }

   public boolean canDropFromExplosion(Explosion explosionIn) {
      return true;
   }

   public boolean onBlockEventReceived(BlockState state, World worldIn, BlockPos pos, int id, int param) {
      return false;
   }

   public void onEntityCollidedWithBlock(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
      this.onEntityCollided(worldIn, pos, state, entityIn);
   }

   public void onEntityCollided(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
      this.onEntityCollision(worldIn, pos, state, entityIn);
   }

   public void onEntityCollision(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
   }

   public void onEntityCollided(World worldIn, BlockPos pos, Entity entityIn) {
   }

   public void onEntityCollision(World worldIn, BlockPos pos, Entity entityIn) {
   }

   public void onEntityCollision(World worldIn, BlockPos pos, AbstractPlayer player) {
   }

   public boolean ignoresEntity(BlockState state, Entity entityIn) {
      return false;
   }

   /**
    * This does nothing here, so landing hurts no entity; the game's block hands the fall to the
    * entity at full damage.
    */
   public void fallOn(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
   }

   public void onLanded(World worldIn, Entity entityIn) {
      entityIn.motionY = 0.0D;
   }

   public Vec3 rayTrace(World worldIn, BlockPos pos, Entity entityIn, Vec3 motion) {
      return motion;
   }

   public float getSlipperiness(Entity exploder) {
      return this.resistance / 5.0F;
   }

   public PushReaction getPushReaction(BlockState state) {
      return this.material.getPushReaction();
   }

   public void randomTick(World worldIn, BlockPos pos) {
   }

   public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
      this.updateTick(state, worldIn, pos, rand);
   }

   public void updateTick(BlockState state, World worldIn, BlockPos pos, Random rand) {
   }

   public void randomTick(World worldIn, BlockPos pos, BlockState state, Random random) {
      this.updateTick(worldIn, pos, state, random);
   }

   public void randomDisplayTick(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
      this.randomDisplayTick(worldIn, pos, stateIn, rand);
   }

   public void randomDisplayTick(World worldIn, BlockPos pos, BlockState stateIn, Random rand) {
   }

   // The first commit's diodes override canSurvive as their placement test.
   public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
      return this.canSurvive(worldIn, pos);
   }

   public boolean canPlace(World worldIn, BlockPos pos) {
      return this.canPlaceBlockAt(worldIn, pos);
   }

   public boolean canPlaceBlockOnSide(World worldIn, BlockPos pos, Direction side) {
      return this.canPlaceBlockAt(worldIn, pos);
   }

   public boolean canSurvive(World worldIn, BlockPos pos) {
      return worldIn.getBlockState(pos).getBlock().canBeReplaced(worldIn, pos);
   }

   public boolean replaceable(BlockAccess worldIn, BlockPos pos) {
      return this.isReplaceable(worldIn, pos);
   }

   public boolean canBeReplaced(BlockAccess worldIn, BlockPos pos) {
      return this.isReplaceable(worldIn, pos);
   }

   public boolean canPlaceTorchOnTop(BlockAccess worldIn, BlockPos pos) {
      return worldIn.getBlockState(pos).isNormalCubeFullBlock();
   }

   public boolean canConnectTo(Block blockIn) {
      return false;
   }

   public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, AbstractPlayer playerIn, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      return false;
   }

   /** Blocks that fences, walls and panes never join to. */
   public static boolean isExceptBlockForAttach(Block blockIn) {
      // This list belongs to the stub: the game's lists leaves, shulker boxes, the beacon,
      // cauldron, glass, stained glass, glowstone, ice and sea lantern, adds the pistons in one
      // variant, and has no flowers.
      return blockIn instanceof FlowerBlock || blockIn == Blocks.GLASS || blockIn == Blocks.STAINED_GLASS || blockIn == Blocks.PISTON || blockIn == Blocks.STICKY_PISTON || blockIn == Blocks.PISTON_HEAD || blockIn == Blocks.PUMPKIN || blockIn == Blocks.LIT_PUMPKIN;
   }

   protected static boolean isExcludedBlock(Block blockIn) {
      return isExceptBlockForAttach(blockIn);
   }

   /** Spawns an experience orb of the given amount at the centre of the block. */
   public void dropExperience(World worldIn, BlockPos pos, int amount) {
      // One orb is spawned for the whole amount; the game splits the amount into several orbs of
      // standard sizes and skips them when the doTileDrops game rule is off.
      if (!worldIn.isRemote && amount > 0) {
         worldIn.spawnEntity(new ExperienceOrb(worldIn, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, amount));
      }
   }

   public boolean canBlockStay(World worldIn, BlockPos pos, BlockState state) {
      return true;
   }

   public void explode(World worldIn, BlockPos pos, BlockState state) {
   }

   public static void spawnAsEntity(World worldIn, BlockPos pos, ItemStack stack) {
      // Unlike the game, this ignores the doTileDrops game rule and gives the item no pickup
      // delay.
      if (!worldIn.isRemote && !stack.isEmpty()) {
         double x = worldIn.rand.nextFloat() * 0.5F + 0.25D;
         double y = worldIn.rand.nextFloat() * 0.5F + 0.25D;
         double z = worldIn.rand.nextFloat() * 0.5F + 0.25D;
         worldIn.spawnEntity(new ItemEntity(worldIn, pos.getX() + x, pos.getY() + y, pos.getZ() + z, stack));
      }
   }

   public final void dropBlockAsItem(World worldIn, BlockPos pos, BlockState state, int fortune) {
      this.dropBlockAsItemWithChance(worldIn, pos, state, 1.0F, fortune);
   }

   public final void dropAsItem(World worldIn, BlockPos pos, BlockState state, int fortune) {
      this.dropBlockAsItem(worldIn, pos, state, fortune);
   }

   public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
      this.dropWithChance(worldIn, pos, state, chance, fortune);
   }

   public void dropWithChance(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
      this.onFall(worldIn, pos, state, chance, fortune);
   }

   public void onFall(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
      this.dropXpOnBlockBreak(worldIn, pos, state, chance, fortune);
   }

   public void dropXpOnBlockBreak(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
      if (!worldIn.isRemote) {
         int count = this.quantityDroppedWithBonus(fortune, worldIn.rand);
         for (int i = 0; i < count; ++i) {
            if (worldIn.rand.nextFloat() <= chance) {
               Item item = this.getItemDropped(state, worldIn.rand, fortune);
               if (item != Items.AIR) {
                  spawnAsEntity(worldIn, pos, new ItemStack(item, 1, this.damageDropped(state)));
               }
            }
         }
      }
   }

   public int quantityDroppedWithBonus(int fortune, Random random) {
      return this.getEnchantLevel(fortune, random);
   }

   public int getEnchantLevel(int fortune, Random random) {
      return this.getQuantityDroppedWithBonus(fortune, random);
   }

   public int getQuantityDroppedWithBonus(int fortune, Random random) {
      return this.quantityDropped(random);
   }

   public int quantityDropped(Random random) {
      return this.getBaseLevel(random);
   }

   public int getBaseLevel(Random random) {
      return this.getQuantityDropped(random);
   }

   public int getQuantityDropped(Random random) {
      return this.getSaplingChance(random);
   }

   public int getSaplingChance(Random random) {
      return 1;
   }

   public Item getItemDropped(BlockState state, Random rand, int fortune) {
      return this.getEnchantOptions(state, rand, fortune);
   }

   public Item getEnchantOptions(BlockState state, Random rand, int fortune) {
      return this.getPickBlock(state, rand, fortune);
   }

   public Item getPickBlock(BlockState state, Random rand, int fortune) {
      return this.getRandomFeature(state, rand, fortune);
   }

   public Item getRandomFeature(BlockState state, Random rand, int fortune) {
      return Item.getItemFromBlock(this);
   }

   public int damageDropped(BlockState state) {
      return this.getDamageDropped(state);
   }

   public int getDamageDropped(BlockState state) {
      return this.getDamageValue(state);
   }

   public int getDamageValue(BlockState state) {
      return this.getColorValue(state);
   }

   public int getColorValue(BlockState state) {
      return 0;
   }

   public ItemStack getPickBlock(World worldIn, BlockPos pos, BlockState state) {
      return this.getItem(worldIn, pos, state);
   }

   public ItemStack getItem(World worldIn, BlockPos pos, BlockState state) {
      return this.createTileEntity(worldIn, pos, state);
   }

   public ItemStack createTileEntity(World worldIn, BlockPos pos, BlockState state) {
      return this.createNewTileEntity(worldIn, pos, state);
   }

   public ItemStack createNewTileEntity(World worldIn, BlockPos pos, BlockState state) {
      return new ItemStack(Item.getItemFromBlock(this), 1, this.damageDropped(state));
   }

   protected ItemStack getSilkTouchDrop(BlockState state) {
      // This uses damageDropped as the item damage; the game uses the state's metadata when the
      // item has subtypes, and 0 when it does not.
      return this.createStackedBlock(state);
   }

   protected ItemStack createStackedBlock(BlockState state) {
      return this.createItemStack(state);
   }

   protected ItemStack createItemStack(BlockState state) {
      return new ItemStack(Item.getItemFromBlock(this), 1, this.damageDropped(state));
   }

   @Nullable
   public BlockEntity createNewTileEntity(World worldIn, int meta) {
      return this.createTileEntity(worldIn, meta);
   }

   @Nullable
   public BlockEntity createTileEntity(World worldIn, int meta) {
      return this.createEntity(worldIn, meta);
   }

   @Nullable
   public BlockEntity createEntity(World worldIn, int meta) {
      return this.createBlockEntity(worldIn, meta);
   }

   @Nullable
   public BlockEntity createBlockEntity(World worldIn, int meta) {
      return null;
   }

   public void getSubBlocks(CreativeTabs tab, FilledList<ItemStack> items) {
      this.addCollisionBoxes(tab, items);
   }

   public void addCollisionBoxes(CreativeTabs tab, FilledList<ItemStack> items) {
      items.add(new ItemStack(this));
   }

   public void getSubBlocks(CreativeTab tab, FilledList<ItemStack> items) {
      items.add(new ItemStack(this));
   }

   // Hands on to the overload that blocks such as stairs override.
   public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, BaseLivingEntity placer) {
      return this.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, (LivingEntity)placer);
   }

   public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
      return this.getStateFromMeta(meta);
   }

   // Hands on to the overload that blocks such as the brewing stand override.
   public void onBlockPlacedBy(World worldIn, BlockPos pos, BlockState state, BaseLivingEntity placer, ItemStack stack) {
      this.onBlockPlacedBy(worldIn, pos, state, (LivingEntity)placer, stack);
   }

   public void onBlockPlacedBy(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
   }

   public Vec3 modifyAcceleration(World worldIn, BlockPos pos, Entity entityIn, Vec3 motion) {
      return this.rayTrace(worldIn, pos, entityIn, motion);
   }

   public String toString() {
      return "Block{" + REGISTRY.getKey(this) + "}";
   }

   /** The block registered under the name, or null when none is. */
   public static Block byName(String name) {
      ResourceLocation key = new ResourceLocation(name);
      return REGISTRY.containsKey(key) ? REGISTRY.get(key) : null;
   }

   public String getName() {
      return this.getLocalizedName();
   }

   /** Whether the block in the world at pos may be replaced where it stands, as the bucket (its caller) reads it. */
   public boolean isSolid(World world, BlockPos pos) {
      return this.isReplaceable(world, pos);
   }

   /** The block an item places, or air for items that place none. */
   public static Block getBlockFromItem(Item item) {
      return item instanceof BlockItem ? ((BlockItem)item).getBlock() : Blocks.AIR;
   }

   /** Whether a tick scheduled for this block may run at once when the world ticks immediately. */
   public boolean requiresUpdates() {
      return true;
   }

   public static boolean isEqualTo(Block first, Block second) {
      return first != null && second != null && (first == second || first.isAssociatedBlock(second));
   }

   public boolean isAssociatedBlock(Block other) {
      return this == other;
   }

   // What the block does once an explosion has removed it; most blocks do nothing more.
   public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
   }

   /** Called now and then for a block under falling rain. */
   public void fillWithRain(World worldIn, BlockPos pos) {
   }

   // Lines the block adds under its item's name; a plain block adds none.
   public void addInformation(ItemStack stack, @Nullable World world, List<String> tooltip, Checkable flag) {
   }

   public boolean hasTileEntity() {
      return this.hasTileEntity(this.getDefaultState());
   }
}
