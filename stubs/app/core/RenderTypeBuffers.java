// Stand-in for the set of vertex buffers a chunk section is built into, one per render layer.
package app.core;

public class RenderTypeBuffers {
   private final BufferBuilder[] buffers = new BufferBuilder[BlockRenderLayer.values().length];

   public RenderTypeBuffers() {
      for (int i = 0; i < this.buffers.length; ++i) {
         this.buffers[i] = new BufferBuilder();
      }
   }

   public BufferBuilder getBuffer(BlockRenderLayer layer) {
      return this.buffers[layer.ordinal()];
   }

   public BufferBuilder getBufferByIndex(int index) {
      return this.buffers[index];
   }
}
