// Stand-in for the game's End chunk generator: where the outer islands lie and a plain end stone island surface for a chunk.
package app.core;

import net.minecraft.world.World;

public class EndChunkGenerator {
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
}
