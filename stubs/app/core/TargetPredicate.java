// Stand-in for the iron golem's target filter: monsters, but not creepers.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class TargetPredicate implements Predicate<MobEntity> {
   private final IronGolemEntity golem;

   public TargetPredicate(IronGolemEntity golem) {
      this.golem = golem;
   }

   @Override
   public boolean apply(@Nullable MobEntity mob) {
      return mob != null && mob instanceof EntitySelectors && !(mob instanceof Creeper);
   }
}
