// Stand-in for the game's seed item: plants its crop on top of the given soil block.
package app.core;

public class TopPlacementItem extends Item {
   private final Block crop;
   private final Block soil;

   public TopPlacementItem(Block crop, Block soil) {
      this.crop = crop;
      this.soil = soil;
   }
}
