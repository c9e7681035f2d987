// Stand-in for the selector's distance test: the entity's squared distance from the centre lies within the bounds
// given; a bound flagged absent does not limit it.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDistancePredicate implements Predicate<Entity> {
   private final Vec3 center;
   private final boolean minimumAbsent;
   private final double minimumSq;
   private final boolean maximumAbsent;
   private final double maximumSq;

   public EntityDistancePredicate(Vec3 center, boolean minimumAbsent, double minimumSq, boolean maximumAbsent, double maximumSq) {
      this.center = center;
      this.minimumAbsent = minimumAbsent;
      this.minimumSq = minimumSq;
      this.maximumAbsent = maximumAbsent;
      this.maximumSq = maximumSq;
   }

   @Override
   public boolean apply(@Nullable Entity entity) {
      if (entity == null) {
         return false;
      }
      double distanceSq = this.center.squareDistanceTo(entity.getPositionVector());
      return (this.minimumAbsent || distanceSq >= this.minimumSq) && (this.maximumAbsent || distanceSq <= this.maximumSq);
   }
}
