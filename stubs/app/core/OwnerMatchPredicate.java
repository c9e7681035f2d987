// Stand-in for the selector's game mode test: a server player in the mode, or in any other when negated.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class OwnerMatchPredicate implements Predicate<Entity> {
   private final boolean negate;
   private final GameType gameType;

   public OwnerMatchPredicate(boolean negate, GameType gameType) {
      this.negate = negate;
      this.gameType = gameType;
   }

   @Override
   public boolean apply(@Nullable Entity entity) {
      if (!(entity instanceof ServerPlayer)) {
         return false;
      }
      GameType mode = ((ServerPlayer)entity).gameMode.getGameType();
      return this.negate ? mode != this.gameType : mode == this.gameType;
   }
}
