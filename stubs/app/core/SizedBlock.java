// Stand-in for the game's crop block base: an age from 0 to 7 that random ticks raise in the light, and the items it
// drops.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class SizedBlock extends Block {
   public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

   public SizedBlock() {
      super(Material.PLANTS);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(this.getAgeProperty(), Integer.valueOf(0)));
      this.setTickRandomly(true);
   }

   /** Each tick with a light of 9 or more above the crop makes it one age older. */
   @Override
   public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
      int age = state.getValue(this.getAgeProperty());
      if (age < 7 && worldIn.getLightFromNeighbors(pos.up()) >= 9) {
         worldIn.setBlockState(pos, state.withValue(this.getAgeProperty(), Integer.valueOf(age + 1)), 2);
      }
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
