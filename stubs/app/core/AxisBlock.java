// Stand-in for the game's base of blocks laid along an axis, such as logs.
package app.core;

public abstract class AxisBlock extends Block {
   protected AxisBlock(BlockProperties materialIn) {
      super(materialIn);
   }
}
