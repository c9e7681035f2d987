// Stand-in for the game's held-item packet: the hotbar slot the player now holds.
package app.core;

import java.io.IOException;

public class ShortValuePacket implements PacketCodec<PacketHandler2> {
   private int slot;

   public ShortValuePacket() {
   }

   public ShortValuePacket(int slot) {
      this.slot = slot;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.slot = buf.readShort();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeShort(this.slot);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processHeldItemChange(this);
   }

   public int getSlot() {
      return this.slot;
   }
}
