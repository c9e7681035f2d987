/*
 * Stores operator entries, created from JSON, keyed by each GameProfile's UUID string. Answers
 * permission level, player-limit bypass and name lookups.
 */
package app.core;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;

public class OpList extends StoredEntryList<GameProfile, OpEntry>
{
    public OpList(File file)
    {
        super(file);
    }
    @Override
    protected ValueHolder2<GameProfile> createEntry(JsonObject entryData)
    {
        return new OpEntry(entryData);
    }
    @Override
    public String[] getKeys()
    {
        // The array is sized to the entry count and filled in the map's iteration order.
        String[] astring = new String[this.getEntries().size()];
        int i = 0;

        for (OpEntry oplistentry : this.getEntries().values())
        {
            astring[i++] = oplistentry.getValue().getName();
        }

        return astring;
    }
    public int getOpPermissionLevel(GameProfile profile)
    {
        OpEntry oplistentry = this.get(profile);
        // A profile without an entry gets level 0.
        return oplistentry != null ? oplistentry.getLevel() : 0;
    }
    public boolean bypassesPlayerLimit(GameProfile profile)
    {
        OpEntry oplistentry = this.get(profile);
        // A profile without an entry does not bypass the limit.
        return oplistentry != null ? oplistentry.getBypassesPlayerLimit() : false;
    }
    @Override
    protected String keyOf(GameProfile obj)
    {
        // Keying by UUID means a later name change still finds the same entry.
        return obj.getId().toString();
    }
    /**
     * Case-insensitive linear scan over the entries; returns null when no name matches.
     */
    public GameProfile getProfileByName(String name)
    {
        for (OpEntry oplistentry : this.getEntries().values())
        {
            if (name.equalsIgnoreCase(oplistentry.getValue().getName()))
            {
                return oplistentry.getValue();
            }
        }

        return null;
    }
}
