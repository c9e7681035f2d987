// Stand-in for the game's loot entity property registry: property serializers by name and by the property class they handle.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class EntityPropertyRegistry {
   private static final Map<ResourceLocation, AbstractJsonSerializer<?>> BY_NAME = new HashMap<ResourceLocation, AbstractJsonSerializer<?>>();
   private static final Map<Class<?>, AbstractJsonSerializer<?>> BY_CLASS = new HashMap<Class<?>, AbstractJsonSerializer<?>>();

   static {
      register(new OnFireSerializer());
   }

   /**
    * A name or class already registered is overwritten here; the game throws rather than
    * re-register either.
    */
   public static void register(AbstractJsonSerializer<?> serializer) {
      BY_NAME.put(serializer.getType(), serializer);
      BY_CLASS.put(serializer.getTargetClass(), serializer);
   }

   public static AbstractJsonSerializer<?> getSerializer(ResourceLocation location) {
      AbstractJsonSerializer<?> serializer = BY_NAME.get(location);
      if (serializer == null) {
         throw new IllegalArgumentException("Unknown loot entity property '" + location + "'");
      }
      return serializer;
   }

   @SuppressWarnings("unchecked")
   public static <T extends JsonSerializable> AbstractJsonSerializer<T> getSerializerFor(T property) {
      AbstractJsonSerializer<T> serializer = (AbstractJsonSerializer<T>)BY_CLASS.get(property.getClass());
      if (serializer == null) {
         throw new IllegalArgumentException("Unknown loot entity property " + property);
      }
      return serializer;
   }
}
