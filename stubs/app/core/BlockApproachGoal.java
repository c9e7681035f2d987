// Stand-in for the game's panic goal: a mob that was hurt or is burning runs to a random spot nearby.
package app.core;

public class BlockApproachGoal extends Goal {
   protected final MobEntity mob;
   protected final double speed;
   protected double targetX;
   protected double targetY;
   protected double targetZ;

   public BlockApproachGoal(MobEntity mob, double speed) {
      this.mob = mob;
      this.speed = speed;
      this.setMutexBits(1);
   }

   @Override
   public boolean canUse() {
      if (this.mob.getRevengeTarget() == null && !this.mob.isBurning()) {
         return false;
      }
      Vec3 target = SpawnFinder.findSpawn(this.mob, 5, 4);
      if (target == null) {
         return false;
      }
      this.targetX = target.xCoord;
      this.targetY = target.yCoord;
      this.targetZ = target.zCoord;
      return true;
   }

   @Override
   public void start() {
      this.mob.getNavigator().tryMoveToXYZ(this.targetX, this.targetY, this.targetZ, this.speed);
   }

   @Override
   public boolean canContinueToUse() {
      return !this.mob.getNavigator().noPath();
   }
}
