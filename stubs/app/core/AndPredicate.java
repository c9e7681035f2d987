// Stand-in for the game's AND model condition: holds for a state when all of its conditions do.
package app.core;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

public class AndPredicate implements BlockMatcher {
   private final Iterable<? extends BlockMatcher> conditions;

   public AndPredicate(Iterable<? extends BlockMatcher> conditions) {
      this.conditions = conditions;
   }

   @Override
   public Predicate<BlockState> getPredicate(final StateContainer container) {
      return Predicates.and(Iterables.transform(this.conditions, new Function<BlockMatcher, Predicate<BlockState>>() {
         @Override
         public Predicate<BlockState> apply(BlockMatcher condition) {
            return condition.getPredicate(container);
         }
      }));
   }
}
