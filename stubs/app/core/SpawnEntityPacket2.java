// Stand-in for the game's spawn-object packet: a new object, its kind, where it is and a number of kind-specific data.
package app.core;

import java.io.IOException;

import net.minecraft.entity.Entity;

public class SpawnEntityPacket2 implements PacketCodec<PacketHandler3> {
   private int entityId;
   private java.util.UUID uniqueId;
   private int type;
   private double x;
   private double y;
   private double z;
   private int data;

   public SpawnEntityPacket2() {
   }

   public SpawnEntityPacket2(Entity entity, int type) {
      this(entity, type, 0);
   }

   public SpawnEntityPacket2(Entity entity, int type, int data) {
      this.entityId = entity.getEntityId();
      this.uniqueId = entity.getUniqueID();
      this.type = type;
      this.x = entity.posX;
      this.y = entity.posY;
      this.z = entity.posZ;
      this.data = data;
   }

   // A hanging object spawns at its block, not at its own position.
   public SpawnEntityPacket2(Entity entity, int type, int data, BlockPos pos) {
      this(entity, type, data);
      this.x = pos.getX();
      this.y = pos.getY();
      this.z = pos.getZ();
   }

   // Speeds in 1/8000 of a block a tick, as the tracker sends them.
   private int speedX;
   private int speedY;
   private int speedZ;

   public void setMotionX(int speed) {
      this.speedX = speed;
   }

   public void setMotionY(int speed) {
      this.speedY = speed;
   }

   public void setMotionZ(int speed) {
      this.speedZ = speed;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      this.uniqueId = buf.readUniqueId();
      this.type = buf.readByte();
      this.x = buf.readDouble();
      this.y = buf.readDouble();
      this.z = buf.readDouble();
      this.data = buf.readInt();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeUniqueId(this.uniqueId);
      buf.writeByte(this.type);
      buf.writeDouble(this.x);
      buf.writeDouble(this.y);
      buf.writeDouble(this.z);
      buf.writeInt(this.data);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
