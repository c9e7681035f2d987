// Stand-in for one of the game's packets to the client, as the client handler names it.
package app.core;

public class BlockActionPacket {
   private BlockPos pos;
   private int type;
   private CompoundTag data;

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
}
