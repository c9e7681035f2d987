// Stand-in for the llama's goal of turning on whoever hurt it; no behaviour beyond the goal base here.
package app.core;

public class DoorAwareGoal extends Goal {
   protected final MobEntity mob;

   public DoorAwareGoal(MobEntity mob) {
      this.mob = mob;
   }
}
