// Stand-in for the game's mob head block, which keeps its kind in a block entity.
package app.core;

public abstract class SkullBlock extends BlockContainer {
   protected SkullBlock(BlockProperties materialIn) {
      super(materialIn);
   }
}
