// Stand-in for the game's destroy-entities packet: the ids of the entities gone.
package app.core;

import java.io.IOException;

public class IntArrayPacket implements PacketCodec<PacketHandler3> {
   private int[] entityIds;

   public IntArrayPacket() {
   }

   public IntArrayPacket(int... entityIds) {
      this.entityIds = entityIds;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityIds = new int[buf.readVarInt()];
      for (int i = 0; i < this.entityIds.length; i++) {
         this.entityIds[i] = buf.readVarInt();
      }
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityIds.length);
      for (int id : this.entityIds) {
         buf.writeVarInt(id);
      }
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
