// Stand-in for the game's block state storage of a 16x16x16 chunk section: air until set.
package app.core;

public class BlockStorage {
   private final BlockState[] states = new BlockState[4096];

   private static int index(int x, int y, int z) {
      return y << 8 | z << 4 | x;
   }

   public BlockState getState(int x, int y, int z) {
      BlockState state = this.states[index(x, y, z)];
      return state == null ? Blocks.AIR.getDefaultState() : state;
   }

   public void setState(int x, int y, int z, BlockState state) {
      this.states[index(x, y, z)] = state;
   }
}
