/*
 * Accepts a WoodType whose id is at least 4: id 4 passes and id 3 fails.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public final class MinLevelPredicate implements Predicate<WoodType>
{
    MinLevelPredicate() {}

    @Override
    public boolean apply(@Nullable WoodType type)
    {
        return type.getId() >= 4;
    }
}
