// Stand-in for the game's experience packet: progress to the next level, total and level.
package app.core;

import java.io.IOException;

public class PowerSlotData implements PacketCodec<PacketHandler3> {
   private float progress;
   private int total;
   private int level;

   public PowerSlotData() {
   }

   public PowerSlotData(float progress, int total, int level) {
      this.progress = progress;
      this.total = total;
      this.level = level;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.progress = buf.readFloat();
      this.level = buf.readVarInt();
      this.total = buf.readVarInt();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeFloat(this.progress);
      buf.writeVarInt(this.level);
      buf.writeVarInt(this.total);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
