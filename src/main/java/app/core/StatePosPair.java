// The client's event asking for a liquid block's collision box; cancelling it makes the liquid solid.
package app.core;

public class StatePosPair extends ToggleableBase {
   public Block block;
   public BlockPos pos;

   public StatePosPair(Block block, BlockPos pos) {
      this.block = block;
      this.pos = pos;
   }
}
