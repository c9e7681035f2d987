// Stand-in for the parrot's goal of following other mobs about; no behaviour beyond the goal base here.
package app.core;

public class FollowMobGoal extends Goal {
   protected final MobEntity mob;
   protected final double speed;
   protected final float stopDistance;
   protected final float areaSize;

   public FollowMobGoal(MobEntity mob, double speed, float stopDistance, float areaSize) {
      this.mob = mob;
      this.speed = speed;
      this.stopDistance = stopDistance;
      this.areaSize = areaSize;
   }
}
