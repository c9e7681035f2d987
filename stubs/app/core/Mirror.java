// Stand-in for the game's mirrorings across the north-south or east-west plane.
package app.core;

public enum Mirror {
   NONE,
   LEFT_RIGHT,
   FRONT_BACK;

   public Direction mirror(Direction facing) {
      if (this == FRONT_BACK && facing.getAxis() == Axis.X || this == LEFT_RIGHT && facing.getAxis() == Axis.Z) {
         return facing.getOpposite();
      }
      return facing;
   }

   public Rotation toRotation(Direction facing) {
      return this.mirror(facing) == facing ? Rotation.NONE : Rotation.CLOCKWISE_180;
   }
}
