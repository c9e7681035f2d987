// Stand-in for the game's biome decorator: per-chunk feature counts, and decorate places the biome's trees, flowers, grass, dead bushes, lily pads, mushrooms, sugar cane and cacti in a chunk, each as many times as the biome sets.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class BiomeDecorator {
   public int treesPerChunk;
   public float extraTreeChance = 0.1F;
   public int waterlilyPerChunk;
   public int flowersPerChunk = 2;
   public int grassPerChunk = 1;
   public int deadBushPerChunk;
   public int mushroomsPerChunk;
   public int reedsPerChunk;
   public int cactiPerChunk;
   public int gravelPatchesPerChunk = 1;
   public int sandPatchesPerChunk = 3;
   public int clayPerChunk = 1;
   public int bigMushroomsPerChunk;

   /**
    * Decorates the 16 by 16 area 8 blocks in from pos. The trees and grass are the biome's, the
    * lily pads and sugar cane the first commit's features for them; flowers of the biome's pick,
    * dead bushes, mushrooms and cacti are patches of their plant.
    */
   public void decorate(World world, Random random, Biome biome, BlockPos pos) {
      int trees = this.treesPerChunk;
      if (random.nextFloat() < this.extraTreeChance) {
         ++trees;
      }
      for (int i = 0; i < trees; ++i) {
         BlockPos top = world.getColumnTop(pos.addInt(random.nextInt(16) + 8, 0, random.nextInt(16) + 8));
         AbstractPlaceBlock tree = biome.getRandomTreeFeature(random);
         tree.reset();
         if (tree.generate(world, random, top)) {
            tree.updateTick(world, random, top);
         }
      }
      for (int i = 0; i < this.flowersPerChunk; ++i) {
         BlockPos spot = randomSpot(world, random, pos, 1, 32);
         FlowerType type = biome.pickRandomFlower(random, spot);
         FlowerBlock flower = type.getBlockType() == SignalColor.YELLOW ? Blocks.YELLOW_FLOWER : Blocks.RED_FLOWER;
         placePlants(world, random, spot, flower.getDefaultState().withValue(flower.getTypeProperty(), type), 64, false);
      }
      for (int i = 0; i < this.grassPerChunk; ++i) {
         BlockPos spot = randomSpot(world, random, pos, 2, 0);
         if (spot != null) {
            biome.getRandomTallGrass(random).generate(world, random, spot);
         }
      }
      for (int i = 0; i < this.deadBushPerChunk; ++i) {
         placePlants(world, random, randomSpot(world, random, pos, 2, 0), Blocks.DEADBUSH.getDefaultState(), 4, false);
      }
      for (int i = 0; i < this.waterlilyPerChunk; ++i) {
         BlockPos spot = randomSpot(world, random, pos, 2, 0);
         if (spot != null) {
            while (spot.getY() > 0 && world.isAirBlock(spot.down())) {
               spot = spot.down();
            }
            new ScatterPatchFeature().generate(world, random, spot);
         }
      }
      for (int i = 0; i < this.mushroomsPerChunk; ++i) {
         if (random.nextInt(4) == 0) {
            placePlants(world, random, randomSpot(world, random, pos, 2, 0), Blocks.BROWN_MUSHROOM.getDefaultState(), 64, false);
         }
         if (random.nextInt(8) == 0) {
            placePlants(world, random, randomSpot(world, random, pos, 2, 0), Blocks.RED_MUSHROOM.getDefaultState(), 64, false);
         }
      }
      for (int i = 0; i < this.reedsPerChunk; ++i) {
         BlockPos spot = randomSpot(world, random, pos, 2, 0);
         if (spot != null) {
            new HangingPlantFeature().generate(world, random, spot);
         }
      }
      for (int i = 0; i < this.cactiPerChunk; ++i) {
         placePlants(world, random, randomSpot(world, random, pos, 2, 0), Blocks.CACTUS.getDefaultState(), 10, true);
      }
   }

   /** A random column of the area, at a random height below its top times the factor plus the extra; null over an empty column. */
   private static BlockPos randomSpot(World world, Random random, BlockPos pos, int factor, int extra) {
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      int height = world.getColumnTop(pos.addInt(x, 0, z)).getY() * factor + extra;
      return height > 0 ? pos.addInt(x, random.nextInt(height), z) : null;
   }

   /**
    * From the ground under the spot, tries spots up to 7 blocks across and 3 up or down: the plant
    * goes on each free one over a block where it can be placed, a tall one 1 to 3 blocks high.
    */
   private static void placePlants(World world, Random random, BlockPos spot, BlockState plant, int tries, boolean tall) {
      if (spot == null) {
         return;
      }
      while (spot.getY() > 0 && world.isAirBlock(spot.down())) {
         spot = spot.down();
      }
      for (int i = 0; i < tries; ++i) {
         BlockPos at = spot.addInt(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
         int height = tall ? 1 + random.nextInt(random.nextInt(3) + 1) : 1;
         for (int y = 0; y < height && world.isAirBlock(at.up(y)) && !world.isAirBlock(at.up(y).down()) && plant.getBlock().canPlaceBlockAt(world, at.up(y)); ++y) {
            world.setBlockState(at.up(y), plant, 2);
         }
      }
   }
}
