/*
 * Stores whitelisted game profiles in a file-backed entry list, keyed by profile UUID string and
 * rebuilt from JSON through UserProfileEntry. The lookups read the stored entries: membership by
 * profile, all player names, and a profile by name ignoring case.
 */
package app.core;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class ProfileWhitelist extends StoredEntryList<GameProfile, UserProfileEntry>
{
    public ProfileWhitelist(File vanillaSaveFile)
    {
	super(vanillaSaveFile);
    }

    @Override
    protected ValueHolder2<GameProfile> createEntry(JsonObject entryData)
    {
	return new UserProfileEntry(entryData);
    }

    public boolean isWhitelisted(GameProfile profile)
    {
	return this.contains(profile);
    }

    @Override
    public String[] getKeys()
    {
	// The for-update clause runs after each body step, so the entry the body just read fills the
	// next slot. Slot order follows the iteration order of the entries map's values.
	String[] astring = new String[getEntries().size()];
	int i = 0;
	UserProfileEntry entry;

	for (Iterator iterator = getEntries().values().iterator(); iterator
		.hasNext(); astring[i++] = entry.getValue().getName())
	{
	    entry = (UserProfileEntry) iterator.next();
	}

	return astring;
    }

    @Override
    protected String keyOf(GameProfile value)
    {
	// Entries are keyed by UUID string, so two profiles with the same name but different ids count
	// as separate entries.
	return value.getId().toString();
    }

    public GameProfile getProfileByName(String username)
    {
	UserProfileEntry entry;

	for (Iterator iterator = getEntries().values().iterator(); iterator
		.hasNext();)
	{
	    entry = (UserProfileEntry) iterator.next();
	    // "Steve" matches "steve". The first match found is returned, and null comes back if no
	    // name matches.
	    if (username.equalsIgnoreCase(entry.getValue().getName()))
	    {
		return entry.getValue();
	    }
	}

	return null;
    }
}
