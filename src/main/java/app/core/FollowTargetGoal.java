/*
 * AI goal that moves a mob toward a spot found near its attack target while that target stays
 * within a set distance. canUse stores the target and a destination, and start issues the move.
 * The goal then continues until the path ends, the target dies or it leaves range.
 */
package app.core;

public class FollowTargetGoal extends Goal {
   private final MobEntity entity;
   private BaseLivingEntity target;
   private double targetX;
   private double targetY;
   private double targetZ;
   private final double speed;
   private final float maxDistance;

   public FollowTargetGoal(MobEntity fleeingEntityIn, double speedIn, float distanceIn) {
      this.entity = fleeingEntityIn;
      this.speed = speedIn;
      this.maxDistance = distanceIn;
      this.setMutexBits(1);
   }

   @Override
   public boolean canUse() {
      this.target = this.entity.getAttackTarget();
      if (this.target == null) {
         return false;
      } else if (this.target.getDistanceSq(this.entity) > this.maxDistance * this.maxDistance) {
         return false;
      } else {
         Vec3 vec = SpawnFinder.findSpawnRelative(this.entity, 16, 7, new Vec3(this.target.posX, this.target.posY, this.target.posZ));
         // If no usable spot is found near the target, the goal does not start.
         if (vec == null) {
            return false;
         } else {
            this.targetX = vec.xCoord;
            this.targetY = vec.yCoord;
            this.targetZ = vec.zCoord;
            return true;
         }
      }
   }

   @Override
   public boolean canContinueToUse() {
      return !this.entity.getNavigator().noPath() && this.target.isEntityAlive() && this.target.getDistanceSq(this.entity) < this.maxDistance * this.maxDistance;
   }

   @Override
   public void stop() {
      // After the target is cleared, canContinueToUse depends on canUse running again first to set
      // a new one.
      this.target = null;
   }

   @Override
   public void start() {
      this.entity.getNavigator().tryMoveToXYZ(this.targetX, this.targetY, this.targetZ, this.speed);
   }
}
