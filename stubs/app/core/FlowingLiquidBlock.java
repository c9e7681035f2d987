// Stand-in for the game's flowing liquid block: the liquid while it spreads.
package app.core;

public class FlowingLiquidBlock extends LiquidFlowBlock {
   public FlowingLiquidBlock(BlockProperties materialIn) {
      super(materialIn);
   }
}
