// Stand-in for the game's printer of one block state entry as name=value.
package app.core;

import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.base.Function;

public class EntryToString implements Function<Map.Entry<ValueCodec<?>, Comparable<?>>, String> {
   @Override
   public String apply(@Nullable Map.Entry<ValueCodec<?>, Comparable<?>> entry) {
      if (entry == null) {
         return "<NULL>";
      }
      ValueCodec<?> property = entry.getKey();
      return property.getName() + "=" + this.valueName(property, entry.getValue());
   }

   @SuppressWarnings("unchecked")
   private <T extends Comparable<T>> String valueName(ValueCodec<T> property, Comparable<?> value) {
      return property.getValueName((T)value);
   }
}
