// Stand-in for the game's six block faces, with their offsets, opposites and turns.
package app.core;

import net.minecraft.entity.Entity;

public enum Direction {
   DOWN(0, 1, -1, Axis.Y, AxisDirection.NEGATIVE, 0, -1, 0),
   UP(1, 0, -1, Axis.Y, AxisDirection.POSITIVE, 0, 1, 0),
   NORTH(2, 3, 2, Axis.Z, AxisDirection.NEGATIVE, 0, 0, -1),
   SOUTH(3, 2, 0, Axis.Z, AxisDirection.POSITIVE, 0, 0, 1),
   WEST(4, 5, 1, Axis.X, AxisDirection.NEGATIVE, -1, 0, 0),
   EAST(5, 4, 3, Axis.X, AxisDirection.POSITIVE, 1, 0, 0);

   public static final Direction[] BY_ID = values();
   private static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
   private final int id;
   private final int opposite;
   private final int horizontalIndex;
   private final Axis axis;
   private final AxisDirection axisDirection;
   private final int dx;
   private final int dy;
   private final int dz;

   private Direction(int id, int opposite, int horizontalIndex, Axis axis, AxisDirection axisDirection, int dx, int dy, int dz) {
      this.id = id;
      this.opposite = opposite;
      this.horizontalIndex = horizontalIndex;
      this.axis = axis;
      this.axisDirection = axisDirection;
      this.dx = dx;
      this.dy = dy;
      this.dz = dz;
   }

   public int getId() {
      return this.id;
   }

   public int getIndex() {
      return this.id;
   }

   public int getHorizontalIndex() {
      return this.horizontalIndex;
   }

   public Axis getAxis() {
      return this.axis;
   }

   public AxisDirection getAxisDirection() {
      return this.axisDirection;
   }

   public int getXOffset() {
      return this.dx;
   }

   public int getYOffset() {
      return this.dy;
   }

   public int getZOffset() {
      return this.dz;
   }

   public GridPosition getVector() {
      return new GridPosition(this.dx, this.dy, this.dz);
   }

   public Direction getOpposite() {
      return BY_ID[this.opposite];
   }

   public boolean isVertical() {
      return this.axis == Axis.Y;
   }

   public Direction rotateY() {
      if (this.isVertical()) {
         throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
      }
      return HORIZONTALS[(this.horizontalIndex + 1) % 4];
   }

   public Direction rotateCounterClockwise() {
      if (this.isVertical()) {
         throw new IllegalStateException("Unable to get CCW facing of " + this);
      }
      return HORIZONTALS[(this.horizontalIndex + 3) % 4];
   }

   public static Direction byId(int id) {
      return BY_ID[Math.abs(id % BY_ID.length)];
   }

   public static Direction getHorizontal(int index) {
      return HORIZONTALS[Math.abs(index % HORIZONTALS.length)];
   }

   public static Direction fromAngle(double yaw) {
      return getHorizontal((int)Math.floor(yaw / 90.0D + 0.5D) & 3);
   }

   public static Direction getByAxisDirection(AxisDirection axisDirection, Axis axis) {
      for (Direction facing : BY_ID) {
         if (facing.axisDirection == axisDirection && facing.axis == axis) {
            return facing;
         }
      }
      throw new IllegalArgumentException("No such direction: " + axisDirection + " " + axis);
   }

   public static Direction getNearest(float x, float y, float z) {
      Direction best = NORTH;
      // A zero vector makes every dot product 0, so this gives DOWN, the first face; the game
      // starts from Float.MIN_VALUE and gives NORTH for it.
      float bestDot = -Float.MAX_VALUE;
      for (Direction facing : BY_ID) {
         float dot = x * facing.dx + y * facing.dy + z * facing.dz;
         if (dot > bestDot) {
            bestDot = dot;
            best = facing;
         }
      }
      return best;
   }

   public static Direction getNearestLookingDirection(BlockPos pos, Entity placer) {
      if (Math.abs(placer.posX - (pos.getX() + 0.5D)) < 2.0D && Math.abs(placer.posZ - (pos.getZ() + 0.5D)) < 2.0D) {
         double eyeY = placer.posY + placer.getEyeHeight();
         if (eyeY - pos.getY() > 2.0D) {
            return UP;
         }
         if (pos.getY() - eyeY > 0.0D) {
            return DOWN;
         }
      }
      return fromAngle(placer.rotationYaw).getOpposite();
   }
}
