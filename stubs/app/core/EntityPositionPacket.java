// Stand-in for the game's use-bed packet: a player and the bed it lies in.
package app.core;

import java.io.IOException;

public class EntityPositionPacket implements PacketCodec<PacketHandler3> {
   private int playerId;
   private BlockPos bedPos;

   public EntityPositionPacket() {
   }

   public EntityPositionPacket(AbstractPlayer player, BlockPos bedPos) {
      this.playerId = player.getEntityId();
      this.bedPos = bedPos;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.playerId = buf.readVarInt();
      this.bedPos = buf.readBlockPos();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.playerId);
      buf.writeBlockPos(this.bedPos);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
