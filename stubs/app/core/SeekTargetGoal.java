// Stand-in for the game's goal of seeking a target; it adds no behaviour beyond the goal base here.
package app.core;

public class SeekTargetGoal extends Goal {
   protected final MobEntity mob;

   public SeekTargetGoal(MobEntity mob) {
      this.mob = mob;
   }
}
