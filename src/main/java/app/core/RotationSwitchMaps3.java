/*
 * Builds lookup tables, indexed by enum ordinal, that turn Rotation, Mirror and Direction
 * constants into small case numbers starting at 1. Entries for constants that are not listed stay
 * 0, Java's default for a new int array.
 */
package app.core;

// Case indices for switch statements over Rotation, Mirror and Direction.
public class RotationSwitchMaps3
{
    static final int[] rotationCases;
    static final int[] mirrorCases;
    /**
     * This array is sized in its field initializer, which runs before the static block fills it.
     */
    static final int[] directionCases = new int[Direction.values().length];

    static
    {
        // Each assignment has its own catch for NoSuchFieldError. A constant missing at run time
        // then leaves only its own slot at 0 and class initialization does not fail.
        try
        {
            directionCases[Direction.UP.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            directionCases[Direction.NORTH.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            directionCases[Direction.SOUTH.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            directionCases[Direction.WEST.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            directionCases[Direction.EAST.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }

        mirrorCases = new int[Mirror.values().length];

        try
        {
            mirrorCases[Mirror.LEFT_RIGHT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            mirrorCases[Mirror.FRONT_BACK.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        rotationCases = new int[Rotation.values().length];

        try
        {
            // Lookup goes by ordinal: rotationCases[Rotation.CLOCKWISE_180.ordinal()] reads back
            // as case 1.
            rotationCases[Rotation.CLOCKWISE_180.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            rotationCases[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            rotationCases[Rotation.CLOCKWISE_90.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
