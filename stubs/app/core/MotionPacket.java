// Stand-in for the game's health packet: health, food and saturation.
package app.core;

import java.io.IOException;

public class MotionPacket implements PacketCodec<PacketHandler3> {
   private float health;
   private int foodLevel;
   private float saturation;

   public MotionPacket() {
   }

   public MotionPacket(float health, int foodLevel, float saturation) {
      this.health = health;
      this.foodLevel = foodLevel;
      this.saturation = saturation;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.health = buf.readFloat();
      this.foodLevel = buf.readVarInt();
      this.saturation = buf.readFloat();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeFloat(this.health);
      buf.writeVarInt(this.foodLevel);
      buf.writeFloat(this.saturation);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
