// Stand-in for the game's comparator: a diode that reads the block behind it, through the block's comparator reading
// where it gives one (a cauldron, brewing stand, shulker box, detector rail), else its power; it gives out what it
// reads.
package app.core;

import net.minecraft.world.World;

public class ComparatorBlock extends DiodeBlock {
   public ComparatorBlock(boolean powered) {
      super(powered, 2);
   }

   @Override
   protected int getInputPower(World worldIn, BlockPos pos, BlockState state) {
      BlockPos behind = pos.offset(state.getValue(facingProperty));
      BlockState input = worldIn.getBlockState(behind);
      return input.getBlock().hasComparatorInputOverride(input) ? input.getBlock().getComparatorInputOverride(input, worldIn, behind) : super.getInputPower(worldIn, pos, state);
   }

   @Override
   protected int getActiveSignal(BlockAccess worldIn, BlockPos pos, BlockState state) {
      return worldIn instanceof World ? this.getInputPower((World)worldIn, pos, state) : 0;
   }
}
