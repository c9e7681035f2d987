// Stand-in for the game's single-biome provider: every position of its world has the one biome it was given.
package app.core;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SingleBlockFeature extends BiomeLayerSource {
   private final Biome biome;

   public SingleBlockFeature(Biome biome) {
      this.biome = biome;
   }

   @Override
   public Biome getBiome(BlockPos pos) {
      return this.biome;
   }

   @Override
   public Biome getBiomeOrDefault(BlockPos pos, Biome defaultBiome) {
      return this.biome;
   }

   @Override
   public Biome[] getBiomeBlock(Biome[] biomes, int x, int z, int width, int height) {
      return this.fill(biomes, width * height);
   }

   @Override
   public Biome[] getBiomesInArea(Biome[] biomes, int x, int z, int width, int height) {
      return this.fill(biomes, width * height);
   }

   @Override
   public Biome[] getBiomesInAreaCached(Biome[] biomes, int x, int z, int width, int height, boolean useCache) {
      return this.fill(biomes, width * height);
   }

   private Biome[] fill(Biome[] biomes, int size) {
      if (biomes == null || biomes.length < size) {
         biomes = new Biome[size];
      }
      Arrays.fill(biomes, 0, size, this.biome);
      return biomes;
   }

   @Override
   public boolean areBiomesAllowed(int x, int z, int radius, List<Biome> allowed) {
      return allowed.contains(this.biome);
   }

   /** Any spot in range will do when the biome is wanted; none otherwise. */
   @Override
   public BlockPos findBiomePosition(int x, int z, int range, List<Biome> biomes, Random random) {
      return biomes.contains(this.biome) ? new BlockPos(x - range + random.nextInt(range * 2 + 1), 0, z - range + random.nextInt(range * 2 + 1)) : null;
   }
}
