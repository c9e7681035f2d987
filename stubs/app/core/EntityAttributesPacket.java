// Stand-in for the game's entity attributes packet: an entity's id and each attribute's name and base value.
package app.core;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntityAttributesPacket implements PacketCodec<PacketHandler3> {
   private int entityId;
   private final Map<String, Double> values = new LinkedHashMap<>();

   public EntityAttributesPacket() {
   }

   public EntityAttributesPacket(int entityId, Collection<ManagedBossBar> attributes) {
      this.entityId = entityId;
      for (ManagedBossBar attribute : attributes) {
         this.values.put(attribute.getWorld().getName(), attribute.getBaseValue());
      }
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      for (int count = buf.readInt(); count > 0; --count) {
         this.values.put(buf.readString(64), buf.readDouble());
      }
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeInt(this.values.size());
      for (Map.Entry<String, Double> entry : this.values.entrySet()) {
         buf.writeString(entry.getKey());
         buf.writeDouble(entry.getValue());
      }
   }

   // The client's handler in the first commit takes no attributes packet, so none is handed on.
   @Override
   public void setTarget(PacketHandler3 handler) {
   }

   public int getEntityId() {
      return this.entityId;
   }

   public Map<String, Double> getValues() {
      return this.values;
   }
}
