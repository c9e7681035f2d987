// Stand-in for the game's birch tree (optionally the tall kind): grown as a plain tree of its own height.
package app.core;

public class BirchTreeGenerator extends TreeFeature {
   public BirchTreeGenerator(boolean notify, boolean tall) {
      super(notify, tall ? 8 : 5, Blocks.LOG.getDefaultState().withValue(WoodBlock.VARIANT, WoodType.BIRCH), Blocks.LEAVES.getDefaultState().withValue(BlockSapling.variantProperty, WoodType.BIRCH));
   }
}
