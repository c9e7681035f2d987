/*
 * Scatters tall grass of one type near a position after dropping it to the first block that is
 * neither air nor leaves. Each of 128 tries offsets x and z by -7 to 7 and y by -3 to 3, and
 * places grass only on air where the plant can stay.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class RandomBlockFeature extends WorldFeature {
   private final BlockState state;

   public RandomBlockFeature(TallPlantType type) {
      this.state = Blocks.TALL_GRASS.getDefaultState().withValue(TallGrassBlock.TYPE, type);
   }

   @Override
   public boolean generate(World worldIn, Random rand, BlockPos position) {
      BlockState blockstate;
      // Walks down through air and leaves until another block is reached or y reaches 0.
      for(blockstate = worldIn.getBlockState(position); (blockstate.getMaterialInfo() == BlockProperties.AIR || blockstate.getMaterialInfo() == BlockProperties.LEAVES) && position.getY() > 0; blockstate = worldIn.getBlockState(position)) {
         position = position.down();
      }

      for(int i = 0; i < 128; ++i) {
         BlockPos blockpos = position.addInt(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
         if (worldIn.isAirBlock(blockpos) && Blocks.TALL_GRASS.canBlockStay(worldIn, blockpos, this.state)) {
            worldIn.setBlockState(blockpos, this.state, 2);
         }
      }

      // Returns true even when no grass was placed.
      return true;
   }
}
