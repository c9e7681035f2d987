// Stand-in for the renderer's lazily made flood entry: wraps the chunk section it was last given.
package optifine;

import app.core.ChunkRender;
import app.core.FacingState;

public class RenderInfoLazy {
   private ChunkRender renderChunk;
   private FacingState renderInfo;

   public void setRenderChunk(ChunkRender renderChunk) {
      this.renderChunk = renderChunk;
      this.renderInfo = null;
   }

   public FacingState getRenderInfo() {
      if (this.renderInfo == null) {
         this.renderInfo = new FacingState(this.renderChunk, null, 0);
      }
      return this.renderInfo;
   }
}
