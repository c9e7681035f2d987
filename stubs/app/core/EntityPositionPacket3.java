// Stand-in for the game's teleport packet: an entity's exact position, angles and ground flag.
package app.core;

import java.io.IOException;

import net.minecraft.entity.Entity;

public class EntityPositionPacket3 implements PacketCodec<PacketHandler3> {
   private int entityId;
   private double x;
   private double y;
   private double z;
   private byte yaw;
   private byte pitch;
   private boolean onGround;

   public EntityPositionPacket3() {
   }

   public EntityPositionPacket3(Entity entity) {
      this.entityId = entity.getEntityId();
      this.x = entity.posX;
      this.y = entity.posY;
      this.z = entity.posZ;
      this.yaw = (byte)((int)(entity.rotationYaw * 256.0F / 360.0F));
      this.pitch = (byte)((int)(entity.rotationPitch * 256.0F / 360.0F));
      this.onGround = entity.onGround;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      this.x = buf.readDouble();
      this.y = buf.readDouble();
      this.z = buf.readDouble();
      this.yaw = buf.readByte();
      this.pitch = buf.readByte();
      this.onGround = buf.readBoolean();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeDouble(this.x);
      buf.writeDouble(this.y);
      buf.writeDouble(this.z);
      buf.writeByte(this.yaw);
      buf.writeByte(this.pitch);
      buf.writeBoolean(this.onGround);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
