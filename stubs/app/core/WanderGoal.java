// Stand-in for the game's random wander goal: now and then picks a random reachable spot nearby
// and walks there.
package app.core;

public class WanderGoal extends Goal {
   protected final MobEntity mob;
   protected final double speed;
   protected int executionChance = 120;
   protected double targetX;
   protected double targetY;
   protected double targetZ;

   public WanderGoal(MobEntity mob, double speed) {
      this.mob = mob;
      this.speed = speed;
      this.setMutexBits(1);
   }

   @Override
   public boolean canUse() {
      if (this.mob.getRandom().nextInt(this.executionChance) != 0) {
         return false;
      }
      Vec3 target = this.findRandomTarget();
      if (target == null) {
         return false;
      }
      this.targetX = target.xCoord;
      this.targetY = target.yCoord;
      this.targetZ = target.zCoord;
      return true;
   }

   protected Vec3 findRandomTarget() {
      return SpawnFinder.findSpawn(this.mob, 10, 7);
   }

   @Override
   public boolean canContinueToUse() {
      return !this.mob.getNavigator().noPath();
   }

   @Override
   public void start() {
      this.mob.getNavigator().tryMoveToXYZ(this.targetX, this.targetY, this.targetZ, this.speed);
   }

   // One try in this many ticks to start wandering.
   public void setChance(int chance) {
      this.executionChance = chance;
   }
}
