// Stand-in for the game's rotation-only movement packet.
package app.core;

import java.io.IOException;

public class FloatPairMessage extends SettingsPacket {
   public FloatPairMessage() {
      this.overrideFloats = true;
   }

   public FloatPairMessage(float yaw, float pitch, boolean onGround) {
      this.yaw = yaw;
      this.pitch = pitch;
      this.override = onGround;
      this.overrideFloats = true;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.yaw = buf.readFloat();
      this.pitch = buf.readFloat();
      super.encode(buf);
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeFloat(this.yaw);
      buf.writeFloat(this.pitch);
      super.decode(buf);
   }
}
