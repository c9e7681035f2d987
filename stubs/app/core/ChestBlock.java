// Stand-in for the game's chest block, which keeps its items in a block entity.
package app.core;

public abstract class ChestBlock extends BlockContainer {
   protected ChestBlock(BlockProperties materialIn) {
      super(materialIn);
   }
}
