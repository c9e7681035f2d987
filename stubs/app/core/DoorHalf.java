// Stand-in for the game's door half: the lower or the upper block of a door.
package app.core;

public enum DoorHalf implements Named {
   UPPER,
   LOWER;

   @Override
   public String getName() {
      return this == UPPER ? "upper" : "lower";
   }

   @Override
   public String toString() {
      return this.getName();
   }
}
