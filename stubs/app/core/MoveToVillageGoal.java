// Stand-in for the game's bucking goal of an untamed horse: while ridden it runs to random spots
// nearby.
package app.core;

/**
 * Unlike the game's goal, tame horses are not skipped, the rider is never thrown and the horse is
 * never tamed.
 */
public class MoveToVillageGoal extends Goal {
   private final MobEntity horse;
   private final double speed;
   private double targetX;
   private double targetY;
   private double targetZ;

   public MoveToVillageGoal(MobEntity horse, double speed) {
      this.horse = horse;
      this.speed = speed;
      this.setMutexBits(1);
   }

   @Override
   public boolean canUse() {
      if (!this.horse.isBeingRidden()) {
         return false;
      }
      Vec3 target = SpawnFinder.findSpawn(this.horse, 5, 4);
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
      this.horse.getNavigator().tryMoveToXYZ(this.targetX, this.targetY, this.targetZ, this.speed);
   }

   @Override
   public boolean canContinueToUse() {
      return !this.horse.getNavigator().noPath() && this.horse.isBeingRidden();
   }
}
