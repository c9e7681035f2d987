// Stand-in for the game's loot function registry: serializers by name and by the function class they handle.
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Only the two serializers in the static block are registered; the game's registry starts with all
 * of its item functions, such as set-count and set-damage.
 */
public class FunctionRegistry {
   private static final Map<ResourceLocation, LootFunction<?>> BY_NAME = new HashMap<ResourceLocation, LootFunction<?>>();
   private static final Map<Class<?>, LootFunction<?>> BY_CLASS = new HashMap<Class<?>, LootFunction<?>>();

   static {
      register(new FurnaceSmeltSerializer());
      register(new EnchantWithLevelsSerializer());
   }

   public static <T extends FeatureGenerator2> void register(LootFunction<? extends T> serializer) {
      if (BY_NAME.containsKey(serializer.getName())) {
         throw new IllegalArgumentException("Can't re-register item function name " + serializer.getName());
      } else if (BY_CLASS.containsKey(serializer.getFunctionClass())) {
         throw new IllegalArgumentException("Can't re-register item function class " + serializer.getFunctionClass().getName());
      }

      BY_NAME.put(serializer.getName(), serializer);
      BY_CLASS.put(serializer.getFunctionClass(), serializer);
   }

   public static LootFunction<?> byName(ResourceLocation location) {
      LootFunction<?> serializer = BY_NAME.get(location);
      if (serializer == null) {
         throw new IllegalArgumentException("Unknown loot item function '" + location + "'");
      }
      return serializer;
   }

   @SuppressWarnings("unchecked")
   public static <T extends FeatureGenerator2> LootFunction<T> byFunction(T function) {
      LootFunction<T> serializer = (LootFunction<T>)BY_CLASS.get(function.getClass());
      if (serializer == null) {
         throw new IllegalArgumentException("Unknown loot item function " + function);
      }
      return serializer;
   }
}
