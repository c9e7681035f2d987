// Stand-in for the game's End chunk generator: where the outer islands lie and a plain end stone island surface for a
// chunk. It starts the first commit's End cities, and populating a chunk builds them there, runs the End's decoration
// and, far out, now and then makes a small island with the first commit's feature.
package app.core;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class EndChunkGenerator extends HostChunkGenerator {
   private final long seed;
   private final SimplexNoise islandNoise;

   public EndChunkGenerator(World world, long seed, LevelData worldInfo, BlockPos spawn) {
      super(world);
      this.seed = seed;
      this.islandNoise = new SimplexNoise(new java.util.Random(seed));
      this.structures = new StructureGenerator[] {new EndCityStructure(this)};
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
      return this.makeChunk(grid, x, z);
   }

   /** Populates the chunk: the End cities in its area, the End's decoration, and more than 64 chunks out, in one chunk in fourteen, a small island. */
   @Override
   public void unloadChunk(int x, int z) {
      Random random = this.populateStructures(x, z);
      BlockPos pos = new BlockPos(x * 16, 0, z * 16);
      this.world.getBiome(pos.addInt(16, 0, 16)).decorate(this.world, random, pos);
      if ((long)x * x + (long)z * z > 4096L && random.nextInt(14) == 0) {
         new DiscFeature().generate(this.world, random, pos.addInt(random.nextInt(16) + 8, 55 + random.nextInt(16), random.nextInt(16) + 8));
      }
   }
}
