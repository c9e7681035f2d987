// Stand-in for the game's melee attack goal: chases the attack target and strikes it when in
// reach, with a 20-tick wait between strikes.
package app.core;

public class MeleeAttackGoal extends Goal {
   protected final MobEntity mob;
   protected int attackTime;
   private final double speed;
   private final boolean longMemory;

   public MeleeAttackGoal(MobEntity mob, double speed, boolean longMemory) {
      this.mob = mob;
      this.speed = speed;
      this.longMemory = longMemory;
      this.setMutexBits(3);
   }

   @Override
   public boolean canUse() {
      BaseLivingEntity target = this.mob.getAttackTarget();
      // The game also needs a path to the target; here any living target starts the goal.
      return target != null && target.isEntityAlive();
   }

   @Override
   public boolean canContinueToUse() {
      BaseLivingEntity target = this.mob.getAttackTarget();
      if (target == null || !target.isEntityAlive()) {
         return false;
      }
      return this.longMemory || !this.mob.getNavigator().noPath();
   }

   @Override
   public void start() {
      this.mob.getNavigator().tryMoveToEntity(this.mob.getAttackTarget(), this.speed);
   }

   @Override
   public void stop() {
      this.mob.getNavigator().clearPath();
   }

   @Override
   public void tick() {
      BaseLivingEntity target = this.mob.getAttackTarget();
      this.mob.getLookHelper().setLookPositionWithEntity(target, 30.0F, 30.0F);
      this.mob.getNavigator().tryMoveToEntity(target, this.speed);
      this.attackTime = Math.max(this.attackTime - 1, 0);
      this.checkAndPerformAttack(target, this.mob.getDistanceSqToEntity(target));
   }

   protected void checkAndPerformAttack(BaseLivingEntity enemy, double distToEnemySqr) {
      if (distToEnemySqr <= this.getAttackReachSqr(enemy) && this.attackTime <= 0) {
         this.attackTime = 20;
         this.mob.attackEntityAsMob(enemy);
      }
   }

   /** The squared reach: half of both widths plus a block and a half. */
   protected double getAttackReachSqr(BaseLivingEntity attackTarget) {
      // The game squares twice the mob's width and adds the target's width; this stub's reach
      // differs.
      double reach = (double)(this.mob.width + attackTarget.width) / 2.0D + 1.5D;
      return reach * reach;
   }
}
