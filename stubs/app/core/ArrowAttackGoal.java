// Stand-in for the game's ranged attack goal of mobs that shoot without a bow (snow golems, llamas, the wither):
// within range and in sight of its target, the mob attacks it once each interval.
package app.core;

public class ArrowAttackGoal extends Goal {
   private final MobEntity mob;
   private final PlayerMoveListener shooter;
   private final double speed;
   private final int interval;
   private final float maxDistance;
   private int cooldown = -1;

   public ArrowAttackGoal(PlayerMoveListener shooter, double speed, int interval, float maxDistance) {
      this.shooter = shooter;
      this.mob = (MobEntity)shooter;
      this.speed = speed;
      this.interval = interval;
      this.maxDistance = maxDistance;
      this.setMutexBits(3);
   }

   @Override
   public boolean shouldExecute() {
      return this.mob.getAttackTarget() != null && this.mob.getAttackTarget().isEntityAlive();
   }

   @Override
   public void resetTask() {
      this.cooldown = -1;
   }

   @Override
   public void updateTask() {
      BaseLivingEntity target = this.mob.getAttackTarget();
      double distanceSq = this.mob.getDistanceSq(target.posX, target.posY, target.posZ);
      boolean visible = this.mob.getSenses().canSee(target);
      if (distanceSq <= (double)(this.maxDistance * this.maxDistance) && visible) {
         this.mob.getNavigator().clearPath();
      } else {
         this.mob.getNavigator().tryMoveToEntityLiving(target, this.speed);
      }
      if (--this.cooldown <= 0 && visible && distanceSq <= (double)(this.maxDistance * this.maxDistance)) {
         float distance = MathHelper.sqrt(distanceSq) / this.maxDistance;
         this.shooter.onMove(target, MathHelper.clamp(distance, 0.1F, 1.0F));
         this.cooldown = this.interval;
      } else if (this.cooldown < 0) {
         this.cooldown = this.interval;
      }
   }
}
