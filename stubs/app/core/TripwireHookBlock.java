// Stand-in for the game's tripwire hook: faces the way its wire runs and is powered while the wire it ends is tripped.
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class TripwireHookBlock extends Block {
   public static final PropertyDirection FACING = PropertyDirection.create("facing", facing -> !facing.isVertical());
   public static final BooleanProperty POWERED = BooleanProperty.create("powered");

   public TripwireHookBlock() {
      super(Material.BRICK);
      this.setDefaultState(this.blockState.getBaseState().withValue(FACING, Direction.NORTH).withValue(POWERED, false));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, FACING, POWERED);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(FACING).getHorizontalIndex() | (state.getValue(POWERED) ? 8 : 0);
   }

   // The hook at pos takes the power of the wire block that reached it, distance blocks along.
   public void updateSurroundingWires(World world, BlockPos pos, BlockState hookState, boolean removing, boolean updateNeighbours, int distance, @Nullable BlockState wireState) {
      boolean powered = !removing && wireState != null && wireState.getValue(TripwireHook.POWERED);
      if (powered != hookState.getValue(POWERED)) {
         world.setBlockState(pos, hookState.withValue(POWERED, powered), updateNeighbours ? 3 : 2);
      }
   }
}
