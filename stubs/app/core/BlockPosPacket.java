// Stand-in for the game's spawn-position packet: where the compass points.
package app.core;

import java.io.IOException;

public class BlockPosPacket implements PacketCodec<PacketHandler3> {
   /**
    * The game's packet has a getter for this position; this stub has none.
    */
   private BlockPos pos;

   public BlockPosPacket() {
   }

   public BlockPosPacket(BlockPos pos) {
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
