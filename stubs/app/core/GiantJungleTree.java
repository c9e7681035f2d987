// Stand-in for the game's giant jungle tree: grown as a plain tree of its base height with the given wood and leaves.
package app.core;

public class GiantJungleTree extends TreeFeature {
   public GiantJungleTree(boolean notify, int baseHeight, int extraRandomHeight, BlockState log, BlockState leaves) {
      super(notify, baseHeight, log, leaves);
   }
}
