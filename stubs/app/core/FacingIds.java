// Stand-in for the indexes of a box's six bounds (min x, y, z; max x, y, z) in a bounds array,
// one per direction.
package app.core;

public class FacingIds {
   public static final int downId = Direction.DOWN.ordinal();
   public static final int upId = Direction.UP.ordinal();
   public static final int northId = Direction.NORTH.ordinal();
   public static final int southId = Direction.SOUTH.ordinal();
   public static final int westId = Direction.WEST.ordinal();
   public static final int eastId = Direction.EAST.ordinal();
}
