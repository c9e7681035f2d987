/*
 * Parrot melee goal that strikes within reach and flaps in the zone out to twice the reach, using
 * attackTime as a 20-tick countdown.
 */
package app.core;

public class MeleeAttackGoal2 extends MeleeAttackGoal
{
    final ParrotEntity owner;

    public MeleeAttackGoal2(ParrotEntity parrot)
    {
        super(parrot, 1.25D, true);
        this.owner = parrot;
    }

    @Override
    protected void checkAndPerformAttack(BaseLivingEntity enemy, double distToEnemySqr)
    {
        double d0 = this.getAttackReachSqr(enemy);

        // Example: a target width of 0.6 gives a squared reach of 4.6, so a squared distance of 4
        // attacks, 6 is in the flapping zone, and 10 resets.
        if (distToEnemySqr <= d0 && this.attackTime <= 0)
        {
            this.attackTime = 20;
            this.mob.attackEntityAsMob(enemy);
            this.owner.setFlapping(false);
        }
        else if (distToEnemySqr <= d0 * 2.0D)
        {
            if (this.attackTime <= 0)
            {
                this.owner.setFlapping(false);
                this.attackTime = 20;
            }

            // Flapping and the fly sound start once attackTime falls to 10 or below.
            if (this.attackTime <= 10)
            {
                this.owner.setFlapping(true);
                this.owner.playFlySound();
            }
        }
        else
        {
            this.attackTime = 20;
            this.owner.setFlapping(false);
        }
    }

    /**
     * Resets the task's internal state.
     */
    @Override
    public void stop()
    {
        this.owner.setFlapping(false);
        super.stop();
    }

    @Override
    protected double getAttackReachSqr(BaseLivingEntity attackTarget)
    {
        // 4 plus the width is used directly as the squared reach, with no squaring.
        return (double)(4.0F + attackTarget.width);
    }
}
