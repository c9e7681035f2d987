// Stand-in for the game's true/false block state property.
package app.core;

import java.util.Collection;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

public class BooleanProperty extends AbstractProperty<Boolean> {
   private final ImmutableSet<Boolean> allowedValues = ImmutableSet.of(true, false);

   protected BooleanProperty(String name) {
      super(name, Boolean.class);
   }

   public static BooleanProperty create(String name) {
      return new BooleanProperty(name);
   }

   @Override
   public Collection<Boolean> getAllowedValues() {
      return this.allowedValues;
   }

   @Override
   public Optional<Boolean> parseValue(String value) {
      return "true".equals(value) || "false".equals(value) ? Optional.of(Boolean.valueOf(value)) : Optional.<Boolean>absent();
   }

   @Override
   public String getValueName(Boolean value) {
      return value.toString();
   }
}
