// Stand-in for the game's structure registry: piece and start classes by their saved id.
package app.core;

import java.util.Map;

import com.google.common.collect.Maps;

public class RegistryHelper {
   private static final Map<String, Class<?>> ID_TO_CLASS = Maps.newHashMap();
   private static final Map<Class<?>, String> CLASS_TO_ID = Maps.newHashMap();

   public static void register(Class<?> type, String id) {
      ID_TO_CLASS.put(id, type);
      CLASS_TO_ID.put(type, id);
   }

   public static String getId(Object piece) {
      return CLASS_TO_ID.get(piece.getClass());
   }

   public static Class<?> getClass(String id) {
      return ID_TO_CLASS.get(id);
   }
}
