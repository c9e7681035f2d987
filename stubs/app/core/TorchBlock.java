// Stand-in for the game's torch block: its facing property (any side but down).
package app.core;

public class TorchBlock extends Block {
   public static final PropertyDirection FACING = PropertyDirection.create("facing", facing -> facing != Direction.DOWN);

   public TorchBlock() {
      super(Material.CIRCUITS);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(FACING, Direction.UP));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, FACING);
   }

   /** The facing's id, which for every side but down fits in three bits. */
   @Override
   public BlockState getStateFromMeta(int meta) {
      Direction facing = Direction.byId(meta & 7);
      return this.getDefaultState().withValue(FACING, facing == Direction.DOWN ? Direction.UP : facing);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(FACING).getId();
   }
}
