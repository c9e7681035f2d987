// Stand-in for the renderer's chunk section block cache: reads a region's blocks for one section
// build; it is empty when every block of the region is air.
package optifine;

import app.core.BlockAccess;
import app.core.BlockEntity;
import app.core.BlockPos;
import app.core.BlockState;
import app.core.ChunkRegionView;
import app.core.Direction;
import app.core.UpdateMode;
import app.core.WorldType;

/**
 * Reads come straight from the region with no caching, and renderStart and renderFinish do nothing
 * here; the real class fills per-build block-state and light caches between those two calls.
 */
public class ChunkCacheOF implements BlockAccess {
   private final ChunkRegionView region;
   private final BlockPos position;
   private final int margin;

   public ChunkCacheOF(ChunkRegionView region, BlockPos position, int margin) {
      this.region = region;
      this.position = position;
      this.margin = margin;
   }

   public boolean isEmpty() {
      for (BlockPos pos : BlockPosM.getAllInBoxMutable(this.region.start, this.region.end)) {
         if (!this.region.isAirBlock(pos)) {
            return false;
         }
      }
      return true;
   }

   public void renderStart() {
   }

   public void renderFinish() {
   }

   public BlockState getBlockState(BlockPos pos) {
      return this.region.getBlockState(pos);
   }

   public BlockEntity getTileEntity(BlockPos pos) {
      return this.region.getTileEntity(pos);
   }

   public BlockEntity getTileEntity(BlockPos pos, UpdateMode mode) {
      return this.region.getTileEntity(pos);
   }

   public boolean isAirBlock(BlockPos pos) {
      return this.region.isAirBlock(pos);
   }

   public WorldType getWorldType() {
      return this.region.getWorldType();
   }

   public int getCombinedLight(BlockPos pos, int lightValue) {
      return this.region.getCombinedLight(pos, lightValue);
   }

   public int getStrongPower(BlockPos pos, Direction direction) {
      return this.region.getStrongPower(pos, direction);
   }
}
