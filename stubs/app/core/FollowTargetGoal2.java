// Stand-in for the game's leap-at-target goal: the leap's upward speed; no behaviour beyond the goal base here.
package app.core;

public class FollowTargetGoal2 extends Goal {
   protected final MobEntity mob;
   protected final float leapMotionY;

   public FollowTargetGoal2(MobEntity mob, float leapMotionY) {
      this.mob = mob;
      this.leapMotionY = leapMotionY;
   }
}
