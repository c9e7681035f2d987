/*
 * Guava predicate that accepts a non-null player who is not a spectator, or a spectator when the
 * spectatorsGenerateChunks game rule is on.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public final class ChunkLoadFilter implements Predicate<ServerPlayer> {
   ChunkLoadFilter() {
   }

   @Override
   public boolean apply(@Nullable ServerPlayer player) {
      return player != null && (!player.isSpectator() || player.getServerWorld().getGameRules().getBoolean("spectatorsGenerateChunks"));
   }
}
