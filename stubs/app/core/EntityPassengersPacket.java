// Stand-in for the game's passengers packet: an entity and the ids of those riding it.
package app.core;

import java.io.IOException;

import net.minecraft.entity.Entity;

public class EntityPassengersPacket implements PacketCodec<PacketHandler3> {
   private int entityId;
   private int[] passengerIds;

   public EntityPassengersPacket() {
   }

   public EntityPassengersPacket(Entity entity) {
      this.entityId = entity.getEntityId();
      this.passengerIds = new int[entity.getPassengers().size()];
      for (int i = 0; i < this.passengerIds.length; i++) {
         this.passengerIds[i] = entity.getPassengers().get(i).getEntityId();
      }
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      this.passengerIds = new int[buf.readVarInt()];
      for (int i = 0; i < this.passengerIds.length; i++) {
         this.passengerIds[i] = buf.readVarInt();
      }
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeVarInt(this.passengerIds.length);
      for (int id : this.passengerIds) {
         buf.writeVarInt(id);
      }
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
