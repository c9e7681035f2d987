// Stand-in for the game's NBT read budget: counts the bytes read and refuses past the limit.
package app.core;

public class NbtSizeTracker {
   private final long max;
   private long read;

   public NbtSizeTracker(long max) {
      this.max = max;
   }

   public void addReadBytes(long bytes) {
      this.read += bytes / 8L;
      if (this.read > this.max) {
         throw new RuntimeException("Tried to read NBT tag that was too big; tried to allocate: " + this.read + "bytes where max allowed: " + this.max);
      }
   }
}
