// Stand-in for the game's vertex buffer object: keeps the bytes uploaded into it and how many
// vertices of its format they hold; binding and drawing are recorded, no GL.
package app.core;

import java.nio.ByteBuffer;

public class BufferHolder {
   private final VertexFormat format;
   private ByteBuffer data;
   private int count;
   public boolean bound;
   public int drawCount;

   public BufferHolder(VertexFormat format) {
      this.format = format;
   }

   public void upload(ByteBuffer buffer) {
      this.data = ByteBuffer.allocate(buffer.remaining());
      this.data.put(buffer.duplicate());
      this.data.flip();
      this.count = this.data.limit() / this.format.getVertexSize();
   }

   public int getVertexCount() {
      return this.count;
   }

   public void bind() {
      this.bound = true;
   }

   public void bindBuffer() {
      this.bind();
   }

   public void unbind() {
      this.bound = false;
   }

   public void draw(int mode) {
      ++this.drawCount;
   }

   public void drawArrays(int mode) {
      this.draw(mode);
   }

   public void delete() {
      this.data = null;
      this.count = 0;
   }

   public void deleteGlBuffers() {
      this.delete();
   }
}
