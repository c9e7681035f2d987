// Stand-in for the game's leaves block item.
package app.core;

public class LocalizedItem extends BlockItem {
   public LocalizedItem(Block block) {
      super(block);
   }
}
