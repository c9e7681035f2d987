// Stand-in for the game's redstone wire block: a power level from 0 to 15.
package app.core;

public class RedstoneWire2 extends Block {
   public static final IntegerProperty POWER = IntegerProperty.create("power", 0, 15);

   public RedstoneWire2() {
      super(Material.CIRCUITS);
      this.setDefaultState(this.blockState.getBaseState().withValue(POWER, 0));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, POWER);
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   @Override
   public boolean canProvidePower(BlockState state) {
      return true;
   }

   /**
    * This stub returns the full power level toward every side and ignores side; the game's wire
    * gives it only upward or toward the sides it points to, and zero elsewhere.
    */
   @Override
   public int getWeakPower(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
      return state.getValue(POWER);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(POWER);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(POWER, meta);
   }
}
