// Stand-in for the game's crop block base: an age from 0 to 7, and the items it drops.
package app.core;

public class SizedBlock extends Block {
   public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

   public SizedBlock() {
      super(Material.SHRUB);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(this.getAgeProperty(), Integer.valueOf(0)));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, AGE);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(this.getAgeProperty(), Integer.valueOf(meta & 7));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(this.getAgeProperty());
   }

   protected IntegerProperty getAgeProperty() {
      return AGE;
   }

   protected Item getSeedDrop() {
      return Items.WHEAT_SEEDS;
   }

   protected Item getCropDrop() {
      return Items.WHEAT;
   }
}
