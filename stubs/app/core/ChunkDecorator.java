// Stand-in for the game's chunk carver base (of the caves and of the structure generators): for a chunk being filled, visits every chunk within the radius with a random seeded from the world seed and that chunk.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public abstract class ChunkDecorator {
   protected int radius = 8;
   protected Random random = new Random();
   protected World world;

   public void generate(World worldIn, int chunkX, int chunkZ, BlockStateGrid primer) {
      this.world = worldIn;
      this.random.setSeed(worldIn.getSeed());
      long xFactor = this.random.nextLong();
      long zFactor = this.random.nextLong();
      for (int x = chunkX - this.radius; x <= chunkX + this.radius; ++x) {
         for (int z = chunkZ - this.radius; z <= chunkZ + this.radius; ++z) {
            this.random.setSeed((long)x * xFactor ^ (long)z * zFactor ^ worldIn.getSeed());
            this.decorateChunk(worldIn, x, z, chunkX, chunkZ, primer);
         }
      }
   }

   protected abstract void decorateChunk(World worldIn, int chunkX, int chunkZ, int originChunkX, int originChunkZ, BlockStateGrid primer);
}
