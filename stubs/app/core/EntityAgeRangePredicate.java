// Stand-in for the selector's experience level test: a server player whose level lies in the range (-1 for no bound).
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityAgeRangePredicate implements Predicate<Entity> {
   private final int minimum;
   private final int maximum;

   public EntityAgeRangePredicate(int minimum, int maximum) {
      this.minimum = minimum;
      this.maximum = maximum;
   }

   @Override
   public boolean apply(@Nullable Entity entity) {
      if (!(entity instanceof ServerPlayer)) {
         return false;
      }
      int level = ((ServerPlayer)entity).experienceLevel;
      return (this.minimum <= -1 || level >= this.minimum) && (this.maximum <= -1 || level <= this.maximum);
   }
}
