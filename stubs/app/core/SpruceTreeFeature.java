// Stand-in for the game's spruce tree: grown as a plain tree of its own height.
package app.core;

public class SpruceTreeFeature extends TreeFeature {
   public SpruceTreeFeature(boolean notify) {
      super(notify, 6, Blocks.LOG.getDefaultState().withValue(WoodBlock.VARIANT, WoodType.SPRUCE), Blocks.LEAVES.getDefaultState().withValue(BlockSapling.variantProperty, WoodType.SPRUCE));
   }
}
