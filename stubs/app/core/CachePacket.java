// Stand-in for the game's sign-editor packet: the sign the player is to write on.
package app.core;

import java.io.IOException;

public class CachePacket implements PacketCodec<PacketHandler3> {
   private BlockPos pos;

   public CachePacket() {
   }

   public CachePacket(BlockPos pos) {
      this.pos = pos;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.pos = buf.readBlockPos();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeBlockPos(this.pos);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
