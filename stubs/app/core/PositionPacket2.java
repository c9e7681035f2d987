// Stand-in for the game's use-item-on-block packet: the block, its side, the hand and where on the side it was hit.
package app.core;

import java.io.IOException;

public class PositionPacket2 implements PacketCodec<PacketHandler2> {
   private BlockPos pos;
   private Direction side;
   private Hand hand;
   private float hitX;
   private float hitY;
   private float hitZ;

   public PositionPacket2() {
   }

   public PositionPacket2(BlockPos pos, Direction side, Hand hand, float hitX, float hitY, float hitZ) {
      this.pos = pos;
      this.side = side;
      this.hand = hand;
      this.hitX = hitX;
      this.hitY = hitY;
      this.hitZ = hitZ;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.pos = buf.readBlockPos();
      this.side = buf.readEnum(Direction.class);
      this.hand = buf.readEnum(Hand.class);
      this.hitX = buf.readFloat();
      this.hitY = buf.readFloat();
      this.hitZ = buf.readFloat();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeBlockPos(this.pos);
      buf.writeEnum(this.side);
      buf.writeEnum(this.hand);
      buf.writeFloat(this.hitX);
      buf.writeFloat(this.hitY);
      buf.writeFloat(this.hitZ);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processTryUseItemOnBlock(this);
   }
}
