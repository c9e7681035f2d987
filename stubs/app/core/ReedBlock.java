// Stand-in for the game's sugar cane: it stands on cane, or on grass, dirt or sand with water beside that ground, and
// grows a block taller every sixteenth random tick, up to three high.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class ReedBlock extends BaseBlock {
   public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 15);

   public ReedBlock() {
      this.setDefaultState(this.blockState.getBaseState().withValue(AGE, 0));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, AGE);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(AGE, meta);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(AGE);
   }

   @Override
   public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
      int height = 1;
      while (worldIn.getBlockState(pos.down(height)).getBlock() == this) {
         ++height;
      }
      if (height < 3 && worldIn.isAirBlock(pos.up())) {
         int age = state.getValue(AGE);
         if (age == 15) {
            worldIn.setBlockState(pos.up(), this.getDefaultState());
            worldIn.setBlockState(pos, state.withValue(AGE, 0), 4);
         } else {
            worldIn.setBlockState(pos, state.withValue(AGE, age + 1), 4);
         }
      }
   }

   /** Only the ground below counts, so cane stacks on a spot that already holds cane. */
   @Override
   public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
      BlockPos ground = pos.down();
      Block block = worldIn.getBlockState(ground).getBlock();
      if (block == this) {
         return true;
      }
      if (block != Blocks.GRASS && block != Blocks.DIRT && block != Blocks.SAND) {
         return false;
      }
      for (Direction side : FacingPlane.HORIZONTAL) {
         if (worldIn.getBlockState(ground.offset(side)).getMaterialInfo() == Material.WATER) {
            return true;
         }
      }
      return false;
   }
}
