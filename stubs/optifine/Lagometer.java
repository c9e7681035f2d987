// Stand-in for the renderer's lag meter: a switch and two timers that add up the nanoseconds
// between start and end.
package optifine;

public class Lagometer {
   public static boolean active;
   public static TimerNano timerTick = new TimerNano();
   public static TimerNano timerScheduledExecutables = new TimerNano();
   public static TimerNano timerChunkUpdate = new TimerNano();
   public static TimerNano timerVisibility = new TimerNano();

   public static boolean isActive() {
      return active;
   }

   public static class TimerNano {
      public long timeStart;
      public long timeNano;

      public void start() {
         this.timeStart = System.nanoTime();
      }

      public void end() {
         if (this.timeStart != 0L) {
            this.timeNano += System.nanoTime() - this.timeStart;
            this.timeStart = 0L;
         }
      }
   }
}
