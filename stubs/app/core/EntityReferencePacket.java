// Stand-in for the game's camera packet: the entity whose view the player takes.
package app.core;

import java.io.IOException;

public class EntityReferencePacket implements PacketCodec<PacketHandler3> {
   private int entityId;

   public EntityReferencePacket() {
   }

   public EntityReferencePacket(net.minecraft.entity.Entity entity) {
      this.entityId = entity.getEntityId();
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
