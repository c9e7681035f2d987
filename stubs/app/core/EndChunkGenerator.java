// Stand-in for the game's End chunk generator: where the outer islands lie and a plain end stone island surface for a chunk.
package app.core;

import java.util.List;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class EndChunkGenerator implements ChunkHandler {
   private final World world;
   private final long seed;
   private final SimplexNoise islandNoise;

   public EndChunkGenerator(World world, long seed, LevelData worldInfo, BlockPos spawn) {
      this.world = world;
      this.seed = seed;
      this.islandNoise = new SimplexNoise(new java.util.Random(seed));
   }

   /** The central island, or an outer island where the island noise is high enough. */
   public boolean isIslandAt(int chunkX, int chunkZ) {
      return (long)chunkX * chunkX + (long)chunkZ * chunkZ <= 64L || this.islandNoise.noise(chunkX / 8.0D, chunkZ / 8.0D) > 0.3D;
   }

   /** Fills the chunk's columns with end stone up to a height that follows the island noise; off the islands it stays empty. */
   public void fillTerrain(int chunkX, int chunkZ, BlockStateGrid grid) {
      if (!this.isIslandAt(chunkX, chunkZ)) {
         return;
      }
      for (int x = 0; x < 16; ++x) {
         for (int z = 0; z < 16; ++z) {
            double noise = this.islandNoise.noise((chunkX * 16 + x) / 64.0D, (chunkZ * 16 + z) / 64.0D);
            int top = 50 + (int)(noise * 12.0D);
            for (int y = 40; y <= top; ++y) {
               grid.setState(x, y, z, Blocks.END_STONE.getDefaultState());
            }
         }
      }
   }

   @Override
   public Chunk getChunk(int x, int z) {
      BlockStateGrid grid = new BlockStateGrid();
      this.fillTerrain(x, z, grid);
      Chunk chunk = new Chunk(this.world, grid, x, z);
      chunk.generateSkylightMap();
      return chunk;
   }

   /** End decoration is the host's; nothing is added after the terrain. */
   @Override
   public void unloadChunk(int x, int z) {
   }

   @Override
   public boolean canUnload(Chunk chunk, int x, int z) {
      return false;
   }

   @Override
   public List<SpawnEntry2> getSpawnEntries(MobCategory category, BlockPos pos) {
      return this.world.getBiome(pos).getSpawnableList(category);
   }

   /** End cities are found by their own generator, which this stand-in does not run. */
   @Override
   public BlockPos findSpawnPosition(World world, String name, BlockPos pos, boolean flag) {
      return null;
   }

   @Override
   public void saveChunk(Chunk chunk, int x, int z) {
   }

   @Override
   public boolean hasStructure(World world, String name, BlockPos pos) {
      return false;
   }
}
