// Stand-in for the game's vehicle move packet: the ridden entity's position and rotation.
package app.core;

import java.io.IOException;

import net.minecraft.entity.Entity;

public class SteerEntityPacket implements PacketCodec<PacketHandler2> {
   private double x;
   private double y;
   private double z;
   private float yaw;
   private float pitch;

   public SteerEntityPacket() {
   }

   public SteerEntityPacket(Entity entity) {
      this.x = entity.posX;
      this.y = entity.posY;
      this.z = entity.posZ;
      this.yaw = entity.rotationYaw;
      this.pitch = entity.rotationPitch;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.x = buf.readDouble();
      this.y = buf.readDouble();
      this.z = buf.readDouble();
      this.yaw = buf.readFloat();
      this.pitch = buf.readFloat();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeDouble(this.x);
      buf.writeDouble(this.y);
      buf.writeDouble(this.z);
      buf.writeFloat(this.yaw);
      buf.writeFloat(this.pitch);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processVehicleMove(this);
   }
}
