// Stand-in for the game's creeper swell goal: a creeper whose target comes within 3 blocks stands and swells
// (its swell state 1), and shrinks back (-1) while the target is gone, more than 7 blocks off or out of sight.
package app.core;

public class AngerTargetAI extends Goal {
   protected final MobEntity mob;
   private final Creeper creeper;

   public AngerTargetAI(MobEntity mob) {
      this.mob = mob;
      this.creeper = (Creeper)mob;
      this.setMutexBits(1);
   }

   @Override
   public boolean shouldExecute() {
      BaseLivingEntity target = this.creeper.getAttackTarget();
      return this.creeper.getSwell() > 0 || target != null && this.creeper.getDistanceSqToEntity(target) < 9.0D;
   }

   @Override
   public void startExecuting() {
      this.creeper.getNavigator().clearPath();
   }

   @Override
   public void updateTask() {
      BaseLivingEntity target = this.creeper.getAttackTarget();
      boolean inReach = target != null && this.creeper.getDistanceSqToEntity(target) <= 49.0D && this.creeper.canEntityBeSeen(target);
      this.creeper.setSwell(inReach ? 1 : -1);
   }
}
