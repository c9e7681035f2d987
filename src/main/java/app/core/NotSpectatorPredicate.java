/*
 * Guava predicate that rejects only spectator players. Null and non-player entities fail the
 * instanceof test and are accepted.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public final class NotSpectatorPredicate implements Predicate<Entity> {
   NotSpectatorPredicate() {
   }

   @Override
   public boolean apply(@Nullable Entity entity) {
      return !(entity instanceof AbstractPlayer) || !((AbstractPlayer)entity).isSpectator();
   }
}
