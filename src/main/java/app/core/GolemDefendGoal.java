/*
 * Targeting goal for a ParrotEntity that picks the nearest AbstractPlayer. It runs only while the
 * owner is not sitting and at least one ParrotEntity in the owner's box, grown by 8, 4 and 8, is
 * sitting.
 */
package app.core;

import com.google.common.base.Predicate;

public class GolemDefendGoal extends NearestTargetGoal3<AbstractPlayer>
{
    final ParrotEntity owner;

    public GolemDefendGoal(ParrotEntity owner_)
    {
        super(owner_, AbstractPlayer.class, 20, true, true, (Predicate)null);
        this.owner = owner_;
    }

    /**
     * Returns whether this goal should begin execution.
     */
    @Override
    public boolean shouldExecute()
    {
        if (this.owner.isSitting())
        {
            return false;
        }
        else
        {
            if (super.shouldExecute())
            {
                for (ParrotEntity entityparrot : this.owner.world.<ParrotEntity>getEntities(ParrotEntity.class, this.owner.getBoundingBox().grow(8.0D, 4.0D, 8.0D)))
                {
                    if (entityparrot.isSitting())
                    {
                        return true;
                    }
                }
            }

            // Any refusal, including the parent's, clears the owner's attack target, so no earlier
            // target is kept.
            this.owner.setAttackTarget((BaseLivingEntity)null);
            return false;
        }
    }

    @Override
    protected double getFollowRange()
    {
        // Halves the parent's range; a parent range of 16 gives 8.
        return super.getFollowRange() * 0.5D;
    }
}
