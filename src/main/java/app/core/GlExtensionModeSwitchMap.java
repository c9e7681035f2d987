/*
 * Assigns case indices 1, 2 and 3 to the BASE, ARB and EXT ordinals. Any other constant keeps 0,
 * and a missing constant is skipped instead of failing class initialisation.
 */
package app.core;

// Maps GlExtensionMode constants to switch case indices
public class GlExtensionModeSwitchMap {
	static final int[] $SwitchMap$app$core$GlExtensionMode = new int[GlExtensionMode.values().length];

	static {
		try {
			$SwitchMap$app$core$GlExtensionMode[GlExtensionMode.BASE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$app$core$GlExtensionMode[GlExtensionMode.ARB.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$app$core$GlExtensionMode[GlExtensionMode.EXT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
	}
}
