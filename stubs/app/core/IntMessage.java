// Stand-in for the game's set-compression packet of the login: the size from which the server compresses packets.
package app.core;

import java.io.IOException;

public class IntMessage implements PacketCodec<GameEventHandler> {
   private int threshold;

   public IntMessage() {
   }

   public IntMessage(int threshold) {
      this.threshold = threshold;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.threshold = buf.readVarInt();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.threshold);
   }

   @Override
   public void setTarget(GameEventHandler handler) {
      handler.handleEntityEvent(this);
   }

   public int getThreshold() {
      return this.threshold;
   }
}
