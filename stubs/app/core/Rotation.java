// Stand-in for the game's quarter-turn rotations about the vertical axis.
package app.core;

public enum Rotation {
   NONE,
   CLOCKWISE_90,
   CLOCKWISE_180,
   COUNTERCLOCKWISE_90;

   public Direction rotate(Direction facing) {
      if (facing.isVertical()) {
         return facing;
      }
      switch (this) {
         case CLOCKWISE_90:
            return facing.rotateY();
         case CLOCKWISE_180:
            return facing.getOpposite();
         case COUNTERCLOCKWISE_90:
            return facing.rotateCounterClockwise();
         default:
            return facing;
      }
   }
}
