package app.core;

/**
 * Maps {@link SlotType} constants to switch case indices.
 */
public class HandArmorSwitchMap {
	static final int[] SLOT_TYPE_CASES = new int[EquipmentSlotType.values().length];

	static {
		// NoSuchFieldError is swallowed, so a missing constant leaves its entry at 0.
		try {
			SLOT_TYPE_CASES[EquipmentSlotType.HAND.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			SLOT_TYPE_CASES[EquipmentSlotType.ARMOR.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
