/*
 * Guava cache loader that builds a CachedBlock for a requested position, using the world and
 * remote flag given at construction.
 */
package app.core;

import com.google.common.cache.CacheLoader;

import net.minecraft.world.World;

public class ChunkLoader extends CacheLoader<BlockPos, CachedBlock> {
   private final World world;
   private final boolean isRemote;

   public ChunkLoader(World worldIn, boolean isRemoteIn) {
      this.world = worldIn;
      this.isRemote = isRemoteIn;
   }

   /**
    * The cache calls this on a miss, and each call creates a new CachedBlock.
    */
   @Override
   public CachedBlock load(BlockPos pos) throws Exception {
      return new CachedBlock(this.world, pos, this.isRemote);
   }
}
