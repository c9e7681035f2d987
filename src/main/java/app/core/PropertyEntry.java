/*
 * Holds one entry of a Scoreboard: a fixed key and criteria, plus a display name and a state that
 * can change. The display name starts out equal to the key, and the state starts from the
 * criteria's render type. Each setter stores the new value first and then calls
 * owner.onEntryChanged with this entry, so the owner sees the updated value.
 */
package app.core;

public class PropertyEntry
{
    private final Scoreboard owner;
    private final String key;
    private final ScoreCriteria type;
    private Identifier2 state;
    private String displayName;

    public PropertyEntry(Scoreboard owner, String key, ScoreCriteria criteria)
        {
            this.owner = owner;
            this.key = key;
            this.type = criteria;
            this.displayName = key;
            this.state = criteria.getRenderType();
        }

    public Scoreboard getOwner()
    {
        return this.owner;
    }

    public String getKey()
    {
        return this.key;
    }

    public ScoreCriteria getType()
    {
        return this.type;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    public void setDisplayName(String name)
    {
        this.displayName = name;
        this.owner.onEntryChanged(this);
    }

    public Identifier2 getState()
    {
        return this.state;
    }

    public void setState(Identifier2 newState)
    {
        this.state = newState;
        this.owner.onEntryChanged(this);
    }
}
