// Stand-in for the game's span directions on an item sprite: the face each one makes and its step in x and y.
package app.core;

public enum ScreenDirection {
   UP(Direction.UP, 0, -1),
   DOWN(Direction.DOWN, 0, 1),
   LEFT(Direction.EAST, -1, 0),
   RIGHT(Direction.WEST, 1, 0);

   private final Direction facing;
   private final int offsetX;
   private final int offsetY;

   private ScreenDirection(Direction facing, int offsetX, int offsetY) {
      this.facing = facing;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   public Direction getFacing() {
      return this.facing;
   }

   public int getOffsetX() {
      return this.offsetX;
   }

   public int getOffsetY() {
      return this.offsetY;
   }

   public boolean isVertical() {
      return this == UP || this == DOWN;
   }
}
