/*
 * Holds a lookup table, filled once when the class loads, that maps each BrickVariant ordinal to a
 * case number from 1 to 5 for switches.
 */
package app.core;

public class BrickVariantMap {
    // Case index of each variant for switches over BrickVariant.
    static final int[] $SwitchMap$app$core$BrickVariant = new int[BrickVariant.values().length];

    static {
        // If a named constant is missing from BrickVariant at run time, NoSuchFieldError is
        // caught, so its slot stays 0 and matches no case.
        try {
            $SwitchMap$app$core$BrickVariant[BrickVariant.COBBLESTONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$BrickVariant[BrickVariant.STONEBRICK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$BrickVariant[BrickVariant.MOSSY_STONEBRICK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$BrickVariant[BrickVariant.CRACKED_STONEBRICK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$BrickVariant[BrickVariant.CHISELED_STONEBRICK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
