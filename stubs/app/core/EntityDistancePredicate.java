// Stand-in for the selector's distance test: the entity's squared distance from the centre lies within the bounds given.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDistancePredicate implements Predicate<Entity> {
   private final Vec3 center;
   private final boolean hasMinimum;
   private final double minimumSq;
   private final boolean hasMaximum;
   private final double maximumSq;

   public EntityDistancePredicate(Vec3 center, boolean hasMinimum, double minimumSq, boolean hasMaximum, double maximumSq) {
      this.center = center;
      this.hasMinimum = hasMinimum;
      this.minimumSq = minimumSq;
      this.hasMaximum = hasMaximum;
      this.maximumSq = maximumSq;
   }

   @Override
   public boolean apply(@Nullable Entity entity) {
      if (entity == null) {
         return false;
      }
      double distanceSq = this.center.squareDistanceTo(entity.getPositionVector());
      return (!this.hasMinimum || distanceSq >= this.minimumSq) && (!this.hasMaximum || distanceSq <= this.maximumSq);
   }
}
