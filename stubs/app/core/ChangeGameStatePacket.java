// Stand-in for the game's game-state packet: a state code (rain, game mode, ...) and its value.
package app.core;

import java.io.IOException;

public class ChangeGameStatePacket implements PacketCodec<PacketHandler3> {
   private int state;
   private float value;

   public ChangeGameStatePacket() {
   }

   public ChangeGameStatePacket(int state, float value) {
      this.state = state;
      this.value = value;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.state = buf.readUnsignedByte();
      this.value = buf.readFloat();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeByte(this.state);
      buf.writeFloat(this.value);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
