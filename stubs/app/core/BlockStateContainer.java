// Stand-in for the game's block state container under its other name; the same as StateContainer.
package app.core;

public class BlockStateContainer extends StateContainer {
   public BlockStateContainer(Block blockIn, ValueCodec<?>... propertiesIn) {
      super(blockIn, propertiesIn);
   }
}
