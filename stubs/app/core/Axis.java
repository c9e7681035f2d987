// Stand-in for the game's axis of a direction: X, Y or Z.
package app.core;

public enum Axis {
   X,
   Y,
   Z;

   public boolean isVertical() {
      return this == Y;
   }

   public boolean isHorizontal() {
      return this != Y;
   }
}
