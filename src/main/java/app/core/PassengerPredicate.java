/*
 * Placement check that passes only when a killer player is absent if wantEmpty is set, or present
 * if it is not.
 */
package app.core;

import java.util.Random;

public class PassengerPredicate implements RandomPlacement
{
    final boolean wantEmpty;

    public PassengerPredicate(boolean empty)
    {
        wantEmpty = empty;
    }

    @Override
    public boolean canPlace(Random rand, LootContext context)
    {
        boolean hasPlayer = context.getKillerPlayer() != null;
        return hasPlayer == !wantEmpty;
    }
}
