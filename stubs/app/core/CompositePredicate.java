// Stand-in for the game's OR model condition: holds for a state when any of its conditions does.
package app.core;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

public class CompositePredicate implements BlockMatcher {
   private final Iterable<? extends BlockMatcher> conditions;

   public CompositePredicate(Iterable<? extends BlockMatcher> conditions) {
      this.conditions = conditions;
   }

   @Override
   public Predicate<BlockState> getPredicate(StateContainer container) {
      return Predicates.or(Iterables.transform(this.conditions, new StateMatcherFunction(this, container)));
   }
}
