// Stand-in for the elder guardian's filter of players to curse: within 50 blocks of it and not in creative mode.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class CloseEntityPredicate implements Predicate<ServerPlayer> {
   private final HostileMob2 guardian;

   public CloseEntityPredicate(HostileMob2 guardian) {
      this.guardian = guardian;
   }

   @Override
   public boolean apply(@Nullable ServerPlayer player) {
      return player != null && this.guardian.getDistanceSqToEntity(player) < 2500.0D && !player.abilities.isCreativeMode;
   }
}
