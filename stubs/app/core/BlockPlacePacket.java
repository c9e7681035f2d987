// Stand-in for the game's digging packet: a block action, its position and the side clicked.
package app.core;

import java.io.IOException;

public class BlockPlacePacket implements PacketCodec<PacketHandler2> {
   private PlayerAction2 action;
   private BlockPos pos;
   private Direction facing;

   public BlockPlacePacket() {
   }

   public BlockPlacePacket(PlayerAction2 action, BlockPos pos, Direction facing) {
      this.action = action;
      this.pos = pos;
      this.facing = facing;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.action = buf.readEnum(PlayerAction2.class);
      this.pos = buf.readBlockPos();
      this.facing = buf.readEnum(Direction.class);
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeEnum(this.action);
      buf.writeBlockPos(this.pos);
      buf.writeEnum(this.facing);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processPlayerDigging(this);
   }

   /**
    * The game's digging packet also has getters for the position and the side; this stub gives
    * back only the action.
    */
   public PlayerAction2 getAction() {
      return this.action;
   }
}
