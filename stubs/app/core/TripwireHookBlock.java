// Stand-in for the game's tripwire hook: faces the way its string runs. Two hooks facing each other across an unbroken
// line of string are attached, and while someone is on the string both are powered, giving 15 to every side.
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class TripwireHookBlock extends Block {
   public static final PropertyDirection FACING = PropertyDirection.create("facing", facing -> !facing.isVertical());
   public static final BooleanProperty POWERED = BooleanProperty.create("powered");
   public static final BooleanProperty ATTACHED = BooleanProperty.create("attached");

   public TripwireHookBlock() {
      super(Material.CIRCUITS);
      this.setDefaultState(this.blockState.getBaseState().withValue(FACING, Direction.NORTH).withValue(POWERED, false).withValue(ATTACHED, false));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, FACING, POWERED, ATTACHED);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(FACING).getHorizontalIndex() | (state.getValue(ATTACHED) ? 4 : 0) | (state.getValue(POWERED) ? 8 : 0);
   }

   @Override
   public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
      this.updateSurroundingWires(worldIn, pos, state, false, false, -1, null);
   }

   @Override
   public boolean canProvidePower(BlockState state) {
      return true;
   }

   @Override
   public int getWeakPower(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
      return state.getValue(POWERED) ? 15 : 0;
   }

   /** The block the hook hangs on (behind it) takes its power strongly. */
   @Override
   public int getStrongPower(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
      return state.getValue(POWERED) && state.getValue(FACING) == side ? 15 : 0;
   }

   /**
    * Follows the string from the hook at pos (up to 41 blocks) to a hook facing back: the line is attached when the
    * string is unbroken, and powered while a string in it that is not disarmed is. Both hooks and the string between
    * take that state. The wire that called is read from the world like the rest.
    */
   public void updateSurroundingWires(World world, BlockPos pos, BlockState hookState, boolean removing, boolean updateNeighbours, int distance, @Nullable BlockState wireState) {
      Direction facing = hookState.getValue(FACING);
      int across = 0;
      boolean tripped = false;
      for (int i = 1; i < 42; ++i) {
         BlockState state = world.getBlockState(pos.offset(facing, i));
         if (state.getBlock() == this && state.getValue(FACING) == facing.getOpposite()) {
            across = i;
            break;
         }
         if (state.getBlock() != Blocks.TRIPWIRE) {
            break;
         }
         tripped |= state.getValue(TripwireHook.POWERED) && !state.getValue(TripwireHook.DISARMED);
      }
      boolean attached = !removing && across > 1;
      this.setLineState(world, pos, attached, attached && tripped, updateNeighbours ? 3 : 2);
      for (int i = 1; i < across; ++i) {
         this.setLineState(world, pos.offset(facing, i), attached, false, 3);
      }
      if (across > 0) {
         this.setLineState(world, pos.offset(facing, across), attached, attached && tripped, 3);
      }
   }

   private void setLineState(World world, BlockPos pos, boolean attached, boolean powered, int flags) {
      BlockState state = world.getBlockState(pos);
      BlockState changed = state.getBlock() == this ? state.withValue(ATTACHED, attached).withValue(POWERED, powered) : state.withValue(TripwireHook.ATTACHED, attached);
      if (changed != state) {
         world.setBlockState(pos, changed, flags);
      }
   }
}
