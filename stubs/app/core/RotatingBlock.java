// Stand-in for the game's standing blocks (signs, banners) turned to one of sixteen rotations.
package app.core;

public class RotatingBlock extends Block {
   public static final IntegerProperty ROTATION = IntegerProperty.create("rotation", 0, 15);

   public RotatingBlock(BlockProperties materialIn) {
      super(materialIn);
      this.setDefaultState(this.blockState.getBaseState().withValue(ROTATION, 0));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, ROTATION);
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
   public int getMetaFromState(BlockState state) {
      return state.getValue(ROTATION);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(ROTATION, meta);
   }
}
