// Stand-in for the game's spawn-mob packet: a new living entity, its kind and place.
package app.core;

import java.io.IOException;

import net.minecraft.entity.Entity;

/**
 * The game's packet also sends rotation, motion and metadata, and the kind as a number; here only
 * id, UUID, key, position.
 */
public class SpawnObjectPacket implements PacketCodec<PacketHandler3> {
   private int entityId;
   private java.util.UUID uniqueId;
   private ResourceLocation type;
   private double x;
   private double y;
   private double z;

   public SpawnObjectPacket() {
   }

   public SpawnObjectPacket(BaseLivingEntity entity) {
      this.entityId = entity.getEntityId();
      this.uniqueId = entity.getUniqueID();
      this.type = EntityRegistry2.getKey(entity);
      this.x = entity.posX;
      this.y = entity.posY;
      this.z = entity.posZ;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      this.uniqueId = buf.readUniqueId();
      this.type = buf.readResourceLocation();
      this.x = buf.readDouble();
      this.y = buf.readDouble();
      this.z = buf.readDouble();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeUniqueId(this.uniqueId);
      buf.writeResourceLocation(this.type);
      buf.writeDouble(this.x);
      buf.writeDouble(this.y);
      buf.writeDouble(this.z);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
