// Stand-in for the game's wall block (cobblestone walls): a block that mobs and players treat like a fence.
package app.core;

public class WallBlock extends Block {
   public WallBlock() {
      super(BlockProperties.ROCK);
   }
}
