// Stand-in for the game's crop block: a plant that grows through ages 0 to 7.
package app.core;

public class CropBlock4 extends BaseBlock {
   public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

   public CropBlock4() {
      this.setDefaultState(this.blockState.getBaseState().withValue(AGE, 0));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, AGE);
   }

   public int getMaxAge() {
      return 7;
   }

   public boolean isMaxAge(BlockState state) {
      return state.getValue(AGE) >= this.getMaxAge();
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(AGE);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Masks meta into 0 to 7, while the game's crop passes it unmasked, so a value above 7
      // throws there.
      return this.getDefaultState().withValue(AGE, meta & 7);
   }
}
