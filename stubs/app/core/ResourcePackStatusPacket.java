// Stand-in for the game's resource pack status packet: the client's answer to a server's pack.
package app.core;

import java.io.IOException;

public class ResourcePackStatusPacket implements PacketCodec<PacketHandler2> {
   private LoadOutcome action;

   public ResourcePackStatusPacket() {
   }

   public ResourcePackStatusPacket(LoadOutcome action) {
      this.action = action;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.action = buf.readEnumValue(LoadOutcome.class);
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeEnumValue(this.action);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.handleResourcePackStatus(this);
   }

   public LoadOutcome getAction() {
      return this.action;
   }
}
