/*
 * Fills a static int table once, at class load, giving DOWN, UP, NORTH, SOUTH, WEST and EAST the
 * values 1 to 6 at their ordinal positions. Code can then index the table with a Direction's
 * ordinal and branch on the small number, while any other ordinal reads 0.
 */
package app.core;

// Maps Direction ordinals to switch case indices
public class DirectionSwitchMap7
{
    static final int[] switchMap = new int[Direction.values().length];

    static
    {
        // A constant absent at run time raises NoSuchFieldError. Catching it leaves that one slot
        // at 0 and lets the rest of the table fill.
        try
        {
            switchMap[Direction.DOWN.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            switchMap[Direction.UP.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            switchMap[Direction.NORTH.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            switchMap[Direction.SOUTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            switchMap[Direction.WEST.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            switchMap[Direction.EAST.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }
    }
}
