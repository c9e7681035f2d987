/*
 * Goal for a ghast that keeps its body yaw pointed along its motion, or at its attack target when
 * it has one. shouldExecute always returns true, so updateRotation runs whenever the goal is
 * active.
 */
package app.core;

public class LookAtTargetTask extends Goal {
    private final Ghast entity;

    public LookAtTargetTask(Ghast ghastIn) {
        this.entity = ghastIn;
        setMutexBits(2);
    }

    @Override
    public boolean shouldExecute() {
        return true;
    }

    @Override
    public void updateRotation() {
        if (this.entity.getAttackTarget() == null) {
            // Face the direction of movement
            this.entity.rotationYaw = -((float) MathHelper.atan2(this.entity.motionX, this.entity.motionZ)) * 57.295776f;
            this.entity.renderYawOffset = this.entity.rotationYaw;
            return;
        }
        LivingEntity livingentity = this.entity.getAttackTarget();
        double maxDistance = 64.0d;
        // 4096 is 64 squared
        if (livingentity.getDistanceSq(this.entity) < 4096.0d) {
            double deltaX = livingentity.posX - this.entity.posX;
            double deltaZ = livingentity.posZ - this.entity.posZ;
            // Negated atan2 of the offsets, times 180/pi, gives the yaw toward the target in
            // degrees; a target 64 or more blocks away leaves the yaw unchanged.
            this.entity.rotationYaw = -((float) MathHelper.atan2(deltaX, deltaZ)) * 57.295776f;
            this.entity.renderYawOffset = this.entity.rotationYaw;
        }
    }
}
