/*
 * Defines a biome whose decorator counts, grass color, tree choice and surface pass differ from
 * the base Biome, and whose flower pick always returns the blue orchid. Surface building first
 * runs its own noise-gated pass over the column's top block, then hands off to
 * generateBiomeTerrain. Decoration runs the base decoration before a rare extra feature.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class BlueOrchidBiome extends Biome {

   protected static final BlockState flowerBlock = Blocks.SURFACE_PLANT.getDefaultState();

   protected BlueOrchidBiome(BiomeProperties settings) { 
      super(settings);
      this.decorator.treesPerChunk = 2;
      this.decorator.flowersPerChunk = 1;
      this.decorator.deadBushPerChunk = 1;
      this.decorator.mushroomsPerChunk = 8;
      this.decorator.reedsPerChunk = 10;
      this.decorator.clayPerChunk = 1;
      this.decorator.waterlilyPerChunk = 4;
      this.decorator.sandPatchesPerChunk = 0;
      this.decorator.gravelPatchesPerChunk = 0;
      this.decorator.grassPerChunk = 5;
      this.spawnEntries.add(new SpawnEntry2(Mob2.class, 1, 1, 1));
   }

   @Override
   public AbstractPlaceBlock getRandomTreeFeature(Random random) { 
      return defaultFeature;
   }

   @Override
   public int getGrassColor(BlockPos pos) {
      // Sampling at 0.0225 per block makes the color change only over dozens of blocks; noise
      // below -0.1 picks the first color, while anything else, including exactly -0.1, picks the
      // second, which is also the foliage color.
      double noise = NoiseGenerator.getValue((double)pos.getX() * 0.0225D, (double)pos.getZ() * 0.0225D);
      return noise < -0.1D ? 5011004 : 6975545;
   }

   @Override
   public int getFoliageColor(BlockPos pos) { 
      return 6975545;
   }

   @Override
   public FlowerType pickRandomFlower(Random random, BlockPos pos) { 
      return FlowerType.BLUE_ORCHID;
   }

   @Override
   public void buildSurface(World world, Random random, BlockStateGrid grid, int x, int z, double noiseValue) {
      // Noise at a quarter-block scale gates the pass, so columns with zero or negative noise go
      // straight to generateBiomeTerrain.
      double surfaceNoise = NoiseGenerator.getValue((double)x * 0.25D, (double)z * 0.25D);
      if (surfaceNoise > 0.0D) {
         // Masking with 15 gives the position inside the 16-wide chunk, for negative coordinates
         // too: x = -3 gives 13.
         int localX = x & 15;
         int localZ = z & 15;

         // Where the topmost solid block sits at sea level, turn it into water and sometimes put a plant on top
         for (int y = 255; y >= 0; --y) {
            if (grid.getState(localZ, y, localX).getMaterialInfo() != Material.AIR) {
               // Only a top block at y 62 that is not already water is replaced; the break below
               // ends the scan at the first non-air block in either case.
               if (y == 62 && grid.getState(localZ, y, localX).getBlock() != Blocks.WATER) {
                  grid.setState(localZ, y, localX, this.waterState);
                  // Noise between 0 and 0.12 also places flowerBlock above the water: 0.05 does,
                  // while 0.2 leaves only the water.
                  if (surfaceNoise < 0.12D) {
                     grid.setState(localZ, y + 1, localX, flowerBlock);
                  }
               }
               break;
            }
         }
      }

      // Runs for every column, whether or not the pass above changed it.
      this.generateBiomeTerrain(world, random, grid, x, z, noiseValue);
   }

   @Override
   public void decorate(World world, Random random, BlockPos pos) {
      super.decorate(world, random, pos);
      // A 1 in 64 chance on each decorate call.
      if (random.nextInt(64) == 0) {
         (new RareFeature()).generate(world, random, pos);
      }
   }
}
