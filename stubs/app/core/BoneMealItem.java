// Stand-in for the bone meal effect: a scatter of green sparkles over a block.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class BoneMealItem {
   public static void spawnBoneMealParticles(World world, BlockPos pos, int amount) {
      if (amount == 0) {
         amount = 15;
      }
      Random random = world.rand;
      for (int i = 0; i < amount; ++i) {
         world.spawnParticle(EnumParticleTypes.VILLAGER_HAPPY, (double)pos.getX() + random.nextDouble(), (double)pos.getY() + random.nextDouble(), (double)pos.getZ() + random.nextDouble(), random.nextGaussian() * 0.02D, random.nextGaussian() * 0.02D, random.nextGaussian() * 0.02D);
      }
   }
}
