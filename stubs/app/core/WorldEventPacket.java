// Stand-in for the game's world event packet: an event id (a sound or particle effect) at a block,
// with its data and whether everyone hears it. As with the other packets here, encode reads and
// decode writes.
package app.core;

import java.io.IOException;

public class WorldEventPacket implements PacketCodec<PacketHandler2> {
   private int type;
   private BlockPos pos;
   private int data;
   private boolean global;

   public WorldEventPacket() {
   }

   public WorldEventPacket(int type, BlockPos pos, int data, boolean global) {
      this.type = type;
      this.pos = pos;
      this.data = data;
      this.global = global;
   }

   @Override
   public void encode(PacketBuffer buffer) throws IOException {
      this.type = buffer.readInt();
      this.pos = buffer.readBlockPos();
      this.data = buffer.readInt();
      this.global = buffer.readBoolean();
   }

   @Override
   public void decode(PacketBuffer buffer) throws IOException {
      buffer.writeInt(this.type);
      buffer.writeBlockPos(this.pos);
      buffer.writeInt(this.data);
      buffer.writeBoolean(this.global);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
   }

   public int getType() {
      return this.type;
   }

   public BlockPos getPos() {
      return this.pos;
   }

   public int getData() {
      return this.data;
   }

   public boolean isGlobal() {
      return this.global;
   }
}
