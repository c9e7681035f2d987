// Stand-in for the game's goal of walking through a village; no behaviour beyond the goal base here.
package app.core;

public class MoveThroughVillageGoal extends Goal {
   protected final MobEntity mob;
   protected final double speed;
   protected final boolean nightOnly;

   public MoveThroughVillageGoal(MobEntity mob, double speed, boolean nightOnly) {
      this.mob = mob;
      this.speed = speed;
      this.nightOnly = nightOnly;
   }
}
