/*
 * For any state container, supplies a new FalsePredicate built around this provider as its
 * block-state predicate.
 */
package app.core;

import com.google.common.base.Predicate;

public final class StatePredicateProvider implements BlockMatcher
{
    StatePredicateProvider()
    {
    }

    @Override
    public Predicate<BlockState> getPredicate(StateContainer blockStateContainer)
    {
        return new FalsePredicate(this);
    }
}
