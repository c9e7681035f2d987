// Stand-in for the game's entity status packet: an entity and a status code (hurt, crit, ...).
package app.core;

import java.io.IOException;

public class EntityStatusPacket implements PacketCodec<PacketHandler3> {
   private int entityId;
   private byte opCode;

   public EntityStatusPacket() {
   }

   /**
    * Keeps the int's low byte (300 gives 44); the game's takes a byte.
    */
   public EntityStatusPacket(net.minecraft.entity.Entity entity, int opCode) {
      this.entityId = entity.getEntityId();
      this.opCode = (byte)opCode;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.entityId = buf.readInt();
      this.opCode = buf.readByte();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeInt(this.entityId);
      buf.writeByte(this.opCode);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
