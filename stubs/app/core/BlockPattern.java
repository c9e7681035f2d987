// Stand-in for the game's block pattern matcher: here only the cache of looked-up blocks that matches share.
package app.core;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

import net.minecraft.world.World;

public class BlockPattern {
   public static LoadingCache<BlockPos, CachedBlock> createCache(World worldIn, boolean forceLoad) {
      return CacheBuilder.newBuilder().build(new ChunkLoader(worldIn, forceLoad));
   }

   /** Where a pattern was found. The base pattern has no blocks to match, so it finds nothing. */
   public PatternOrientation find(World world, BlockPos pos) {
      return null;
   }

   /** A match of a pattern, known by its front top left corner. */
   public static class PatternOrientation {
      private final BlockPos frontTopLeft;

      public PatternOrientation(BlockPos frontTopLeft) {
         this.frontTopLeft = frontTopLeft;
      }

      public BlockPos getFrontTopLeft() {
         return this.frontTopLeft;
      }
   }
}
