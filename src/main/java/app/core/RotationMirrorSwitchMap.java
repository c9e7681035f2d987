/*
 * Assigns case indices to enum ordinals: 1, 2 and 3 for CLOCKWISE_90, CLOCKWISE_180 and
 * COUNTERCLOCKWISE_90 of Rotation, and 1 and 2 for LEFT_RIGHT and FRONT_BACK of Mirror. Other
 * constants keep 0, and a NoSuchFieldError for a missing constant is caught so initialisation
 * still finishes.
 */
package app.core;

// Maps RotationStep and MirrorAxis constants to switch case indices
public class RotationMirrorSwitchMap {
	static final int[] $SwitchMap$app$core$MirrorAxis;
	static final int[] $SwitchMap$app$core$RotationStep = new int[Rotation.values().length];

	static {
		try {
			$SwitchMap$app$core$RotationStep[Rotation.CLOCKWISE_90.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$app$core$RotationStep[Rotation.CLOCKWISE_180.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$app$core$RotationStep[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		// Assigned here, after the rotation entries, because this field has no initialiser.
		$SwitchMap$app$core$MirrorAxis = new int[Mirror.values().length];
		try {
			$SwitchMap$app$core$MirrorAxis[Mirror.LEFT_RIGHT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$app$core$MirrorAxis[Mirror.FRONT_BACK.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
