// Stand-in for the game's mob movement control: where the mob is told to go and how fast, or how to strafe;
// each tick it turns the mob that way and sets its forward speed.
package app.core;

public class MoveHelper {
   protected final MobEntity mob;
   protected double targetX;
   protected double targetY;
   protected double targetZ;
   protected double speed;
   protected float moveForward;
   protected float moveStrafe;
   protected MoveControlState state = MoveControlState.WAIT;

   public MoveHelper(MobEntity mob) {
      this.mob = mob;
   }

   public boolean isUpdating() {
      return this.state == MoveControlState.MOVE_TO;
   }

   public double getSpeed() {
      return this.speed;
   }

   public void setMoveTo(double x, double y, double z, double speed) {
      this.targetX = x;
      this.targetY = y;
      this.targetZ = z;
      this.speed = speed;
      this.state = MoveControlState.MOVE_TO;
   }

   public void strafe(float forward, float strafe) {
      this.state = MoveControlState.STRAFE;
      this.moveForward = forward;
      this.moveStrafe = strafe;
      this.speed = 0.25D;
   }

   public void onUpdateMoveHelper() {
      // The game also normalises the strafe amounts and walks straight on unwalkable ground; this
      // stub passes them through unchanged.
      if (this.state == MoveControlState.STRAFE) {
         float speed = (float)this.speed * (float)this.mob.getEntityAttribute(AttributeSerializer.movementSpeed).getValue();
         this.mob.setAIMoveSpeed(speed);
         this.mob.moveForward = this.moveForward;
         this.mob.moveStrafing = this.moveStrafe;
         this.state = MoveControlState.WAIT;
      } else if (this.state == MoveControlState.MOVE_TO) {
         this.state = MoveControlState.WAIT;
         double dx = this.targetX - this.mob.posX;
         double dz = this.targetZ - this.mob.posZ;
         double dy = this.targetY - this.mob.posY;
         if (dx * dx + dy * dy + dz * dz < 2.500000277905201E-7D) {
            this.mob.moveForward = 0.0F;
            return;
         }
         // Turns straight to the target; the game turns at most 90 degrees a tick and jumps toward
         // higher targets.
         this.mob.rotationYaw = (float)(MathHelper.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
         this.mob.setAIMoveSpeed((float)(this.speed * this.mob.getEntityAttribute(AttributeSerializer.movementSpeed).getValue()));
         this.mob.moveForward = this.mob.getAIMoveSpeed();
      } else {
         this.mob.moveForward = 0.0F;
      }
   }
}
