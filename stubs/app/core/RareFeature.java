// Stand-in for the game's rare buried swamp feature; it is the host's, so this stand-in places nothing and reports so.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class RareFeature extends WorldFeature {
   @Override
   public boolean generate(World world, Random rand, BlockPos pos) {
      return false;
   }
}
