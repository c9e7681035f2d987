// Stand-in for one of the game's packets to the client, as the client handler names it.
package app.core;

import java.io.IOException;

public class BlockActionPacket implements PacketCodec<PacketHandler3> {
   private BlockPos pos;
   private int type;
   private CompoundTag data;

   public BlockActionPacket() {
   }

   public BlockActionPacket(BlockPos pos, int type, CompoundTag data) {
      this.pos = pos;
      this.type = type;
      this.data = data;
   }

   public BlockPos getPos() {
      return this.pos;
   }

   public int getType() {
      return this.type;
   }

   public CompoundTag getData() {
      return this.data;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.pos = buf.readBlockPos();
      this.type = buf.readUnsignedByte();
      this.data = buf.readCompoundTag();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeBlockPos(this.pos);
      buf.writeByte(this.type);
      buf.writeCompoundTag(this.data);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
