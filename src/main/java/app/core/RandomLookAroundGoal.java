/*
 * Turns the mob to a random yaw, choosing a new one every 40 to 99 ticks, while it has no attack
 * target and is on the ground, in water or lava, or levitating. The chosen angle is applied to the
 * move helper on every tick.
 */
package app.core;

public class RandomLookAroundGoal extends Goal {
    private final Mob2 mob;
    private float lookAngle;
    private int timer;

    public RandomLookAroundGoal(Mob2 slimeIn) {
        this.mob = slimeIn;
        this.setControlFlags(2);
    }

    @Override
    public boolean canUse() {
        return this.mob.getAttackTarget() == null && (this.mob.onGround || this.mob.isInWater() || this.mob.isInLava() || this.mob.isPotionActive(Effects.LEVITATION));
    }

    @Override
    public void tick() {
        --this.timer;
        // The timer starts at 0, so the first tick drops it to -1 and picks an angle at once.
        if (this.timer <= 0) {
            // nextInt(60) gives 0..59, so the next pick comes 40 to 99 ticks later; the angle is a
            // whole number from 0 to 359.
            this.timer = 40 + this.mob.getRandom().nextInt(60);
            this.lookAngle = (float)this.mob.getRandom().nextInt(360);
        }

        ((TurnAndMoveGoal)this.mob.getMoveHelper()).setRotation(this.lookAngle, false);
    }
}
