// Stand-in for the game's entity status packet: an entity id and a status code the client acts on (hurt, death, ...).
package app.core;

import java.io.IOException;

import net.minecraft.entity.Entity;

public class EntityRemovePacket implements PacketCodec<PacketHandler2> {
   private int entityId;
   private byte logicOpcode;

   public EntityRemovePacket() {
   }

   public EntityRemovePacket(Entity entity, byte opcode) {
      this.entityId = entity.getEntityId();
      this.logicOpcode = opcode;
   }

   @Override
   public void encode(PacketBuffer buffer) throws IOException {
      this.entityId = buffer.readInt();
      this.logicOpcode = buffer.readByte();
   }

   @Override
   public void decode(PacketBuffer buffer) throws IOException {
      buffer.writeInt(this.entityId);
      buffer.writeByte(this.logicOpcode);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
   }
}
