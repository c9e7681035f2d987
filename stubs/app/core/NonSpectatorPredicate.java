// Stand-in for the chunk map's filter of players who are not spectators.
package app.core;

import com.google.common.base.Predicate;

public class NonSpectatorPredicate implements Predicate<ServerPlayer> {
   @Override
   public boolean apply(ServerPlayer player) {
      return player != null && !player.isSpectator();
   }
}
