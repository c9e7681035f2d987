/*
 * Guava predicate that matches a block state when its value for one property equals a stored
 * expected value.
 */
package app.core;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class BlockPropertyPredicate implements Predicate<BlockState> {
   final ValueCodec property;
   final Optional expected;
   final StateContainer owner;

   BlockPropertyPredicate(StateContainer owner, ValueCodec property, Optional expected) {
      this.owner = owner;
      this.property = property;
      this.expected = expected;
   }

   /**
    * Null states never match. expected must hold a value, because Guava's Optional.get throws when
    * it is absent.
    */
   @Override
   public boolean apply(@Nullable BlockState state) {
      return state != null && state.getValue(property).equals(this.expected.get());
   }
}
