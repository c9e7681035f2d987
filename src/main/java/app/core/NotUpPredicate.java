/*
 * Guava predicate that accepts every Direction except UP, and null too, since null differs from
 * UP.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public final class NotUpPredicate implements Predicate<Direction> {
   NotUpPredicate() {
   }

   @Override
   public boolean apply(@Nullable Direction direction) {
      return direction != Direction.UP;
   }
}
