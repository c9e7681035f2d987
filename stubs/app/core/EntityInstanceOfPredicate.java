// Stand-in for the selector's default type test of @p, @a and @r: players only.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityInstanceOfPredicate implements Predicate<Entity> {
   @Override
   public boolean apply(@Nullable Entity entity) {
      return entity instanceof AbstractPlayer;
   }
}
