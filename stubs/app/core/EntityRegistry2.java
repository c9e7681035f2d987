// Stand-in for the game's entity registry: each kind of entity under a name and a number, registered at start.
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityRegistry2 {
   public static final BiMapRegistry<ResourceLocation, Class<? extends Entity>> registry = new BiMapRegistry<>();
   public static final java.util.Map<ResourceLocation, IndexEntry> entityEntries = new java.util.LinkedHashMap<>();

   public static void register(int id, String name, Class<? extends Entity> type) {
      registry.register(id, new ResourceLocation(name), type);
   }

   @Nullable
   public static ResourceLocation getKey(Entity entity) {
      return getKey(entity.getClass());
   }

   @Nullable
   public static ResourceLocation getKey(Class<? extends Entity> type) {
      return registry.getKey(type);
   }

   public static ResourceLocation idOf(Class<? extends Entity> type) {
      return getKey(type);
   }

   public static ResourceLocation getEntityId(Class<? extends Entity> type) {
      return getKey(type);
   }

   public static ResourceLocation keyOf(Class<? extends Entity> type) {
      return getKey(type);
   }

   @Nullable
   public static Class<? extends Entity> findClass(String name) {
      return registry.get(new ResourceLocation(name));
   }

   public static boolean isRegistered(ResourceLocation name) {
      return registry.containsKey(name);
   }
}
