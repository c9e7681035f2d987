// Stand-in for the game's velocity packet: an entity's motion in 1/8000 blocks a tick, capped at 3.9.
package app.core;

import java.io.IOException;

import net.minecraft.entity.Entity;

public class VelocityPacket implements PacketCodec<PacketHandler3> {
   private int entityId;
   private int motionX;
   private int motionY;
   private int motionZ;

   public VelocityPacket() {
   }

   public VelocityPacket(Entity entity) {
      this(entity.getEntityId(), entity.motionX, entity.motionY, entity.motionZ);
   }

   public VelocityPacket(int entityId, double motionX, double motionY, double motionZ) {
      this.entityId = entityId;
      this.motionX = (int)(Math.max(-3.9D, Math.min(3.9D, motionX)) * 8000.0D);
      this.motionY = (int)(Math.max(-3.9D, Math.min(3.9D, motionY)) * 8000.0D);
      this.motionZ = (int)(Math.max(-3.9D, Math.min(3.9D, motionZ)) * 8000.0D);
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      this.motionX = buf.readShort();
      this.motionY = buf.readShort();
      this.motionZ = buf.readShort();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeShort(this.motionX);
      buf.writeShort(this.motionY);
      buf.writeShort(this.motionZ);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
