/*
 * Builds a table from UseAction ordinals to case numbers 1 to 5 for NONE, EAT, DRINK, BLOCK and
 * BOW. Each entry is set in its own try, so a constant missing at run time leaves that slot at 0
 * instead of failing class loading.
 */
package app.core;

public class UseActionMapper
{
    static final int[] $SwitchMap$app$core$UseAction = new int[UseAction.values().length];

    static
    {
        try
        {
            $SwitchMap$app$core$UseAction[UseAction.NONE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$app$core$UseAction[UseAction.EAT.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$app$core$UseAction[UseAction.DRINK.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$app$core$UseAction[UseAction.BLOCK.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$app$core$UseAction[UseAction.BOW.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
