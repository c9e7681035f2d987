/*
 * Places a plant block in an air cell directly below a GRASS_BLOCK, then makes 1500 random
 * attempts to grow it. Each target is up to 7 blocks away horizontally and 0–11 below. A target is
 * filled only if it is air and exactly one of its six neighbours is already a plant, which keeps
 * the growth thin and branching. Returns false only when the starting cell fails its checks; all
 * placements use flag 2.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class PlantSpreadFeature extends WorldFeature {

   @Override
   public boolean generate(World world, Random random, BlockPos pos) {
      if (!world.isAirBlock(pos)) {
         return false;
      }

      if (world.getBlockState(pos.up()).getBlock() != Blocks.GRASS_BLOCK) {
         return false;
      }

      world.setBlockState(pos, Blocks.PLANT_BLOCK.getDefaultState(), 2);

      for(int i = 0; i < 1500; ++i) {
         BlockPos target = pos.addInt(random.nextInt(8) - random.nextInt(8), -random.nextInt(12), random.nextInt(8) - random.nextInt(8));
         if (world.getBlockState(target).getMaterialInfo() == BlockProperties.AIR) {
            int planted = 0;
            // Counting stops once it passes one, since any count other than 1 rejects the target.
            for(Direction facing : Direction.values()) {
               if (world.getBlockState(target.offset(facing)).getBlock() == Blocks.PLANT_BLOCK) {
                  ++planted;
               }

               if (planted > 1) {
                  break;
               }
            }

            if (planted == 1) {
               world.setBlockState(target, Blocks.PLANT_BLOCK.getDefaultState(), 2);
            }
         }
      }

      return true;
   }

}
