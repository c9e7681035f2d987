// Stand-in for the game's flying move control (parrots): it moves the mob toward its target in the air as well.
package app.core;

public class MoveToMoveHelper extends MoveHelper {
   public MoveToMoveHelper(MobEntity mob) {
      super(mob);
   }
}
