// Stand-in for the game's chat message packet: the text and where it shows.
package app.core;

import java.io.IOException;

public class ChatPacket implements PacketCodec<PacketHandler3> {
   private ConfigNode message;
   private ChatType type;

   public ChatPacket() {
   }

   public ChatPacket(ConfigNode message) {
      this(message, ChatType.SYSTEM);
   }

   public ChatPacket(ConfigNode message, ChatType type) {
      this.message = message;
      this.type = type;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.message = buf.readTextComponent();
      this.type = buf.readEnum(ChatType.class);
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeTextComponent(this.message);
      buf.writeEnum(this.type);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }

   public ConfigNode getMessage() {
      return this.message;
   }

   public ChatType getType() {
      return this.type;
   }
}
