// Stand-in for the game's biome layer base: a seeded random per cell, the parent layer, and the layer stack a world's biomes come from.
package app.core;

public abstract class SeedLayer {
   protected SeedLayer parent;
   private final long baseSeed;
   private long worldGenSeed;
   private long chunkSeed;

   public SeedLayer(long baseSeed) {
      this.baseSeed = mix(mix(mix(baseSeed, baseSeed), baseSeed), baseSeed);
   }

   private static long mix(long state, long add) {
      return state * 6364136223846793005L + 1442695040888963407L + add;
   }

   /**
    * The two layers a world's biomes come from: one cell per 4 blocks, and one per block. Random
    * climate zones become biomes through the biome picker, are smoothed, then spread per block.
    */
   public static SeedLayer[] buildLayers(long seed, WorldType worldType, RenderSettings2 settings) {
      SeedLayer climate = new SeedLayer(1L) {
         @Override
         public int[] generateInts(int x, int z, int width, int height) {
            int[] out = IntArrays.allocate(width * height);
            for (int row = 0; row < height; ++row) {
               for (int col = 0; col < width; ++col) {
                  this.initLocalSeed(x + col, z + row);
                  out[col + row * width] = this.nextInt(4) + 1;
               }
            }
            return out;
         }
      };
      SeedLayer biomes = new GenLayerSmooth(1000L, new MutatedBiomeLayer(200L, climate, worldType, settings));
      final SeedLayer perCell = biomes;
      SeedLayer perBlock = new SeedLayer(10L) {
         @Override
         public int[] generateInts(int x, int z, int width, int height) {
            int x0 = x >> 2;
            int z0 = z >> 2;
            int cellsX = ((x + width - 1) >> 2) - x0 + 1;
            int cellsZ = ((z + height - 1) >> 2) - z0 + 1;
            int[] cells = perCell.generateInts(x0, z0, cellsX, cellsZ);
            int[] out = IntArrays.allocate(width * height);
            for (int row = 0; row < height; ++row) {
               for (int col = 0; col < width; ++col) {
                  out[col + row * width] = cells[((x + col) >> 2) - x0 + (((z + row) >> 2) - z0) * cellsX];
               }
            }
            return out;
         }
      };
      perBlock.parent = perCell;
      perBlock.initWorldGenSeed(seed);
      return new SeedLayer[] {perCell, perBlock};
   }

   public void initWorldGenSeed(long seed) {
      this.worldGenSeed = mix(mix(mix(seed, this.baseSeed), this.baseSeed), this.baseSeed);
      if (this.parent != null) {
         this.parent.initWorldGenSeed(seed);
      }
   }

   public void initLocalSeed(long x, long z) {
      this.chunkSeed = mix(mix(mix(mix(this.worldGenSeed, x), z), x), z);
   }

   protected int nextInt(int bound) {
      int value = (int)((this.chunkSeed >> 24) % bound);
      if (value < 0) {
         value += bound;
      }
      this.chunkSeed = mix(this.chunkSeed, this.worldGenSeed);
      return value;
   }

   public abstract int[] generateInts(int x, int z, int width, int height);

   protected static boolean isSameBiome(int a, int b) {
      return a == b;
   }

   /** Ocean biomes are kept as they are by the biome picker. */
   protected static boolean isSpecialBiome(int id) {
      Biome biome = Biome.getById(id);
      return biome != null && biome.getCategory() == Category.OCEAN;
   }
}
