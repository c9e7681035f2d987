/*
 * Holds the 256 biomes of one 16×16 column, filled once from the world's cached lookup starting at
 * block coordinates chunkX*16, chunkZ*16, and read by local x and z wrapped to 0–15 (x 17, z 3
 * gives index 1 | 48 = 49).
 */
package app.core;

public class ChunkColumn {
   public Biome[] blocks;
   public int chunkX;
   public int chunkZ;
   public long lastSaveTime;
   final ChunkCache world;

   public ChunkColumn(ChunkCache cache, int chunkX, int chunkZ) {
      this.world = cache;
      this.blocks = new Biome[256];
      this.chunkX = chunkX;
      this.chunkZ = chunkZ;
      cache.world.getBiomesInAreaCached(this.blocks, chunkX << 4, chunkZ << 4, 16, 16, false);
   }

   public Biome getBlock(int x, int z) {
      return this.blocks[x & 0xf | (z & 0xf) << 4];
   }
}
