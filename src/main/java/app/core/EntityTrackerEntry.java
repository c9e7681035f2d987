/*
 * Holds an id, a fixed block position and two mutable integers, of which level is capped at 10
 * when set.
 */
package app.core;

public class EntityTrackerEntry
{
    private final int id;
    private final BlockPos location;
    private int level;
    private int value;

    public EntityTrackerEntry(int i, BlockPos block)
    {
        this.id = i;
        this.location = block;
    }

    public BlockPos getLocation()
    {
        return this.location;
    }

    public void setLevel(int level)
    {
        // Values above 10 are clamped to 10; zero and negative values are stored unchanged.
        if (level > 10)
        {
            level = 10;
        }

        this.level = level;
    }

    public int getLevel()
    {
        return this.level;
    }

    public void setValue(int b)
    {
        this.value = b;
    }

    public int getValue()
    {
        return this.value;
    }
}
