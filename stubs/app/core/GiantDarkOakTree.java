// Stand-in for the game's dark oak tree: grown as a plain tree of its own height.
package app.core;

public class GiantDarkOakTree extends TreeFeature {
   public GiantDarkOakTree(boolean notify) {
      super(notify, 6, Blocks.LOG2.getDefaultState().withValue(LogBlock.WOOD_VARIANT, WoodType.DARK_OAK), Blocks.LEAVES2.getDefaultState().withValue(LeafBlock.VARIANT, WoodType.DARK_OAK));
   }
}
