/*
 * Holds a lookup table from Rotation ordinals to the case numbers 1 to 4, filled once when the
 * class is initialized.
 */
package app.core;

public class RotationSwitchMap
{
    // Maps each rotation's ordinal to its switch case index
    static final int[] ROTATION = new int[Rotation.values().length];

    /**
     * Each entry is set in its own try block, so a NoSuchFieldError for one constant leaves that
     * slot at 0 without stopping the rest. Ordinals not listed here also stay 0.
     */
    static
    {
        try
        {
            ROTATION[Rotation.NONE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            ROTATION[Rotation.CLOCKWISE_90.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            ROTATION[Rotation.CLOCKWISE_180.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            ROTATION[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
