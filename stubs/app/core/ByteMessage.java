// Stand-in for the game's close-window packet to the client.
package app.core;

import java.io.IOException;

public class ByteMessage implements PacketCodec<PacketHandler3> {
   private int windowId;

   public ByteMessage() {
   }

   public ByteMessage(int windowId) {
      this.windowId = windowId;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.windowId = buf.readUnsignedByte();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeByte(this.windowId);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
