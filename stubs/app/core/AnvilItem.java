// Stand-in for the game's anvil block item.
package app.core;

public class AnvilItem extends BlockItem {
   public AnvilItem(Block block) {
      super(block);
   }
}
