// Stand-in for the game's lily pad item, placed on water.
package app.core;

public class SeedItem extends BlockItem {
   public SeedItem(Block block) {
      super(block);
   }
}
