/*
 * Maps enum ordinals to case numbers starting at 1: Mirror LEFT_RIGHT and FRONT_BACK get 1 and 2,
 * and Rotation CLOCKWISE_180, COUNTERCLOCKWISE_90 and CLOCKWISE_90 get 1 to 3. Every other
 * constant keeps 0. Each store catches NoSuchFieldError, so a missing constant leaves its slot at
 * 0 instead of stopping class initialisation.
 */
package app.core;

/**
 * Ordinal lookup tables used by switches over {@link Mirror} and {@link Rotation}.
 */
public class MirrorRotationMap
{
    static final int[] SWITCH_MAP_ROTATION;
    static final int[] SWITCH_MAP_MIRROR = new int[Mirror.values().length];

    static
    {
        try
        {
            SWITCH_MAP_MIRROR[Mirror.LEFT_RIGHT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            SWITCH_MAP_MIRROR[Mirror.FRONT_BACK.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        SWITCH_MAP_ROTATION = new int[Rotation.values().length];

        try
        {
            SWITCH_MAP_ROTATION[Rotation.CLOCKWISE_180.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            SWITCH_MAP_ROTATION[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            SWITCH_MAP_ROTATION[Rotation.CLOCKWISE_90.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
