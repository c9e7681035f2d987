// Stand-in for the game's door breaking goal of zombies; it adds no behaviour beyond the goal base here.
package app.core;

public class PersistentGoal extends Goal {
   protected final MobEntity mob;

   public PersistentGoal(MobEntity mob) {
      this.mob = mob;
   }
}
