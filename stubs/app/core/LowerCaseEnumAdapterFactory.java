// Stand-in for the game's Gson factory that writes and reads enum constants by their lower-case names.
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LowerCaseEnumAdapterFactory implements TypeAdapterFactory {
   @Override
   @SuppressWarnings("unchecked")
   public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      Class<? super T> rawType = type.getRawType();
      if (!rawType.isEnum()) {
         return null;
      }

      Map<String, Object> values = new HashMap<String, Object>();
      for (Object constant : rawType.getEnumConstants()) {
         values.put(this.toEnumKey(constant), constant);
      }

      return (TypeAdapter<T>)new MapBackedTypeAdapter(this, values);
   }

   String toEnumKey(Object value) {
      return value instanceof Enum ? ((Enum<?>)value).name().toLowerCase(Locale.ROOT) : value.toString().toLowerCase(Locale.ROOT);
   }
}
