/*
 * A Guava predicate that accepts every direction except DOWN. A null input is not equal to DOWN,
 * so it is accepted.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public final class NotDownPredicate implements Predicate<Direction>
{
    NotDownPredicate()
    {
    }

    /**
     * Applies this predicate to the given input.
     */
    @Override
    public boolean apply(@Nullable Direction direction)
    {
        return direction != Direction.DOWN;
    }
}
