/*
 * Steers one mob toward the move helper's target point by adding to its velocity on every update.
 * Movement and facing are applied to the owner, passed first, while the base helper is built
 * around the second argument. The helper stops at the target and switches to the wait state.
 */
package app.core;

public class MoveToEntityHelper extends MoveHelper {
   final MobEntity entity2;

   public MoveToEntityHelper(MobEntity owner, MobEntity entitylivingIn) {
      super(entitylivingIn);
      this.entity2 = owner;
   }

   @Override
   public void onUpdateMoveHelper() {
      if (this.state == MoveControlState.MOVE_TO) {
         double dx = this.targetX - this.entity2.posX;
         double dy = this.targetY - this.entity2.posY;
         double dz = this.targetZ - this.entity2.posZ;
         // Squared distance, then its square root, so distance is the straight-line length; it
         // also normalises the direction below.
         double distance = dx * dx + dy * dy + dz * dz;
         distance = MathHelper.sqrt(distance);
         // Arrival is judged against the bounding box size, not zero. On arrival the state flips
         // to WAIT and velocity is halved on all three axes, so later updates do nothing until a
         // new target is set.
         if (distance < this.entity2.getBoundingBox().getSize()) {
            this.state = MoveControlState.WAIT;
            this.entity2.motionX *= 0.5D;
            this.entity2.motionY *= 0.5D;
            this.entity2.motionZ *= 0.5D;
         } else {
            // Adds 0.05 × speed per update along the unit vector toward the target. Example:
            // target 10 blocks due east at speed 1 gives dx/distance = 1, so motionX grows by 0.05
            // on each tick.
            this.entity2.motionX += dx / distance * 0.05D * this.speed;
            this.entity2.motionY += dy / distance * 0.05D * this.speed;
            this.entity2.motionZ += dz / distance * 0.05D * this.speed;
            if (this.entity2.getAttackTarget() == null) {
               // With no attack target, the mob faces along its own velocity: atan2(x, z) is
               // negated and converted from radians to degrees. The body yaw is kept equal to that
               // value.
               this.entity2.rotationYaw = -((float)MathHelper.atan2(this.entity2.motionX, this.entity2.motionZ)) * (180F / (float)Math.PI);
               this.entity2.renderYawOffset = this.entity2.rotationYaw;
            } else {
               // With an attack target, yaw instead points horizontally at that target, so the mob
               // can look at it while moving elsewhere.
               double targetDx = this.entity2.getAttackTarget().posX - this.entity2.posX;
               double targetDz = this.entity2.getAttackTarget().posZ - this.entity2.posZ;
               this.entity2.rotationYaw = -((float)MathHelper.atan2(targetDx, targetDz)) * (180F / (float)Math.PI);
               this.entity2.renderYawOffset = this.entity2.rotationYaw;
            }
         }

      }
   }
}
