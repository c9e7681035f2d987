// Stand-in for the game's shared tessellator: one buffer; drawing it draws its vertices and ends the
// build.
package app.core;

public class SharedBuffers {
   private static final SharedBuffers INSTANCE = new SharedBuffers();
   private final BufferBuilder buffer = new BufferBuilder();

   public static SharedBuffers getInstance() {
      return INSTANCE;
   }

   public BufferBuilder getBuffer() {
      return this.buffer;
   }

   public void draw() {
      GlStateManager.drawArrays(this.buffer.getDrawMode(), 0, this.buffer.getVertexCount());
      this.buffer.finish();
   }
}
