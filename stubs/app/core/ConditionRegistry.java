// Stand-in for the game's loot condition registry: serializers by name and by the condition class they handle.
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * register fills both maps together and refuses a name or class already present; getSerializerFor
 * matches a condition's exact class, so a subclass of a registered one throws.
 */
public class ConditionRegistry {
   private static final Map<ResourceLocation, JsonSerializer2<?>> BY_NAME = new HashMap<ResourceLocation, JsonSerializer2<?>>();
   private static final Map<Class<?>, JsonSerializer2<?>> BY_CLASS = new HashMap<Class<?>, JsonSerializer2<?>>();

   static {
      register(new RandomChanceSerializer());
      register(new RandomChanceWithLootingSerializer());
      register(new EntityScoresSerializer());
      register(new KilledByPlayerSerializer());
      register(new EntityPropertiesSerializer());
   }

   public static <T extends RandomPlacement> void register(JsonSerializer2<? extends T> serializer) {
      if (BY_NAME.containsKey(serializer.getLocation())) {
         throw new IllegalArgumentException("Can't re-register item condition name " + serializer.getLocation());
      } else if (BY_CLASS.containsKey(serializer.getConditionClass())) {
         throw new IllegalArgumentException("Can't re-register item condition class " + serializer.getConditionClass().getName());
      }

      BY_NAME.put(serializer.getLocation(), serializer);
      BY_CLASS.put(serializer.getConditionClass(), serializer);
   }

   public static JsonSerializer2<?> getSerializer(ResourceLocation location) {
      JsonSerializer2<?> serializer = BY_NAME.get(location);
      if (serializer == null) {
         throw new IllegalArgumentException("Unknown loot item condition '" + location + "'");
      }
      return serializer;
   }

   @SuppressWarnings("unchecked")
   public static <T extends RandomPlacement> JsonSerializer2<T> getSerializerFor(T condition) {
      JsonSerializer2<T> serializer = (JsonSerializer2<T>)BY_CLASS.get(condition.getClass());
      if (serializer == null) {
         throw new IllegalArgumentException("Unknown loot item condition " + condition);
      }
      return serializer;
   }
}
