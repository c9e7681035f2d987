// Stand-in for the display-list chunk layer drawer: draws each queued section's layer (no GL) and
// empties the queue.
package app.core;

public class ListRenderer extends RenderList {
   public void renderLayer(BlockRenderLayer layer) {
      if (this.initialized) {
         for (ChunkRender chunk : this.renderChunks) {
            GlStateManager.pushMatrix();
            this.preRenderChunk(chunk);
            GlStateManager.popMatrix();
         }
         this.renderChunks.clear();
      }
   }
}
