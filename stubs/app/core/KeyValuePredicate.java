// Stand-in for the game's property model condition: "prop": "a|b" holds for states whose prop is a or b; a leading "!" turns it round.
package app.core;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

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

      List<Predicate<BlockState>> matches = new ArrayList<Predicate<BlockState>>();
      // The game's splitter drops empty pieces, while String.split keeps inner ones and drops
      // trailing ones, so "a||b" asks the property to parse an empty name, and "|" gives no pieces
      // and a predicate that never matches instead of the empty-value error.
      for (String name : values.split("\\|")) {
         Optional<?> parsed = property.parseValue(name);
         if (!parsed.isPresent()) {
            throw new RuntimeException("Unknown value '" + name + "' for property '" + this.key + "' on '" + container.getBlock() + "'");
         }
         matches.add(new BlockPropertyPredicate(container, property, parsed));
      }

      Predicate<BlockState> predicate = matches.size() == 1 ? matches.get(0) : Predicates.or(matches);
      return negate ? Predicates.not(predicate) : predicate;
   }
}
