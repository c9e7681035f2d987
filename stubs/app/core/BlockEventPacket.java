// Stand-in for the game's window-button packet: which button of which window the player pressed (e.g. an enchantment).
package app.core;

import java.io.IOException;

public class BlockEventPacket implements PacketCodec<PacketHandler2> {
   private int windowId;
   private int button;

   public BlockEventPacket() {
   }

   public BlockEventPacket(int windowId, int button) {
      this.windowId = windowId;
      this.button = button;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.windowId = buf.readByte();
      this.button = buf.readByte();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeByte(this.windowId);
      buf.writeByte(this.button);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processEnchantItem(this);
   }
}
