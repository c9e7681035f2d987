// Stand-in for the game's predicate of the always-true model condition: every state matches.
package app.core;

import com.google.common.base.Predicate;

public class AcceptAllPredicate implements Predicate<BlockState> {
   final BlockMatcher owner;

   AcceptAllPredicate(BlockMatcher owner) {
      this.owner = owner;
   }

   @Override
   public boolean apply(BlockState state) {
      return true;
   }
}
