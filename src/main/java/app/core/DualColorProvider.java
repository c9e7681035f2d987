/*
 * Returns one fixed tint value when both world and position are given, and a different fixed value
 * when either is null.
 */
package app.core;

import javax.annotation.Nullable;

public final class DualColorProvider implements BlockColorProvider
{
    DualColorProvider()
    {
    }

    @Override
    public int colorMultiplier(BlockState state, @Nullable BlockAccess world, @Nullable BlockPos pos, int tintIndex)
    {
        return world != null && pos != null ? 2129968 : 7455580;
    }
}
