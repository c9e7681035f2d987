// Stand-in for the game's player movement packet: on-ground only, with the position and rotation fields that its subclasses fill.
package app.core;

import java.io.IOException;

public class SettingsPacket implements PacketCodec<PacketHandler2> {
   protected double x;
   protected double y;
   protected double z;
   protected float yaw;
   protected float pitch;
   protected boolean override;
   protected boolean overrideDoubles;
   protected boolean overrideFloats;

   public SettingsPacket() {
   }

   public SettingsPacket(boolean onGround) {
      this.override = onGround;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.override = buf.readUnsignedByte() != 0;
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeByte(this.override ? 1 : 0);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processPlayer(this);
   }
}
