// Stand-in for the game's statistics screen: keeps the screen to return to and the player's stats.
package app.core;

public class StatsScreen2 extends BaseScreen {
   public final BaseScreen parent;
   public final CooldownTracker stats;

   public StatsScreen2(BaseScreen parent, CooldownTracker stats) {
      this.parent = parent;
      this.stats = stats;
   }
}
