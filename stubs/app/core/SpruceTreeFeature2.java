// Stand-in for the game's giant taiga tree (pine or spruce): grown as a plain tree of its own height.
package app.core;

public class SpruceTreeFeature2 extends TreeFeature {
   public SpruceTreeFeature2(boolean notify, boolean spruce) {
      super(notify, spruce ? 13 : 11, Blocks.LOG.getDefaultState().withValue(WoodBlock.VARIANT, WoodType.SPRUCE), Blocks.LEAVES.getDefaultState().withValue(BlockSapling.variantProperty, WoodType.SPRUCE));
   }
}
