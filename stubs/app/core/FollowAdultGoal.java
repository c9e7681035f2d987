// Stand-in for the game's follow-parent goal: a young mob keeps near the closest grown mob of its
// own kind.
package app.core;

import java.util.List;

public class FollowAdultGoal extends Goal {
   private final AgeableEntity child;
   private final double speed;
   private AgeableEntity parent;
   private int delayCounter;

   public FollowAdultGoal(AgeableEntity child, double speed) {
      this.child = child;
      this.speed = speed;
   }

   @Override
   public boolean canUse() {
      if (this.child.getAge() >= 0) {
         return false;
      }
      List<AgeableEntity> adults = this.child.world.getEntitiesWithinAABB(this.child.getClass(), this.child.getEntityBoundingBox().grow(8.0D, 4.0D, 8.0D));
      AgeableEntity nearest = null;
      double best = Double.MAX_VALUE;
      for (AgeableEntity adult : adults) {
         if (adult.getAge() >= 0) {
            double distance = this.child.getDistanceSqToEntity(adult);
            if (distance <= best) {
               best = distance;
               nearest = adult;
            }
         }
      }
      if (nearest == null || best < 9.0D) {
         return false;
      }
      this.parent = nearest;
      return true;
   }

   @Override
   public boolean canContinueToUse() {
      if (this.child.getAge() >= 0 || !this.parent.isEntityAlive()) {
         return false;
      }
      double distance = this.child.getDistanceSqToEntity(this.parent);
      return distance >= 9.0D && distance <= 256.0D;
   }

   @Override
   public void start() {
      this.delayCounter = 0;
   }

   @Override
   public void stop() {
      this.parent = null;
   }

   @Override
   public void tick() {
      if (--this.delayCounter <= 0) {
         this.delayCounter = 10;
         this.child.getNavigator().tryMoveToEntity(this.parent, this.speed);
      }
   }
}
