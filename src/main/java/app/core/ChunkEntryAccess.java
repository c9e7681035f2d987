/*
 * Declares how entries tied to a player are added, looked up (possibly null) and keyed.
 */
package app.core;

import javax.annotation.Nullable;

public interface ChunkEntryAccess
{
    void addEntries(AbstractPlayer player);

    @Nullable
    CompoundTag findEntry(AbstractPlayer player);

    String[] getKeys();
}
