// Stand-in for the game's filter of the first four wood types (ids 0 to 3), the ones of the first log block.
package app.core;

import com.google.common.base.Predicate;

public class LowLevelPredicate implements Predicate<WoodType> {
   @Override
   public boolean apply(WoodType type) {
      return type.getId() < 4;
   }
}
