// Stand-in for the game's iron golem goal of looking at a villager; it adds no behaviour beyond the goal base here.
package app.core;

public class AIWatchVillager extends Goal {
   protected final MobEntity mob;

   public AIWatchVillager(MobEntity mob) {
      this.mob = mob;
   }
}
