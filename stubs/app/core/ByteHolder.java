// Stand-in for the game's held-item packet to the client: the hotbar slot selected.
package app.core;

import java.io.IOException;

public class ByteHolder implements PacketCodec<PacketHandler3> {
   private int slot;

   public ByteHolder() {
   }

   public ByteHolder(int slot) {
      this.slot = slot;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.slot = buf.readByte();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeByte(this.slot);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
