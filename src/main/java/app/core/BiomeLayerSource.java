/*
 * Supplies biomes for world positions from two generated layers. biomeLayer is read in
 * quarter-scale cells, where areBiomesAllowed and findBiomePosition shift block coordinates right
 * by 2. biomeLayerZoom serves area requests at block resolution. Single-position lookups and
 * chunk-aligned 16x16 areas go through a ChunkCache built around this source, which clearCache
 * prunes. Customized world options may fix a biome id, which hasBiomeData and getBiomeFromData
 * expose.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class BiomeLayerSource {
   /**
    * Stays null unless the world type is CUSTOMIZED with non-empty options; buildLayers receives
    * it either way.
    */
   private RenderSettings2 settings;
   private SeedLayer biomeLayer;
   private SeedLayer biomeLayerZoom;
   private final ChunkCache biomeCache = new ChunkCache(this);
   private final List<Biome> spawnBiomes = Lists.newArrayList(new Biome[]{Biomes.SPAWN_BIOME_1, Biomes.SPAWN_BIOME_2, Biomes.SPAWN_BIOME_3, Biomes.SPAWN_BIOME_4, Biomes.SPAWN_BIOME_5, Biomes.SPAWN_BIOME_6, Biomes.SPAWN_BIOME_7});

   /**
    * Leaves settings and both layers null; the layer queries below dereference them.
    */
   protected BiomeLayerSource() {
   }

   private BiomeLayerSource(long seed, WorldType worldType, String generatorOptions) {
      this();
      if (worldType == WorldType.CUSTOMIZED && !generatorOptions.isEmpty()) {
         this.settings = WorldGenSettings.fromJson(generatorOptions).toBuilder();
      }

      // buildLayers returns the coarse layer first and the block-resolution layer second.
      SeedLayer[] layers = SeedLayer.buildLayers(seed, worldType, this.settings);
      this.biomeLayer = layers[0];
      this.biomeLayerZoom = layers[1];
   }

   public BiomeLayerSource(LevelData levelData) {
      this(levelData.getRandomSeed(), levelData.getTerrainType(), levelData.getGeneratorOptions());
   }

   public List<Biome> getSpawnBiomes() {
      return this.spawnBiomes;
   }

   public Biome getBiome(BlockPos pos) {
      // Only X and Z are used for the lookup; the Y coordinate of the position is ignored.
      return this.getBiomeOrDefault(pos, null);
   }

   public Biome getBiomeOrDefault(BlockPos pos, Biome defaultBiome) {
      return this.biomeCache.getBlockOrDefault(pos.getX(), pos.getZ(), defaultBiome);
   }

   /**
    * Returns the temperature unchanged; height has no effect here.
    */
   public float adjustTemperature(float temperature, int height) {
      return temperature;
   }

   /**
    * Reuses the caller's array when it holds at least width*height entries, otherwise allocates a
    * new one. It fills the array row by row from biomeLayer ids, with unknown ids becoming
    * DEFAULT_BIOME. Any failure is rethrown as a CrashException that records the array size and
    * the requested area.
    */
   public Biome[] getBiomeBlock(Biome[] biomes, int x, int z, int width, int height) {
      IntArrays.ensureInitialized();
      if (biomes == null || biomes.length < width * height) {
         biomes = new Biome[width * height];
      }

      int[] ids = this.biomeLayer.generateInts(x, z, width, height);

      try {
         for(int i = 0; i < width * height; ++i) {
            biomes[i] = Biome.getBiome(ids[i], Biomes.DEFAULT_BIOME);
         }

         return biomes;
      } catch (Throwable throwable) {
         CrashReport crashReport = CrashReport.forThrowable(throwable, "Invalid Biome id");
         CrashReportCategory category = crashReport.addCategory("RawBiomeBlock");
         category.addDetailValue("biomes[] size", biomes.length);
         category.addDetailValue("x", x);
         category.addDetailValue("z", z);
         category.addDetailValue("w", width);
         category.addDetailValue("h", height);
         throw new CrashException(crashReport);
      }
   }

   public Biome[] getBiomesInArea(@Nullable Biome[] biomes, int x, int z, int width, int height) {
      return this.getBiomesInAreaCached(biomes, x, z, width, height, true);
   }

   /**
    * The cache is used only when useCache is set and the area is exactly one chunk. For example
    * x=32, z=-16 qualifies, since 32&15 and -16&15 are both 0, while x=8 falls through to the
    * zoomed layer.
    */
   public Biome[] getBiomesInAreaCached(@Nullable Biome[] biomes, int x, int z, int width, int height, boolean useCache) {
      IntArrays.ensureInitialized();
      if (biomes == null || biomes.length < width * height) {
         biomes = new Biome[width * height];
      }

      // a chunk-aligned 16x16 area can be served from the per-chunk cache
      if (useCache && width == 16 && height == 16 && (x & 15) == 0 && (z & 15) == 0) {
         // Only the first 256 entries are overwritten, so a larger caller array keeps its
         // remaining contents.
         Biome[] chunkBiomes = this.biomeCache.getColumnSections(x, z);
         System.arraycopy(chunkBiomes, 0, biomes, 0, width * height);
         return biomes;
      } else {
         int[] ids = this.biomeLayerZoom.generateInts(x, z, width, height);

         for(int i = 0; i < width * height; ++i) {
            biomes[i] = Biome.getBiome(ids[i], Biomes.DEFAULT_BIOME);
         }

         return biomes;
      }
   }

   /**
    * Converts the square x±radius to quarter-scale cells. For example x=100, radius=20 gives minX
    * 80>>2=20 and maxX 120>>2=30, so width is 11. Returns false at the first cell whose biome is
    * not in allowed, and true only when every cell matches.
    */
   public boolean areBiomesAllowed(int x, int z, int radius, List<Biome> allowed) {
      IntArrays.ensureInitialized();
      int minX = x - radius >> 2;
      int minZ = z - radius >> 2;
      int maxX = x + radius >> 2;
      int maxZ = z + radius >> 2;
      int width = maxX - minX + 1;
      int height = maxZ - minZ + 1;
      int[] ids = this.biomeLayer.generateInts(minX, minZ, width, height);

      try {
         for(int i = 0; i < width * height; ++i) {
            Biome biome = Biome.getBiomeForId(ids[i]);
            if (!allowed.contains(biome)) {
               return false;
            }
         }

         return true;
      } catch (Throwable throwable) {
         CrashReport crashReport = CrashReport.forThrowable(throwable, "Invalid Biome id");
         CrashReportCategory category = crashReport.addCategory("Layer");
         category.addDetailValue("Layer", this.biomeLayer.toString());
         category.addDetailValue("x", x);
         category.addDetailValue("z", z);
         category.addDetailValue("radius", radius);
         category.addDetailValue("allowed", allowed);
         throw new CrashException(crashReport);
      }
   }

   /**
    * Scans the same quarter-scale grid as areBiomesAllowed. Returns the block position of a
    * randomly picked matching cell, at y 0, or null when no cell's biome is in the list.
    */
   @Nullable
   public BlockPos findBiomePosition(int x, int z, int range, List<Biome> biomes, Random random) {
      IntArrays.ensureInitialized();
      int minX = x - range >> 2;
      int minZ = z - range >> 2;
      int maxX = x + range >> 2;
      int maxZ = z + range >> 2;
      int width = maxX - minX + 1;
      int height = maxZ - minZ + 1;
      int[] ids = this.biomeLayer.generateInts(minX, minZ, width, height);
      BlockPos result = null;
      int matches = 0;

      for(int i = 0; i < width * height; ++i) {
         // Turns the row-major index back into a cell, then shifts left by 2 to get block
         // coordinates. With width 11, i=13 gives cell (minX+2, minZ+1).
         int bx = minX + i % width << 2;
         int bz = minZ + i / width << 2;
         Biome biome = Biome.getBiomeForId(ids[i]);
         // reservoir sampling: each matching position is picked with equal chance
         if (biomes.contains(biome) && (result == null || random.nextInt(matches + 1) == 0)) {
            result = new BlockPos(bx, 0, bz);
            ++matches;
         }
      }

      return result;
   }

   public void clearCache() {
      this.biomeCache.cleanupChunks();
   }

   public boolean hasBiomeData() {
      // True only when settings exist and carry a non-negative biome id; getBiomeFromData applies
      // the same test and returns null otherwise.
      return this.settings != null && this.settings.biomeId >= 0;
   }

   public Biome getBiomeFromData() {
      return this.settings != null && this.settings.biomeId >= 0 ? Biome.getBiome(this.settings.biomeId) : null;
   }
}
