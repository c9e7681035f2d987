// Stand-in for the game's found block pattern: a box of cached blocks set by its front top left corner and its facings.
package app.core;

import com.google.common.cache.LoadingCache;

public class PatternHelper {
   private final BlockPos frontTopLeft;
   private final Direction forwards;
   private final Direction up;
   private final LoadingCache<BlockPos, CachedBlock> cache;
   private final int width;
   private final int height;
   private final int depth;

   public PatternHelper(BlockPos frontTopLeftIn, Direction forwardsIn, Direction upIn, LoadingCache<BlockPos, CachedBlock> cacheIn, int widthIn, int heightIn, int depthIn) {
      this.frontTopLeft = frontTopLeftIn;
      this.forwards = forwardsIn;
      this.up = upIn;
      this.cache = cacheIn;
      this.width = widthIn;
      this.height = heightIn;
      this.depth = depthIn;
   }

   public BlockPos getFrontTopLeft() {
      return this.frontTopLeft;
   }

   public Direction getForwards() {
      return this.forwards;
   }

   public Direction getUp() {
      return this.up;
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   public int getDepth() {
      return this.depth;
   }

   /** The block palmOffset to the side, thumbOffset down and fingerOffset forward of the front top left corner. */
   public CachedBlock lookup(int palmOffset, int thumbOffset, int fingerOffset) {
      int fx = this.forwards.getXOffset();
      int fy = this.forwards.getYOffset();
      int fz = this.forwards.getZOffset();
      int ux = this.up.getXOffset();
      int uy = this.up.getYOffset();
      int uz = this.up.getZOffset();
      int sx = fy * uz - fz * uy;
      int sy = fz * ux - fx * uz;
      int sz = fx * uy - fy * ux;
      BlockPos pos = this.frontTopLeft.addInt(ux * -thumbOffset + sx * palmOffset + fx * fingerOffset, uy * -thumbOffset + sy * palmOffset + fy * fingerOffset, uz * -thumbOffset + sz * palmOffset + fz * fingerOffset);
      return this.cache.getUnchecked(pos);
   }
}
