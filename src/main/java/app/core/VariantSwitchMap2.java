/*
 * Builds, once at class initialization, an int array indexed by ElementUsage ordinal in which
 * NORMAL, COLOR and UV hold 1, 2 and 3 and every other slot holds 0.
 */
package app.core;

/**
 * Ordinal lookup table used by switches over {@link VertexElementUsage}.
 */
public class VariantSwitchMap2
{
    static final int[] $SwitchMap$b$VertexElementUsage = new int[ElementUsage.values().length];

    static
    {
        // Each assignment has its own catch, so a constant absent at run time leaves only its own
        // slot at 0.
        try
        {
            $SwitchMap$b$VertexElementUsage[ElementUsage.NORMAL.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            $SwitchMap$b$VertexElementUsage[ElementUsage.COLOR.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            $SwitchMap$b$VertexElementUsage[ElementUsage.UV.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }
    }
}
