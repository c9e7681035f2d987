// Stand-in for the game's chunk layer drawer base: the camera position and the chunk sections
// queued for a layer, each moved into place relative to the camera before it is drawn.
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class RenderList {
   private double viewEntityX;
   private double viewEntityY;
   private double viewEntityZ;
   protected List<ChunkRender> renderChunks = new ArrayList<>();
   protected boolean initialized;

   public void setCameraPosition(double x, double y, double z) {
      this.initialized = true;
      this.renderChunks.clear();
      this.viewEntityX = x;
      this.viewEntityY = y;
      this.viewEntityZ = z;
   }

   public void preRenderChunk(ChunkRender chunk) {
      BlockPos pos = chunk.getPosition();
      GlStateManager.translate((float)((double)pos.getX() - this.viewEntityX), (float)((double)pos.getY() - this.viewEntityY), (float)((double)pos.getZ() - this.viewEntityZ));
   }

   public void addChunk(ChunkRender chunk, BlockRenderLayer layer) {
      this.renderChunks.add(chunk);
   }

   public abstract void renderLayer(BlockRenderLayer layer);
}
