// Stand-in for the game's stronghold piece table: the stone block selector the pieces build walls with, and the reset before a new stronghold.
package app.core;

import java.util.Random;

public class StructureRegistry {
   /** Walls of stone bricks, mostly, with some cobblestone in them. */
   public static final StateGenerator helper = new StateGenerator() {
      @Override
      public void decorate(Random rand, int x, int y, int z, boolean wall) {
         this.defaultState = wall && rand.nextFloat() < 0.2F ? Blocks.COBBLESTONE.getDefaultState() : (wall ? Blocks.STONEBRICK.getDefaultState() : Blocks.AIR.getDefaultState());
      }
   };
   static int piecesPlaced;

   /** Clears the count of pieces placed for the stronghold being built. */
   public static void reset() {
      piecesPlaced = 0;
   }
}
