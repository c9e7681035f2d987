// Stand-in for the game's block of redstone: a full block that is a power source, giving 15 to every side.
package app.core;

public class PoweredBlock extends Block {
   public PoweredBlock() {
      super(Material.IRON, MapColor.FIRE);
   }

   @Override
   public boolean canProvidePower(BlockState state) {
      return true;
   }

   @Override
   public int getWeakPower(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
      return 15;
   }
}
