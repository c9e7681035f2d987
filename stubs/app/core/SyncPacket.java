// Stand-in for the game's entity-metadata packet: an entity's synced data.
package app.core;

import java.io.IOException;

public class SyncPacket implements PacketCodec<PacketHandler3> {
   private int entityId;
   private EntityDataStore dataManager;
   private java.util.List<Property2<?>> entries;

   public SyncPacket() {
   }

   /**
    * sendAll is ignored here; the game's packet takes either all entries or only the changed ones.
    */
   public SyncPacket(int entityId, EntityDataStore dataManager, boolean sendAll) {
      this.entityId = entityId;
      this.dataManager = dataManager;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readVarInt();
      this.entries = EntityDataStore.readEntries(buf);
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      this.dataManager.writeAll(buf);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
