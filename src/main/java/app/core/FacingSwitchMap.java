/*
 * Maps each Direction ordinal to a small case number, UP 1 through EAST 5; any direction not
 * assigned keeps 0.
 */
package app.core;

// Case indices for switch statements over Direction.
public class FacingSwitchMap
{
    static final int[] facings = new int[Direction.values().length];

    static
    {
        // Each assignment has its own try, so a constant missing at runtime (NoSuchFieldError)
        // skips only that entry.
        try
        {
            facings[Direction.UP.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            facings[Direction.NORTH.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            facings[Direction.SOUTH.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            facings[Direction.WEST.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            facings[Direction.EAST.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
