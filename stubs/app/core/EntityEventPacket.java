// Stand-in for the game's head-look packet: an entity and the yaw of its head.
package app.core;

import java.io.IOException;

import net.minecraft.entity.Entity;

public class EntityEventPacket implements PacketCodec<PacketHandler3> {
   private int entityId;
   private byte yaw;

   public EntityEventPacket() {
   }

   public EntityEventPacket(Entity entity, byte yaw) {
      this.entityId = entity.getEntityId();
      this.yaw = yaw;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      this.yaw = buf.readByte();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeByte(this.yaw);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
