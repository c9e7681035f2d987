// Stand-in for the game's title packet: a title and a subtitle to show.
package app.core;

import java.io.IOException;

/**
 * Unlike the game's title packet, it carries no action type and no fade times.
 */
public class TitlePacket implements PacketCodec<PacketHandler3> {
   private String title;
   private String subtitle;

   public TitlePacket() {
   }

   public TitlePacket(String title, String subtitle) {
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.title = buf.readString(32767);
      this.subtitle = buf.readString(32767);
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeString(this.title);
      buf.writeString(this.subtitle);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
