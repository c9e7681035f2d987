// Stand-in for the game's chunk primer: the block states of one 16 x 256 x 16 chunk while it is being generated.
package app.core;

public class BlockStateGrid {
   private final BlockState[] states = new BlockState[65536];

   private static int index(int x, int y, int z) {
      return x << 12 | z << 8 | y;
   }

   public BlockState getState(int x, int y, int z) {
      BlockState state = this.states[index(x, y, z)];
      return state == null ? Blocks.AIR.getDefaultState() : state;
   }

   public void setState(int x, int y, int z, BlockState state) {
      this.states[index(x, y, z)] = state;
   }

   /** The height of the topmost non-air block in the column, or 0 for an empty column. */
   public int getHeightAt(int x, int z) {
      for (int y = 255; y >= 0; --y) {
         BlockState state = this.states[index(x, y, z)];
         if (state != null && state.getBlock() != Blocks.AIR) {
            return y;
         }
      }
      return 0;
   }
}
