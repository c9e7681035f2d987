// Stand-in for the game's close-window packet: the id of the window closed.
package app.core;

import java.io.IOException;

public class BytePacket implements PacketCodec<PacketHandler2> {
   private int windowId;

   public BytePacket() {
   }

   public BytePacket(int windowId) {
      this.windowId = windowId;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.windowId = buf.readByte();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeByte(this.windowId);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processCloseWindow(this);
   }
}
