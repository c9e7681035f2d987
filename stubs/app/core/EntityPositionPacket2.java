// Stand-in for the game's entity teleport packet: an entity id with its position, rotation and ground flag.
package app.core;

import java.io.IOException;

import net.minecraft.entity.Entity;

public class EntityPositionPacket2 implements PacketCodec<PacketHandler2> {
   private int entityId;
   private double x;
   private double y;
   private double z;
   private byte yaw;
   private byte pitch;
   private boolean onGround;

   public EntityPositionPacket2() {
   }

   public EntityPositionPacket2(Entity entity) {
      this.entityId = entity.getEntityId();
      this.x = entity.posX;
      this.y = entity.posY;
      this.z = entity.posZ;
      this.yaw = (byte)((int)(entity.rotationYaw * 256.0F / 360.0F));
      this.pitch = (byte)((int)(entity.rotationPitch * 256.0F / 360.0F));
      this.onGround = entity.onGround;
   }

   @Override
   public void encode(PacketBuffer buffer) throws IOException {
      this.entityId = buffer.readVarInt();
      this.x = buffer.readDouble();
      this.y = buffer.readDouble();
      this.z = buffer.readDouble();
      this.yaw = buffer.readByte();
      this.pitch = buffer.readByte();
      this.onGround = buffer.readBoolean();
   }

   @Override
   public void decode(PacketBuffer buffer) throws IOException {
      buffer.writeVarInt(this.entityId);
      buffer.writeDouble(this.x);
      buffer.writeDouble(this.y);
      buffer.writeDouble(this.z);
      buffer.writeByte(this.yaw);
      buffer.writeByte(this.pitch);
      buffer.writeBoolean(this.onGround);
   }

   /**
    * The handler is ignored in this stub, whereas the game's teleport packet hands itself to the
    * client handler.
    */
   @Override
   public void setTarget(PacketHandler2 handler) {
   }
}
