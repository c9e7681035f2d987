// Stand-in for the game's plugin-channel packet: a channel name and the bytes sent on it.
package app.core;

import java.io.IOException;

/**
 * Payloads over 32767 bytes throw; encode reads a channel name of up to 20 characters, then all
 * remaining bytes, and decode writes both back.
 */
public class CustomPayloadPacket implements PacketCodec<PacketHandler2> {
   private String channel;
   private PacketBuffer data;

   public CustomPayloadPacket() {
   }

   public CustomPayloadPacket(String channel, PacketBuffer data) {
      this.channel = channel;
      this.data = data;
      if (data.getBuffer().writerIndex() > 32767) {
         throw new IllegalArgumentException("Payload may not be larger than 32767 bytes");
      }
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.channel = buf.readString(20);
      int length = buf.getBuffer().readableBytes();
      if (length < 0 || length > 32767) {
         throw new IOException("Payload may not be larger than 32767 bytes");
      }

      this.data = new PacketBuffer(buf.getBuffer().readBytes(length));
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeString(this.channel);
      buf.getBuffer().writeBytes(this.data.getBuffer().copy());
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processCustomPayload(this);
   }

   public String getChannel() {
      return this.channel;
   }

   public PacketBuffer getData() {
      return this.data;
   }
}
