/*
 * Base for wood blocks that store a placement axis. The axis comes from the clicked face on
 * placement and swaps between X and Z under quarter-turn rotations. Removing the block flags
 * nearby leaves for a decay check.
 */
package app.core;

import net.minecraft.world.World;

public abstract class AxisBlock2 extends AxisBlock {
   public static final PropertyEnum<Axis2> AXIS2 = PropertyEnum.create("axis", Axis2.class);

   public AxisBlock2() {
      super(BlockProperties.WOOD);
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
      this.setHardness(2.0F);
      this.setToolProfile(ToolProfile.BASIC);
   }

   @Override
   public void breakBlock(World world, BlockPos pos, BlockState state) {
      int radius = 4;
      int checkRange = 5;
      // Flag the surrounding blocks for a decay check once this one is removed.
      if(world.isAreaLoaded(pos.addInt(-5, -5, -5), pos.addInt(5, 5, 5))) {
         // The 9x9x9 box (offsets -4 to 4) lies inside the 11x11x11 area tested as loaded, so
         // every position read here is in a loaded region.
         for(BlockPos nearbyPos : BlockPos.getAllInBox(pos.addInt(-4, -4, -4), pos.addInt(4, 4, 4))) {
            BlockState nearbyState = world.getBlockState(nearbyPos);
            // Only leaves whose CHECK_DECAY is still false are rewritten, so leaves already
            // flagged are left untouched.
            if(nearbyState.getMaterialInfo() == BlockProperties.LEAVES && !nearbyState.getValue(TransparentLeafBlock.CHECK_DECAY).booleanValue()) {
               world.setBlockState(nearbyPos, nearbyState.withValue(TransparentLeafBlock.CHECK_DECAY, Boolean.valueOf(true)), 4);
            }
         }
      }

   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, BaseLivingEntity placer) {
      // Whatever AXIS2 the metadata decoded is replaced by the clicked face's axis, converted
      // through Axis2.fromAxis.
      return this.getStateFromMeta(meta).withValue(AXIS2, Axis2.fromAxis(facing.getAxis()));
   }

   @Override
   public BlockState withRotation(BlockState state, Rotation rotation) {
      // Either quarter turn swaps X and Z and leaves any other axis as it is. Every other rotation
      // falls to the outer default and returns the state unchanged.
      switch(rotation) {
      case COUNTERCLOCKWISE_90:
      case CLOCKWISE_90:
         switch(state.getValue(AXIS2)) {
         case X:
            return state.withValue(AXIS2, Axis2.Z);
         case Z:
            return state.withValue(AXIS2, Axis2.X);
         default:
            return state;
         }
      default:
         return state;
      }
   }
}
