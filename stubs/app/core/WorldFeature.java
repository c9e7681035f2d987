// Stand-in for the game's world generation feature base: generate places the feature at a position.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public abstract class WorldFeature {
   private final boolean doBlockNotify;

   public WorldFeature() {
      this(false);
   }

   public WorldFeature(boolean notify) {
      this.doBlockNotify = notify;
   }

   public abstract boolean generate(World worldIn, Random rand, BlockPos position);

   /** Resets per-use settings before the feature is used again; most features keep none. */
   public void reset() {
   }

   /** Sets the block, notifying neighbours only when the feature was made to notify. */
   protected void placeBlockWithFlags(World worldIn, BlockPos pos, BlockState state) {
      worldIn.setBlockState(pos, state, this.doBlockNotify ? 3 : 2);
   }
}
