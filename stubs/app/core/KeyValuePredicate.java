// Stand-in for the game's property model condition: "prop": "a|b" holds for states whose prop is a or b; a leading "!" turns it round.
package app.core;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;

public class KeyValuePredicate implements BlockMatcher {
   private final String key;
   private final String value;

   public KeyValuePredicate(String key, String value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public Predicate<BlockState> getPredicate(StateContainer container) {
      ValueCodec<?> property = null;
      for (ValueCodec<?> candidate : container.getProperties()) {
         if (candidate.getName().equals(this.key)) {
            property = candidate;
         }
      }

      if (property == null) {
         throw new RuntimeException("Unknown property '" + this.key + "' on '" + container.getBlock() + "'");
      }

      final boolean negate = this.value.startsWith("!");
      String values = negate ? this.value.substring(1) : this.value;
      if (values.isEmpty()) {
         throw new RuntimeException("Empty value '" + this.value + "' for property '" + this.key + "' on '" + container.getBlock() + "'");
      }

      final List<Object> allowed = new ArrayList<Object>();
      for (String name : values.split("\\|")) {
         Optional<?> parsed = property.parseValue(name);
         if (!parsed.isPresent()) {
            throw new RuntimeException("Unknown value '" + name + "' for property '" + this.key + "' on '" + container.getBlock() + "'");
         }
         allowed.add(parsed.get());
      }

      final ValueCodec<?> matched = property;
      return new Predicate<BlockState>() {
         @Override
         public boolean apply(BlockState state) {
            return state != null && allowed.contains(state.getValue((ValueCodec)matched)) != negate;
         }
      };
   }
}
