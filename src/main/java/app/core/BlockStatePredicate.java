/*
 * Matches a block state only when its block is the same Block instance as the stored one and, for
 * each entry in the stored property map, the state's value for that key equals the expected value.
 */
package app.core;

import com.google.common.base.Predicate;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class BlockStatePredicate implements Predicate<BlockState> {
   final Block block;
   final Map properties;

   BlockStatePredicate(Block blockType, Map propertyValueFilter) {
      this.block = blockType;
      this.properties = propertyValueFilter;
   }

   @Override
   public boolean apply(@Nullable BlockState blockStateIn) {
      // A null state or a different block gives false, and an empty property map lets every state
      // of the block match.
      if (blockStateIn != null && this.block == blockStateIn.getBlock()) {
         for (Map.Entry<ValueCodec<?>, Comparable<?>> entry
               : (Set<Map.Entry<ValueCodec<?>, Comparable<?>>>) this.properties.entrySet()) {
            if (!blockStateIn.getValue(entry.getKey()).equals(entry.getValue())) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }
}
