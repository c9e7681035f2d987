// Stand-in for the nearest-target goal's target filter: the given selector and the goal's own
// suitability check must both pass.
package app.core;

import com.google.common.base.Predicate;

public class BlockFilterPredicate<T extends BaseLivingEntity> implements Predicate<T> {
   private final NearestTargetGoal3<T> goal;
   private final Predicate<? super T> selector;

   public BlockFilterPredicate(NearestTargetGoal3<T> goal, Predicate<? super T> selector) {
      this.goal = goal;
      this.selector = selector;
   }

   @Override
   public boolean apply(T target) {
      return target != null && (this.selector == null || this.selector.apply(target)) && this.goal.isSuitableTarget(target, false);
   }
}
