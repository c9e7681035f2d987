// Stand-in for the renderer's per-block render scratch state: the block being drawn, its face
// bounds scratch arrays, the smooth-light corner values, overlay quads per layer and the chunk
// buffers they go to.
package optifine;

import app.core.BlockAccess;
import app.core.BlockPos;
import app.core.BlockRenderLayer;
import app.core.BlockState;
import app.core.RenderTypeBuffers;
import app.core.SmoothLighting;

import java.util.BitSet;

public class RenderEnv {
   private BlockAccess blockAccess;
   private BlockState blockState;
   private BlockPos blockPos;
   private final float[] quadBounds = new float[12];
   private final BitSet boundsFlags = new BitSet(3);
   private final SmoothLighting aoFace = new SmoothLighting();
   private final ListQuadsOverlay[] overlays = new ListQuadsOverlay[BlockRenderLayer.values().length];
   private boolean overlaysRendered;
   private boolean breakingAnimation;
   private RenderTypeBuffers regionRenderCacheBuilder;

   public RenderEnv(BlockAccess blockAccess, BlockState blockState, BlockPos blockPos) {
      this.reset(blockAccess, blockState, blockPos);
   }

   /**
    * Only stores the three values. Bounds, flags, overlays and the breaking switch carry over from
    * the previous block, whereas the real class clears its per-block values whenever the block
    * changes.
    */
   public void reset(BlockAccess blockAccess, BlockState blockState, BlockPos blockPos) {
      this.blockAccess = blockAccess;
      this.blockState = blockState;
      this.blockPos = blockPos;
   }

   public BlockState getBlockState() {
      return this.blockState;
   }

   public BlockPos getBlockPos() {
      return this.blockPos;
   }

   public float[] getQuadBounds() {
      return this.quadBounds;
   }

   public BitSet getBoundsFlags() {
      return this.boundsFlags;
   }

   public SmoothLighting getAoFace() {
      return this.aoFace;
   }

   public ListQuadsOverlay getListQuadsOverlay(BlockRenderLayer layer) {
      int i = layer.ordinal();
      if (this.overlays[i] == null) {
         this.overlays[i] = new ListQuadsOverlay();
      }
      return this.overlays[i];
   }

   public boolean isOverlaysRendered() {
      return this.overlaysRendered;
   }

   public void setOverlaysRendered(boolean rendered) {
      this.overlaysRendered = rendered;
   }

   public boolean isBreakingAnimation() {
      return this.breakingAnimation;
   }

   public void setBreakingAnimation(boolean breaking) {
      this.breakingAnimation = breaking;
   }

   public RenderTypeBuffers getRegionRenderCacheBuilder() {
      return this.regionRenderCacheBuilder;
   }

   public void setRegionRenderCacheBuilder(RenderTypeBuffers buffers) {
      this.regionRenderCacheBuilder = buffers;
   }
}
