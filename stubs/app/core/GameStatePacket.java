// Stand-in for the game's game state change packet: a state code (rain starts, rain strength,
// ...) and its value. As with the other packets here, encode reads and decode writes.
package app.core;

import java.io.IOException;

public class GameStatePacket implements PacketCodec<PacketHandler2> {
   private int state;
   private float value;

   public GameStatePacket() {
   }

   public GameStatePacket(int state, float value) {
      this.state = state;
      this.value = value;
   }

   @Override
   public void encode(PacketBuffer buffer) throws IOException {
      this.state = buffer.readUnsignedByte();
      this.value = buffer.readFloat();
   }

   @Override
   public void decode(PacketBuffer buffer) throws IOException {
      buffer.writeByte(this.state);
      buffer.writeFloat(this.value);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
   }

   public int getState() {
      return this.state;
   }

   public float getValue() {
      return this.value;
   }
}
