// Stand-in for the game's block tint table: a tint colour per block, -1 (untinted) for the rest.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class BlockColors {
   private final Map<Block, Integer> colors = new HashMap<>();

   public void register(Block block, int color) {
      this.colors.put(block, color);
   }

   public int getColorAt(BlockState state, BlockAccess world, BlockPos pos, int tintIndex) {
      Integer color = this.colors.get(state.getBlock());
      return color == null ? -1 : color;
   }
}
