// Stand-in for the game's still liquid block: the liquid at rest.
package app.core;

public class StillLiquidBlock extends LiquidFlowBlock {
   public StillLiquidBlock(BlockProperties materialIn) {
      super(materialIn);
   }
}
