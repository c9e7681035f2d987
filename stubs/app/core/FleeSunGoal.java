// Stand-in for the game's goal of fleeing the sun into shade; no behaviour beyond the goal base here.
package app.core;

public class FleeSunGoal extends Goal {
   protected final MobEntity mob;

   public FleeSunGoal(MobEntity mob) {
      this.mob = mob;
   }
}
