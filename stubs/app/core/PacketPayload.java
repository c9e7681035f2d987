// Stand-in for the game's client status packet (e.g. a respawn request).
package app.core;

import java.io.IOException;

public class PacketPayload implements PacketCodec<PacketHandler2> {
   private ItemStack2 status;

   public PacketPayload() {
   }

   public PacketPayload(ItemStack2 status) {
      this.status = status;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.status = buf.readEnum(ItemStack2.class);
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeEnum(this.status);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processClientStatus(this);
   }
}
