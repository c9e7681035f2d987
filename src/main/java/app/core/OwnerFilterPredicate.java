package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class OwnerFilterPredicate implements Predicate<AbstractPlayer>
{
    final NearestTargetGoal2 owner;

    OwnerFilterPredicate(NearestTargetGoal2 owner)
    {
        this.owner = owner;
    }

    /**
     * Applies this predicate to the given input.
     */
    @Override
    public boolean apply(@Nullable AbstractPlayer player)
    {
        // Null is rejected first, so canTarget on owner.mob3 never receives null.
        return player != null && this.owner.mob3.canTarget(player);
    }
}
