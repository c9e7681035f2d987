// Stand-in for the game's block selector for structure boxes: picks a state per cell, read back through getDefaultState.
package app.core;

import java.util.Random;

public abstract class StateGenerator {
   protected BlockState defaultState = Blocks.AIR.getDefaultState();

   public abstract void decorate(Random rand, int x, int y, int z, boolean wall);

   public BlockState getDefaultState() {
      return this.defaultState;
   }
}
