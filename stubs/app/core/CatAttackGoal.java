// Stand-in for the game's ocelot attack goal; it adds no behaviour beyond the goal base here.
package app.core;

public class CatAttackGoal extends Goal {
   protected final MobEntity mob;

   public CatAttackGoal(MobEntity mob) {
      this.mob = mob;
   }
}
