// The client's timer: whether a number of milliseconds passed since the last reset.
package app.core;

public class TimerUtil {
   private long last = System.currentTimeMillis();

   public boolean hasReached(double millis) {
      return System.currentTimeMillis() - this.last >= millis;
   }

   public void reset() {
      this.last = System.currentTimeMillis();
   }
}
