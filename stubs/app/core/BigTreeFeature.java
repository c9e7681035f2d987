// Stand-in for the game's big oak tree: grown as a plain tree of its own height.
package app.core;

public class BigTreeFeature extends TreeFeature {
   public BigTreeFeature() {
      this(false);
   }

   public BigTreeFeature(boolean notify) {
      super(notify, 9, Blocks.LOG.getDefaultState(), Blocks.LEAVES.getDefaultState());
   }
}
