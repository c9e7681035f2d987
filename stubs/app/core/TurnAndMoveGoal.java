// Stand-in for the game's slime move control: it keeps the heading the slime is turned to and the speed it hops at.
package app.core;

public class TurnAndMoveGoal extends MoveHelper {
   private float yaw;
   private boolean aggressive;

   public TurnAndMoveGoal(MobEntity mob) {
      super(mob);
   }

   public void setRotation(float yaw, boolean aggressive) {
      this.yaw = yaw;
      this.aggressive = aggressive;
   }

   public void moveTo(double speed) {
      this.speed = speed;
      this.state = MoveControlState.MOVE_TO;
   }
}
