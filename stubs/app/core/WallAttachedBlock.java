// Stand-in for the game's block hung on a wall (ladder): its FACING property.
package app.core;

public class WallAttachedBlock extends Block {
   public static final PropertyDirection FACING = PropertyDirection.create("facing", facing -> !facing.isVertical());

   public WallAttachedBlock() {
      super(Material.CIRCUITS);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(FACING, Direction.NORTH));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, FACING);
   }

   /** The facing's id; up and down, which no wall faces, read as north. */
   @Override
   public BlockState getStateFromMeta(int meta) {
      Direction facing = Direction.byId(meta);
      return this.getDefaultState().withValue(FACING, facing.isVertical() ? Direction.NORTH : facing);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(FACING).getId();
   }
}
