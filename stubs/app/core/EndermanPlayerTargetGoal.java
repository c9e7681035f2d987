// Stand-in for the zombie pigman's goal of targeting the player who angered it; no behaviour beyond the goal base here.
package app.core;

public class EndermanPlayerTargetGoal extends Goal {
   protected final MobEntity mob;

   public EndermanPlayerTargetGoal(MobEntity mob) {
      this.mob = mob;
   }
}
