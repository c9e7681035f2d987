// Stand-in for the game's block action packet: tells clients that the block at a position fired an
// event (a note played, a chest lid moved, a piston moved). As with the other packets here,
// encode reads and decode writes.
package app.core;

import java.io.IOException;

public class BlockActionEventPacket implements PacketCodec<PacketHandler2> {
   private BlockPos position;
   private int eventId;
   private int eventParameter;
   private Block block;

   public BlockActionEventPacket() {
   }

   public BlockActionEventPacket(BlockPos position, Block block, int eventId, int eventParameter) {
      this.position = position;
      this.block = block;
      this.eventId = eventId;
      this.eventParameter = eventParameter;
   }

   @Override
   public void encode(PacketBuffer buffer) throws IOException {
      this.position = buffer.readBlockPos();
      this.eventId = buffer.readUnsignedByte();
      this.eventParameter = buffer.readUnsignedByte();
      this.block = Block.getBlockById(buffer.readVarInt() & 4095);
   }

   @Override
   public void decode(PacketBuffer buffer) throws IOException {
      buffer.writeBlockPos(this.position);
      buffer.writeByte(this.eventId);
      buffer.writeByte(this.eventParameter);
      buffer.writeVarInt(Block.getIdFromBlock(this.block) & 4095);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
   }

   public BlockPos getPosition() {
      return this.position;
   }

   public Block getBlock() {
      return this.block;
   }

   public int getEventId() {
      return this.eventId;
   }

   public int getEventParameter() {
      return this.eventParameter;
   }
}
