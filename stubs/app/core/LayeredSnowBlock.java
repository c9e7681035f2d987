// Stand-in for the game's snow layer block: one to eight layers, each an eighth of a block.
package app.core;

public class LayeredSnowBlock extends Block {
   public static final IntegerProperty layers = IntegerProperty.create("layers", 1, 8);

   public LayeredSnowBlock() {
      super(Material.FOLIAGE);
      this.setDefaultState(this.blockState.getBaseState().withValue(layers, 1));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, layers);
   }

   @Override
   public AxisAlignedBox getShape(BlockState state, BlockAccess source, BlockPos pos) {
      return new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, state.getValue(layers) / 8.0D, 1.0D);
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   // Only a single layer gives way to a block placed into it.
   @Override
   public boolean isReplaceable(BlockAccess worldIn, BlockPos pos) {
      return worldIn.getBlockState(pos).getValue(layers) == 1;
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(layers) - 1;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(layers, (meta & 7) + 1);
   }
}
