// Stand-in for the game's clock item.
package app.core;

public class TimeStat extends Item {
   public TimeStat() {
   }
}
