// Stand-in for the server world's filter of lightning targets: living entities under open sky.
package app.core;

import com.google.common.base.Predicate;

public class AttackablePredicate implements Predicate<LivingEntity> {
   private final core.World2 world;

   public AttackablePredicate(core.World2 world) {
      this.world = world;
   }

   @Override
   public boolean apply(LivingEntity entity) {
      return entity != null && entity.isEntityAlive() && this.world.canSeeSky(entity.getPosition());
   }
}
