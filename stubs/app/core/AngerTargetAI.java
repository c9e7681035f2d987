// Stand-in for the game's creeper swell goal; it adds no behaviour beyond the goal base here.
package app.core;

public class AngerTargetAI extends Goal {
   protected final MobEntity mob;

   public AngerTargetAI(MobEntity mob) {
      this.mob = mob;
   }
}
