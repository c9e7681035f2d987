// Stand-in for the game's facing block with a block entity, such as the ender chest.
package app.core;

public abstract class BlockDirectionalTile extends BlockContainer {
   protected BlockDirectionalTile(BlockProperties materialIn) {
      super(materialIn);
   }
}
