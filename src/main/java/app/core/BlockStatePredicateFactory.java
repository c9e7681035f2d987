/*
 * Supplies BlockMatcher predicates by wrapping this factory in a new AcceptAllPredicate for each
 * call, whatever state container is passed in.
 */
package app.core;

import com.google.common.base.Predicate;

public final class BlockStatePredicateFactory implements BlockMatcher
{
    BlockStatePredicateFactory() {}
    @Override
    public Predicate<BlockState> getPredicate(StateContainer state)
    {
        return new AcceptAllPredicate(this);
    }
}
