// Stand-in for the game's bonus chest feature: places a chest at the first open spot on the ground.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class PlatformFeature {
   /** Puts the chest on the surface above pos; whether it was placed. */
   public boolean generate(World world, Random random, BlockPos pos) {
      BlockPos top = world.getColumnTop(pos);
      if (top.getY() <= 0 || top.getY() >= 255) {
         return false;
      }
      return world.setBlockState(top, Blocks.CHEST.getDefaultState(), 2);
   }
}
