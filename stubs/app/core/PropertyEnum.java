// Stand-in for the game's enum-valued block state property.
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

public class PropertyEnum<T extends Enum<T>> extends AbstractProperty<T> {
   private final ImmutableSet<T> allowedValues;
   private final Map<String, T> nameToValue = Maps.newHashMap();

   protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues) {
      super(name, valueClass);
      this.allowedValues = ImmutableSet.copyOf(allowedValues);
      for (T value : allowedValues) {
         // A repeated name silently replaces the earlier value here; the game's property throws
         // IllegalArgumentException.
         this.nameToValue.put(this.getValueName(value), value);
      }
   }

   public static <T extends Enum<T>> PropertyEnum<T> create(String name, Class<T> clazz) {
      return create(name, clazz, Predicates.<T>alwaysTrue());
   }

   public static <T extends Enum<T>> PropertyEnum<T> of(String name, Class<T> clazz) {
      return create(name, clazz);
   }

   public static <T extends Enum<T>> PropertyEnum<T> create(String name, Class<T> clazz, Predicate<T> filter) {
      return create(name, clazz, Collections2.filter(Arrays.asList(clazz.getEnumConstants()), filter));
   }

   @SafeVarargs
   public static <T extends Enum<T>> PropertyEnum<T> create(String name, Class<T> clazz, T... values) {
      return create(name, clazz, Arrays.asList(values));
   }

   public static <T extends Enum<T>> PropertyEnum<T> create(String name, Class<T> clazz, Collection<T> values) {
      return new PropertyEnum<T>(name, clazz, values);
   }

   @Override
   public Collection<T> getAllowedValues() {
      return this.allowedValues;
   }

   @Override
   public Optional<T> parseValue(String value) {
      return Optional.fromNullable(this.nameToValue.get(value));
   }

   public String getName(T value) {
      return this.getValueName(value);
   }

   @Override
   public String getValueName(T value) {
      // The lower-cased constant name is a fallback only in this stub; the game's enum properties
      // take only values that name themselves.
      return value instanceof Named ? ((Named)value).getName() : value.name().toLowerCase(Locale.ROOT);
   }
}
