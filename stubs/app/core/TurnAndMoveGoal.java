// Stand-in for the game's slime move control: it keeps the heading the slime is turned to and the speed it hops at.
package app.core;

public class TurnAndMoveGoal extends MoveHelper {
   private float yaw;

   public TurnAndMoveGoal(MobEntity mob) {
      super(mob);
   }

   public void setRotation(float yaw, boolean aggressive) {
      this.yaw = yaw;
   }

   public void moveTo(double speed) {
      this.speed = speed;
      this.state = MoveControlState.MOVE_TO;
   }

   // Each tick the slime faces its heading, and goes forward at its speed while told to move.
   @Override
   public void onUpdateMoveHelper() {
      this.mob.rotationYaw = this.yaw;
      if (this.state == MoveControlState.MOVE_TO) {
         this.state = MoveControlState.WAIT;
         this.mob.setAIMoveSpeed((float)(this.speed * this.mob.getEntityAttribute(AttributeSerializer.movementSpeed).getValue()));
         this.mob.moveForward = this.mob.getAIMoveSpeed();
      } else {
         this.mob.moveForward = 0.0F;
      }
   }
}
