/*
 * Makes a mob fly instead of walk, on top of MobEntity's movement. Fall damage and fall-state
 * tracking do nothing, and isOnLadder always returns false. moveWithHeading pushes along all three
 * axes, then decays the motion by a drag chosen from the medium the entity is in. After moving, it
 * updates the limb-swing animation from the horizontal distance covered since the previous
 * position.
 */
package app.core;

import net.minecraft.world.World;

public abstract class AbstractFlyingEntity extends MobEntity {

    public AbstractFlyingEntity(World world) {
        super(world);
    }

    @Override
    public void onFall(float distance, float damageMultiplier) {
    }

    @Override
    protected void updateFallState(double distance, boolean onGround, BlockState state, BlockPos pos) {
    }

    @Override
    public void moveWithHeading(float strafe, float forward, float up) {
        // Water and lava both use the small fixed acceleration 0.02 with strong drag: motion keeps
        // about 80% per tick in water and 50% in lava.
        if (isInWater()) {
            moveRelative(strafe, forward, up, 0.02F);
            moveEntity(TargetKind.SELF, motionX, motionY, motionZ);
            motionX *= 0.800000011920929D;
            motionY *= 0.800000011920929D;
            motionZ *= 0.800000011920929D;
        } else if (isInLava()) {
            moveRelative(strafe, forward, up, 0.02F);
            moveEntity(TargetKind.SELF, motionX, motionY, motionZ);
            motionX *= 0.5D;
            motionY *= 0.5D;
            motionZ *= 0.5D;
        } else {
            // In air the drag factor is 0.91. On ground it is the slipperiness of the block under
            // the bounding box's bottom, times 0.91.
            float friction = 0.91F;

            if (onGround) {
                friction = world.getBlockState(new BlockPos(MathHelper.floor(posX),
                        MathHelper.floor(getEntityBoundingBox().minY) - 1, MathHelper.floor(posZ))).getBlock()
                        .slipperiness * 0.91F;
            }

            // Acceleration is scaled by the inverse cube of drag so ground speed stays similar
            // across surfaces. Example: slipperiness 0.6 gives friction 0.546, whose cube is about
            // 0.1628, so the scale is about 1.0 and the acceleration is 0.1.
            float accelerationScale = 0.16277136F / (friction * friction * friction);
            moveRelative(strafe, forward, up, onGround ? 0.1F * accelerationScale : 0.02F);
            friction = 0.91F;

            if (onGround) {
                friction = world.getBlockState(new BlockPos(MathHelper.floor(posX),
                        MathHelper.floor(getEntityBoundingBox().minY) - 1, MathHelper.floor(posZ))).getBlock()
                        .slipperiness * 0.91F;
            }

            moveEntity(TargetKind.SELF, motionX, motionY, motionZ);
            motionX *= (double) friction;
            motionY *= (double) friction;
            motionZ *= (double) friction;
        }

        prevLimbSwingAmount = limbSwingAmount;
        double deltaX = posX - prevPosX;
        double deltaZ = posZ - prevPosZ;
        // Horizontal speed times 4 drives the swing, capped at 1. limbSwingAmount then moves 40%
        // of the way toward it each tick.
        float swingAmount = MathHelper.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 4.0F;

        if (swingAmount > 1.0F) {
            swingAmount = 1.0F;
        }

        limbSwingAmount += (swingAmount - limbSwingAmount) * 0.4F;
        limbSwing += limbSwingAmount;
    }

    @Override
    public boolean isOnLadder() {
        return false;
    }

}
