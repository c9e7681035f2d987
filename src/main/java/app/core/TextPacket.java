/*
 * Carries one string of at most 256 characters, cut to that length when constructed. encode reads
 * the text from the buffer with a 256 limit, decode writes it back out, and setTarget passes the
 * packet to the handler's text method.
 */
package app.core;

import java.io.IOException;

public class TextPacket implements PacketCodec<PacketHandler2> {
   private String text;

   public TextPacket() {
   }

   public TextPacket(String text) {
      // For example, a 300-character string keeps only its first 256 characters.
      if (text.length() > 256) {
         text = text.substring(0, 256);
      }

      this.text = text;
   }

   @Override
   public void encode(PacketBuffer buffer) throws IOException {
      this.text = buffer.readString(256);
   }

   @Override
   public void decode(PacketBuffer buffer) throws IOException {
      buffer.writeString(this.text);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.handleTextPacket(this);
   }

   public String getText() {
      return this.text;
   }
}
