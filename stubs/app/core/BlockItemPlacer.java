// Stand-in for the game's item that places a fixed block (string, reeds, cake, cauldron, ...).
package app.core;

public class BlockItemPlacer extends Item {
   private final Block block;

   public BlockItemPlacer(Block block) {
      this.block = block;
   }

   public Block getBlock() {
      return this.block;
   }
}
