// Stand-in for the game's ore-like blob: replaces stone with the state in a rough ball of about the given size.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class BlobFeature extends WorldFeature {
   private final BlockState state;
   private final int size;

   public BlobFeature(BlockState state, int size) {
      this.state = state;
      this.size = size;
   }

   @Override
   public boolean generate(World world, Random rand, BlockPos pos) {
      // This makes one ball of roughly size blocks, unlike the game's vein of balls along a random
      // line.
      double radius = Math.cbrt(this.size * 3.0D / (4.0D * Math.PI)) + rand.nextDouble() * 0.5D;
      int r = (int)Math.ceil(radius);
      boolean placed = false;
      for (int dx = -r; dx <= r; ++dx) {
         for (int dy = -r; dy <= r; ++dy) {
            for (int dz = -r; dz <= r; ++dz) {
               BlockPos p = pos.addInt(dx, dy, dz);
               if (dx * dx + dy * dy + dz * dz <= radius * radius && world.getBlockState(p).getBlock() == Blocks.STONE) {
                  world.setBlockState(p, this.state, 2);
                  placed = true;
               }
            }
         }
      }
      return placed;
   }
}
