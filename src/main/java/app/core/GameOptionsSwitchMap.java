/*
 * Builds, once at class initialization, a lookup from GameOptions.Options ordinals to the numbers
 * 1 to 19. Each listed option gets its own number in the order written, and any option not listed
 * keeps 0. Every assignment sits in its own try block, so an option missing from the enum at run
 * time skips only its own entry.
 */
package app.core;

/**
 * Maps option ordinals to the case numbers of a switch over the options.
 */
public class GameOptionsSwitchMap
{
    /**
     * Sized to the count of enum constants when the class loads, so every ordinal is a valid
     * index. Slots for unlisted options stay at 0, the default for a new int array.
     */
    static final int[] optionEnumArray = new int[GameOptions.Options.values().length];

    /**
     * Runs once, when the class is first initialized, so the array is filled before any reader can
     * use it.
     */
    static
    {
        try
        {
            optionEnumArray[GameOptions.Options.INVERT_MOUSE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
            // NoSuchFieldError is thrown when a named constant cannot be resolved at run time. It
            // is swallowed here so the remaining entries are still filled.
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.VIEW_BOBBING.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.ANAGLYPH.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.FBO_ENABLE.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.CHAT_COLOR.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.CHAT_LINKS.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.CHAT_LINKS_PROMPT.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.SNOOPER_ENABLED.ordinal()] = 8;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.USE_FULLSCREEN.ordinal()] = 9;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.ENABLE_VSYNC.ordinal()] = 10;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.USE_VBO.ordinal()] = 11;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.TOUCHSCREEN.ordinal()] = 12;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.FORCE_UNICODE_FONT.ordinal()] = 13;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.REDUCED_DEBUG_INFO.ordinal()] = 14;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.ENTITY_SHADOWS.ordinal()] = 15;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.SHOW_SUBTITLES.ordinal()] = 16;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.REALMS_NOTIFICATIONS.ordinal()] = 17;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            optionEnumArray[GameOptions.Options.ENABLE_WEAK_ATTACKS.ordinal()] = 18;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            // The last entry: the AUTO_JUMP slot holds 19, the highest number used. A reader that
            // gets 0 from the array has found none of the listed options.
            optionEnumArray[GameOptions.Options.AUTO_JUMP.ordinal()] = 19;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }
    }
}
