/*
 * Accepts a non-null player only when the enderman of the owning FindPlayerGoal reports that it
 * can target that player. The goal's field is read on each call.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class OwnerFilterPredicate implements Predicate<AbstractPlayer>
{
    final FindPlayerGoal owner;

    OwnerFilterPredicate(FindPlayerGoal owner)
    {
        this.owner = owner;
    }

    /**
     * Applies this predicate to the given input.
     */
    @Override
    public boolean apply(@Nullable AbstractPlayer player)
    {
        return player != null && this.owner.enderman.canTarget(player);
    }
}
