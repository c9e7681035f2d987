// Stand-in for the game's item for the air block.
package app.core;

public class TooltipItem extends BlockItem {
   public TooltipItem(Block block) {
      super(block);
   }
}
