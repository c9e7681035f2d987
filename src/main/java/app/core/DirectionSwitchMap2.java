package app.core;

public class DirectionSwitchMap2 {
	// Maps Direction constants to the case numbers of a switch over them.
	static final int[] $SwitchMap$app$core$Direction = new int[Direction.values().length];

	static {
		// Each catch leaves a missing constant's slot at 0, which no case uses. UP and DOWN also
		// stay 0.
		try {
			$SwitchMap$app$core$Direction[Direction.SOUTH.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$core$Direction[Direction.NORTH.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$core$Direction[Direction.WEST.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$core$Direction[Direction.EAST.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
