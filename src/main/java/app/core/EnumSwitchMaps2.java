package app.core;

public class EnumSwitchMaps2 {
    static final int[] $SwitchMap$app$core$LeverOrientation;
    static final int[] $SwitchMap$app$core$Rotation;
    static final int[] $SwitchMap$app$core$Axis;
    static final int[] $SwitchMap$app$core$Facing = new int[Direction.values().length];

    static {
        try {
            $SwitchMap$app$core$Facing[Direction.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Facing[Direction.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Facing[Direction.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Facing[Direction.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Facing[Direction.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Facing[Direction.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$Axis = new int[Axis.values().length];
        try {
            $SwitchMap$app$core$Axis[Axis.X.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Axis[Axis.Z.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$Rotation = new int[Rotation.values().length];
        try {
            $SwitchMap$app$core$Rotation[Rotation.CLOCKWISE_180.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Rotation[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$Rotation[Rotation.CLOCKWISE_90.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$LeverOrientation = new int[LeverOrientation.values().length];
        try {
            $SwitchMap$app$core$LeverOrientation[LeverOrientation.EAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$LeverOrientation[LeverOrientation.WEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$LeverOrientation[LeverOrientation.SOUTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$LeverOrientation[LeverOrientation.NORTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$LeverOrientation[LeverOrientation.UP_Z.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$LeverOrientation[LeverOrientation.UP_X.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$LeverOrientation[LeverOrientation.DOWN_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$LeverOrientation[LeverOrientation.DOWN_Z.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
