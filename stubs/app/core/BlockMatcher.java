// Stand-in for the game's multipart model condition: gives, for a block's states, the predicate of the states it holds for.
package app.core;

import com.google.common.base.Predicate;

public interface BlockMatcher {
   BlockMatcher ANY = new BlockStatePredicateFactory();
   BlockMatcher NONE = new StatePredicateProvider();

   Predicate<BlockState> getPredicate(StateContainer container);
}
