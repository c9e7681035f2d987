// Stand-in for the game's scheduled block tick: a block at a position, due at a world time with a
// priority; ordered by time, then priority, then the order they were made in.
package app.core;

public class ScheduledTick2 implements Comparable<ScheduledTick2> {
   private static long nextTickEntryID;
   public final BlockPos position;
   private final Block block;
   public long scheduledTime;
   public int priority;
   private final long tickEntryID;

   public ScheduledTick2(BlockPos position, Block block) {
      this.tickEntryID = nextTickEntryID++;
      this.position = position.toImmutable();
      this.block = block;
   }

   public ScheduledTick2 setScheduledTime(long scheduledTime) {
      this.scheduledTime = scheduledTime;
      return this;
   }

   public void setPriority(int priority) {
      this.priority = priority;
   }

   public Block getBlock() {
      return this.block;
   }

   /** Equal when for the same position and block, whatever the time and priority. */
   @Override
   public boolean equals(Object other) {
      if (!(other instanceof ScheduledTick2)) {
         return false;
      }
      ScheduledTick2 tick = (ScheduledTick2)other;
      return this.position.equals(tick.position) && Block.isEqualTo(this.block, tick.block);
   }

   @Override
   public int hashCode() {
      return this.position.hashCode();
   }

   @Override
   public int compareTo(ScheduledTick2 other) {
      if (this.scheduledTime != other.scheduledTime) {
         return this.scheduledTime < other.scheduledTime ? -1 : 1;
      } else if (this.priority != other.priority) {
         return this.priority - other.priority;
      } else {
         return Long.compare(this.tickEntryID, other.tickEntryID);
      }
   }

   @Override
   public String toString() {
      return Block.getIdFromBlock(this.block) + ": " + this.position + ", " + this.scheduledTime + ", " + this.priority + ", " + this.tickEntryID;
   }
}
