// Stand-in for the game's predicate of the always-false model condition: no state matches.
package app.core;

import com.google.common.base.Predicate;

public class FalsePredicate implements Predicate<BlockState> {
   final BlockMatcher owner;

   FalsePredicate(BlockMatcher owner) {
      this.owner = owner;
   }

   @Override
   public boolean apply(BlockState state) {
      return false;
   }
}
