// Stand-in for the game's time packet: the world's total time and time of day (negative when the day does not advance).
package app.core;

import java.io.IOException;

public class LongPair implements PacketCodec<PacketHandler3> {
   private long totalTime;
   private long worldTime;

   public LongPair() {
   }

   public LongPair(long totalTime, long worldTime, boolean daylightCycle) {
      this.totalTime = totalTime;
      this.worldTime = daylightCycle ? worldTime : -worldTime;
      if (!daylightCycle && this.worldTime == 0L) {
         this.worldTime = -1L;
      }
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.totalTime = buf.readLong();
      this.worldTime = buf.readLong();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeLong(this.totalTime);
      buf.writeLong(this.worldTime);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }

   public long getTotalTime() {
      return this.totalTime;
   }

   public long getWorldTime() {
      return this.worldTime;
   }
}
