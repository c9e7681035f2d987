// Stand-in for the game's door hinge side.
package app.core;

public enum DoorHinge implements Named {
   LEFT,
   RIGHT;

   @Override
   public String getName() {
      return this == LEFT ? "left" : "right";
   }

   @Override
   public String toString() {
      return this.getName();
   }
}
