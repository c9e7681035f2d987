// Stand-in for the game's entity movement packet: the entity's id, with the move and look that its subclasses add.
package app.core;

import java.io.IOException;

public class EntityRelativeMovePacket implements PacketCodec<PacketHandler3> {
   protected int entityId;
   protected int sizeX;
   protected int sizeY;
   protected int sizeZ;
   protected byte primaryByte;
   protected byte secondaryByte;
   protected boolean flag;
   protected boolean rotated;

   public EntityRelativeMovePacket() {
   }

   public EntityRelativeMovePacket(int entityId) {
      this.entityId = entityId;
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
