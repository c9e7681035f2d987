/*
 * Accepts a score only when its player name is present and does not begin with "#"; "#hidden" is
 * rejected.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class NonTagPredicate implements Predicate<Score>
{
    final InGameHud outer;

    NonTagPredicate(InGameHud outer)
    {
        this.outer = outer;
    }

    @Override
    public boolean apply(@Nullable Score score)
    {
        return score.getPlayerName() != null && !score.getPlayerName().startsWith("#");
    }
}
