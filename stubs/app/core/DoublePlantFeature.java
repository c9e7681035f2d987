// Stand-in for the game's two-block plant feature: the chosen plant is set, then placed on grass at up to 64 nearby spots.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class DoublePlantFeature extends WorldFeature {
   private BlockFlower plantType = BlockFlower.GRASS;

   public void setPlantType(BlockFlower plantType) {
      this.plantType = plantType;
   }

   public void setFlower(BlockFlower plantType) {
      this.setPlantType(plantType);
   }

   public BlockFlower getPlantType() {
      return this.plantType;
   }

   @Override
   public boolean generate(World world, Random rand, BlockPos pos) {
      boolean placed = false;
      for (int i = 0; i < 64; ++i) {
         BlockPos p = pos.addInt(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
         if (world.isAirBlock(p) && world.isAirBlock(p.up()) && p.getY() < 254 && world.getBlockState(p.down()).getBlock() == Blocks.GRASS) {
            BlockState state = Blocks.DOUBLE_PLANT.getStateFromMeta(this.plantType.ordinal());
            world.setBlockState(p, state, 2);
            // Both blocks get the same state, unlike the game, which marks the top block as the
            // plant's upper half.
            world.setBlockState(p.up(), state, 2);
            placed = true;
         }
      }
      return placed;
   }
}
