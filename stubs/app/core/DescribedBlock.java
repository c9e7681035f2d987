// Stand-in for the game's block item whose variants are named by colour.
package app.core;

public class DescribedBlock extends BlockItem {
   public DescribedBlock(Block block) {
      super(block);
   }
}
