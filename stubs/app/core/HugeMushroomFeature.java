// Stand-in for the game's huge mushroom: a stem of the mushroom block capped by a flat square of it.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class HugeMushroomFeature extends WorldFeature {
   private final Block block;
   private final int type;

   public HugeMushroomFeature(Block block, int type) {
      this.block = block;
      this.type = type;
   }

   @Override
   public boolean generate(World world, Random rand, BlockPos pos) {
      int height = rand.nextInt(3) + 4;
      Block soil = world.getBlockState(pos.down()).getBlock();
      // Only the soil is checked and the cap is always a flat 5×5 square, while the game also
      // checks for clear space and shapes the cap by kind.
      if (soil != Blocks.DIRT && soil != Blocks.GRASS && soil != Blocks.MYCELIUM) {
         return false;
      }
      for (int y = 0; y < height; ++y) {
         world.setBlockState(pos.up(y), this.block.getStateFromMeta(10), 2);
      }
      for (int dx = -2; dx <= 2; ++dx) {
         for (int dz = -2; dz <= 2; ++dz) {
            world.setBlockState(pos.addInt(dx, height, dz), this.block.getStateFromMeta(this.type), 2);
         }
      }
      return true;
   }
}
