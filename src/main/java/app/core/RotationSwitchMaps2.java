/*
 * Builds ordinal-indexed lookup tables for Mirror and Rotation that map chosen constants to case
 * numbers starting at 1 for int switches. A NoSuchFieldError from any single constant is caught,
 * leaving that slot at 0. Rotation constants not listed also stay 0.
 */
package app.core;

public class RotationSwitchMaps2
{
    static final int[] ROTATION_LOOKUP;
    static final int[] MIRROR_LOOKUP = new int[Mirror.values().length];

    static
    {
        try
{
            MIRROR_LOOKUP[Mirror.LEFT_RIGHT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
{
            ;
        }

        try
{
            MIRROR_LOOKUP[Mirror.FRONT_BACK.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
{
            ;
        }

        // Only three rotations get numbers; any other Rotation ordinal reads 0.
        ROTATION_LOOKUP = new int[Rotation.values().length];

        try
{
            ROTATION_LOOKUP[Rotation.CLOCKWISE_180.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
{
            ;
        }

        try
{
            ROTATION_LOOKUP[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
{
            ;
        }

        try
{
            ROTATION_LOOKUP[Rotation.CLOCKWISE_90.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
{
            ;
        }
    }
}
