/*
 * Maps each Attachment constant's ordinal to a case number from 1 to 4 for use in switches. Each
 * assignment sits in its own try block, so a constant missing at runtime is skipped and its slot
 * keeps 0.
 */
package app.core;

public class FacingSwitchMap3 {
	static final int[] $SwitchMap$app$core$Attachment = new int[Attachment.values().length];

	static {
		try {
			$SwitchMap$app$core$Attachment[Attachment.NORTH.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			$SwitchMap$app$core$Attachment[Attachment.SOUTH.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			$SwitchMap$app$core$Attachment[Attachment.WEST.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			$SwitchMap$app$core$Attachment[Attachment.EAST.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
			;
		}
	}
}
