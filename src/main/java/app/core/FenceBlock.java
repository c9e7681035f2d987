/*
 * Models a fence whose four side connections are never stored but recomputed from neighbouring
 * blocks: getActualState asks canConnectTo about each neighbour, and both the collision and
 * outline code call it before reading the flags. Collision adds a 1.5-high post plus one arm box
 * per connected side, while the outline comes from shapes indexed by a four-bit connection mask.
 * Rotation and mirroring only permute the four flags.
 */
package app.core;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FenceBlock extends Block {
   /**
    * Connection flags, derived from neighbours by getActualState rather than persisted, since
    * getMetaFromState returns 0.
    */
   public static final BooleanProperty NORTH = BooleanProperty.create("north");
   public static final BooleanProperty EAST = BooleanProperty.create("east");
   public static final BooleanProperty SOUTH = BooleanProperty.create("south");
   public static final BooleanProperty WEST = BooleanProperty.create("west");
   /**
    * Outline boxes, one per four-bit mask, each 1.0 high; bit 1 stretches z to 1, bit 2 stretches
    * x down to 0, bit 4 stretches z down to 0 and bit 8 stretches x to 1, so index 5 is a straight
    * run along z from 0 to 1.
    */
   protected static final AxisAlignedBox[] shapes = new AxisAlignedBox[]{
      new AxisAlignedBox(0.375D, 0.0D, 0.375D, 0.625D, (double)1.0F, 0.625D),
      new AxisAlignedBox(0.375D, 0.0D, 0.375D, 0.625D, (double)1.0F, (double)1.0F),
      new AxisAlignedBox(0.0D, 0.0D, 0.375D, 0.625D, (double)1.0F, 0.625D),
      new AxisAlignedBox(0.0D, 0.0D, 0.375D, 0.625D, (double)1.0F, (double)1.0F),
      new AxisAlignedBox(0.375D, 0.0D, 0.0D, 0.625D, (double)1.0F, 0.625D),
      new AxisAlignedBox(0.375D, 0.0D, 0.0D, 0.625D, (double)1.0F, (double)1.0F),
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.625D, (double)1.0F, 0.625D),
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.625D, (double)1.0F, (double)1.0F),
      new AxisAlignedBox(0.375D, 0.0D, 0.375D, (double)1.0F, (double)1.0F, 0.625D),
      new AxisAlignedBox(0.375D, 0.0D, 0.375D, (double)1.0F, (double)1.0F, (double)1.0F),
      new AxisAlignedBox(0.0D, 0.0D, 0.375D, (double)1.0F, (double)1.0F, 0.625D),
      new AxisAlignedBox(0.0D, 0.0D, 0.375D, (double)1.0F, (double)1.0F, (double)1.0F),
      new AxisAlignedBox(0.375D, 0.0D, 0.0D, (double)1.0F, (double)1.0F, 0.625D),
      new AxisAlignedBox(0.375D, 0.0D, 0.0D, (double)1.0F, (double)1.0F, (double)1.0F),
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, (double)1.0F, (double)1.0F, 0.625D),
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, (double)1.0F, (double)1.0F, (double)1.0F)
   };
   /**
    * Collision parts are all 1.5 high, taller than the 1.0 outline boxes: a central post, and arms
    * that each fill the 0.375 gap from the post to one block edge.
    */
   public static final AxisAlignedBox POST_AABB = new AxisAlignedBox(0.375D, 0.0D, 0.375D, 0.625D, 1.5D, 0.625D);
   public static final AxisAlignedBox SOUTH_AABB = new AxisAlignedBox(0.375D, 0.0D, 0.625D, 0.625D, 1.5D, (double)1.0F);
   public static final AxisAlignedBox WEST_AABB = new AxisAlignedBox(0.0D, 0.0D, 0.375D, 0.375D, 1.5D, 0.625D);
   public static final AxisAlignedBox NORTH_AABB = new AxisAlignedBox(0.375D, 0.0D, 0.0D, 0.625D, 1.5D, 0.375D);
   public static final AxisAlignedBox EAST_AABB = new AxisAlignedBox(0.625D, 0.0D, 0.375D, (double)1.0F, 1.5D, 0.625D);

   public FenceBlock(BlockProperties properties, MapColor mapColor) {
      super(properties, mapColor);
      // All four flags start false; real values only appear through getActualState.
      this.setDefaultState(BlockDefaults.getDefaultState().withValue(NORTH, false).withValue(EAST, false).withValue(SOUTH, false).withValue(WEST, false));
      this.setCreativeTab(CreativeTabs.DECORATIONS);
   }

   @Override
   public void addCollisionBoxes(BlockState state, World world, BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable Entity entity, boolean isActualState) {
      // Resolves connections from the neighbours when the caller passes a raw state, since the
      // stored flags are not kept in metadata.
      if (!isActualState) {
         state = state.getActualState(world, pos);
      }

      // The post always collides; each arm is added only for a side whose flag is set.
      addBox(pos, entityBox, collidingBoxes, POST_AABB);
      if (state.getValue(NORTH)) {
         addBox(pos, entityBox, collidingBoxes, NORTH_AABB);
      }

      if (state.getValue(EAST)) {
         addBox(pos, entityBox, collidingBoxes, EAST_AABB);
      }

      if (state.getValue(SOUTH)) {
         addBox(pos, entityBox, collidingBoxes, SOUTH_AABB);
      }

      if (state.getValue(WEST)) {
         addBox(pos, entityBox, collidingBoxes, WEST_AABB);
      }

   }

   @Override
   public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess blockAccess, BlockPos pos) {
      // The outline is picked after connections are resolved, so a fence joined north and south
      // gets the straight-run box for those two bits.
      state = this.getActualState(state, blockAccess, pos);
      return shapes[getConnectionMask(state)];
   }

   // One bit per connected horizontal side, used as an index into shapes
   private static int getConnectionMask(BlockState state) {
      // Each connected side ORs in 1 shifted by that direction's horizontal index, so with indices
      // 0 to 3 the result stays within the 16 entries of shapes.
      int j = 0;
      if (state.getValue(NORTH)) {
         j |= 1 << Direction.NORTH.getHorizontalIndex();
      }

      if (state.getValue(EAST)) {
         j |= 1 << Direction.EAST.getHorizontalIndex();
      }

      if (state.getValue(SOUTH)) {
         j |= 1 << Direction.SOUTH.getHorizontalIndex();
      }

      if (state.getValue(WEST)) {
         j |= 1 << Direction.WEST.getHorizontalIndex();
      }

      return j;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public boolean isPassable(BlockAccess blockAccess, BlockPos pos) {
      return false;
   }

   /**
    * facing is the neighbour's face turned toward this fence, as getActualState passes the
    * opposite direction.
    */
   public boolean canConnectTo(BlockAccess blockAccess, BlockPos pos, Direction facing) {
      BlockState state = blockAccess.getBlockState(pos);
      FaceShape faceType = state.getBlockFaceShape(blockAccess, pos, facing);
      Block block = state.getBlock();
      // A middle-pole face connects only when the neighbour's material info equals MATERIAL_INFO
      // or it is a fence gate; fences report that face on every horizontal side.
      boolean notAFence = faceType == FaceShape.MIDDLE_POLE && (state.getMaterialInfo() == MATERIAL_INFO || block instanceof FenceGateBlock);
      // && binds tighter than ||, so this reads (not excepted and solid face) or the middle-pole
      // case; the exception list never blocks that second case.
      return !isExceptionBlock(block) && faceType == FaceShape.SOLID || notAFence;
   }

   /**
    * Blocks that never take a connection even when their face is solid.
    */
   protected static boolean isExceptionBlock(Block blockType) {
      return Block.isExceptBlockForAttach(blockType) || blockType == Blocks.BARRIER || blockType == Blocks.MELON_BLOCK || blockType == Blocks.PUMPKIN || blockType == Blocks.LIT_PUMPKIN;
   }

   @Override
   public boolean isSideSolid(BlockState baseState, BlockAccess blockAccess, BlockPos pos, Direction side) {
      // Every side reports solid, whatever the connections.
      return true;
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos pos, BlockState state, AbstractPlayer player, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      // The server takes its result from ActivatorBlock.activateNearby; the client returns true
      // only when the hand is empty or holds a lead.
      if (!world.isRemote) {
         return ActivatorBlock.activateNearby(player, world, pos);
      } else {
         ItemStack heldStack = player.getHeldItemFromHand(hand);
         return heldStack.getItem() == Items.LEAD || heldStack.isEmpty();
      }
   }

   @Override
   public int getMetaFromState(BlockState state) {
      // Connections are left out of metadata because getActualState rebuilds them from neighbours
      // on each query.
      return 0;
   }

   @Override
   public BlockState getActualState(BlockState baseState, BlockAccess blockAccess, BlockPos pos) {
      // Each neighbour is checked with the face pointing back at this block: the north neighbour
      // with its south face, the east one with its west face, and so on.
      return baseState.withValue(NORTH, canConnectTo(blockAccess, pos.north(), Direction.SOUTH)).withValue(EAST, canConnectTo(blockAccess, pos.east(), Direction.WEST)).withValue(SOUTH, canConnectTo(blockAccess, pos.south(), Direction.NORTH)).withValue(WEST, canConnectTo(blockAccess, pos.west(), Direction.EAST));
   }

   @Override
   public BlockState withRotation(BlockState state, Rotation rot) {
      // Example for CLOCKWISE_90: a fence connected only north becomes connected only east, since
      // EAST takes the old NORTH; any other rotation value returns the state unchanged.
      switch (rot) {
         case CLOCKWISE_180:
            return state.withValue(NORTH, state.getValue(SOUTH)).withValue(EAST, state.getValue(WEST)).withValue(SOUTH, state.getValue(NORTH)).withValue(WEST, state.getValue(EAST));
         case COUNTERCLOCKWISE_90:
            return state.withValue(NORTH, state.getValue(EAST)).withValue(EAST, state.getValue(SOUTH)).withValue(SOUTH, state.getValue(WEST)).withValue(WEST, state.getValue(NORTH));
         case CLOCKWISE_90:
            return state.withValue(NORTH, state.getValue(WEST)).withValue(EAST, state.getValue(NORTH)).withValue(SOUTH, state.getValue(EAST)).withValue(WEST, state.getValue(SOUTH));
         default:
            return state;
      }
   }

   @Override
   public BlockState withMirror(BlockState state, Mirror mirror) {
      switch (mirror) {
         case LEFT_RIGHT:
            // LEFT_RIGHT swaps north and south, FRONT_BACK swaps east and west; other mirrors fall
            // back to the superclass.
            return state.withValue(NORTH, state.getValue(SOUTH)).withValue(SOUTH, state.getValue(NORTH));
         case FRONT_BACK:
            return state.withValue(EAST, state.getValue(WEST)).withValue(WEST, state.getValue(EAST));
         default:
            return super.withMirror(state, mirror);
      }
   }

   @Override
   protected BlockStateContainer createBlockState() {
      // Registers only the four connection flags as this block's properties.
      return new BlockStateContainer(this, NORTH, EAST, WEST, SOUTH);
   }

   @Override
   public FaceShape getBlockFaceShape(BlockAccess blockAccess, BlockState baseState, BlockPos pos, Direction facing) {
      // Horizontal faces report MIDDLE_POLE, which canConnectTo checks on a neighbouring fence;
      // top and bottom report CENTER.
      return facing != Direction.UP && facing != Direction.DOWN ? FaceShape.MIDDLE_POLE : FaceShape.CENTER;
   }
}
