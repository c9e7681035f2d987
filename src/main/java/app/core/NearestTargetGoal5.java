/*
 * Targets untamed wolves and clears the mob's attack target whenever the search fails or finds a
 * tamed wolf. The search range is a quarter of the base follow range, so 16 becomes 4.
 */
package app.core;

import com.google.common.base.Predicate;

public class NearestTargetGoal5 extends NearestTargetGoal3<WolfEntity> {
   public NearestTargetGoal5(DecoratedMob owner) {
      super(owner, WolfEntity.class, 16, false, true, (Predicate)null);
   }

   @Override
   public boolean shouldExecute() {
      if(super.shouldExecute() && target != null && !target.isTamed()) {
         return true;
      } else {
         mob.setAttackTarget((BaseLivingEntity)null);
         return false;
      }
   }

   @Override
   protected double getFollowRange() {
      return super.getFollowRange() * 0.25D;
   }
}
