/*
 * Groups a block position, its block state and a compound tag, which may be null, in final fields.
 */
package app.core;

import javax.annotation.Nullable;

public class TrackedPacketEntry
{
    public final BlockPos owner;
    public final BlockState payload;
    public final CompoundTag target;

    public TrackedPacketEntry(BlockPos pos, BlockState state, @Nullable CompoundTag tag)
    {
        owner = pos;
        payload = state;
        target = tag;
    }
}
