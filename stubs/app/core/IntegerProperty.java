// Stand-in for the game's whole-number block state property over a closed range.
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

/**
 * No equals or hashCode of its own here, while the game's class also compares the allowed values
 * when two properties are compared.
 */
public class IntegerProperty extends AbstractProperty<Integer> {
   private final ImmutableSet<Integer> allowedValues;

   protected IntegerProperty(String name, int min, int max) {
      super(name, Integer.class);
      if (min < 0) {
         throw new IllegalArgumentException("Min value of " + name + " must be 0 or greater");
      } else if (max <= min) {
         throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
      }
      Set<Integer> set = new LinkedHashSet<Integer>();
      for (int i = min; i <= max; ++i) {
         set.add(i);
      }
      this.allowedValues = ImmutableSet.copyOf(set);
   }

   public static IntegerProperty create(String name, int min, int max) {
      return new IntegerProperty(name, min, max);
   }

   @Override
   public Collection<Integer> getAllowedValues() {
      return this.allowedValues;
   }

   @Override
   public Optional<Integer> parseValue(String value) {
      try {
         Integer i = Integer.valueOf(value);
         return this.allowedValues.contains(i) ? Optional.of(i) : Optional.<Integer>absent();
      } catch (NumberFormatException e) {
         return Optional.absent();
      }
   }

   @Override
   public String getValueName(Integer value) {
      return value.toString();
   }
}
