package app.core;

public class DirectionSwitchMap6 {
    static final int[] CHECK_DIRECTION_TO_AXIS_ORDINAL_LOOKUP;

    static {
        CHECK_DIRECTION_TO_AXIS_ORDINAL_LOOKUP = new int[Direction.values().length];

        try {
            DirectionSwitchMap6.CHECK_DIRECTION_TO_AXIS_ORDINAL_LOOKUP[Direction.EAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            DirectionSwitchMap6.CHECK_DIRECTION_TO_AXIS_ORDINAL_LOOKUP[Direction.WEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            DirectionSwitchMap6.CHECK_DIRECTION_TO_AXIS_ORDINAL_LOOKUP[Direction.SOUTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            DirectionSwitchMap6.CHECK_DIRECTION_TO_AXIS_ORDINAL_LOOKUP[Direction.NORTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            DirectionSwitchMap6.CHECK_DIRECTION_TO_AXIS_ORDINAL_LOOKUP[Direction.DOWN.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            DirectionSwitchMap6.CHECK_DIRECTION_TO_AXIS_ORDINAL_LOOKUP[Direction.UP.ordinal()] = 6;
        }
        catch (NoSuchFieldError e){
        }
    }
}
