// Stand-in for the game's target goal base: keeps the mob's attack target while it stays alive
// and within the follow range.
package app.core;

public abstract class TargetGoal extends Goal {
   protected final MobEntity mob;
   protected final boolean shouldCheckSight;
   private final boolean nearbyOnly;
   protected double followRange = 16.0D;

   public TargetGoal(MobEntity mob, boolean checkSight) {
      this(mob, checkSight, false);
   }

   public TargetGoal(MobEntity mob, boolean checkSight, boolean nearbyOnly) {
      this.mob = mob;
      this.shouldCheckSight = checkSight;
      this.nearbyOnly = nearbyOnly;
   }

   /**
    * Only life and range are tested here; the game's goal also drops teammates, invulnerable
    * players and long-unseen targets.
    */
   @Override
   public boolean canContinueToUse() {
      BaseLivingEntity target = this.mob.getAttackTarget();
      if (target == null || !target.isEntityAlive()) {
         return false;
      }
      double range = this.getFollowRange();
      return this.mob.getDistanceSqToEntity(target) <= range * range;
   }

   @Override
   public void stop() {
      this.mob.setAttackTarget(null);
   }

   protected double getFollowRange() {
      return this.followRange;
   }

   protected boolean isSuitableTarget(BaseLivingEntity target, boolean includeInvincibles) {
      return target != null && target != this.mob && target.isEntityAlive();
   }
}
