// Stand-in for the game's entity predicate in advancement criteria: any entity, or one of a given type.
package app.core;

import com.google.gson.JsonElement;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class BlockPredicateTester {
   public static final BlockPredicateTester ANY = new BlockPredicateTester(null);
   @Nullable
   private final ResourceLocation type;

   public BlockPredicateTester(@Nullable ResourceLocation type) {
      this.type = type;
   }

   // Any entity passes ANY; otherwise there must be an entity, of the type when one is named.
   public boolean test(ServerPlayer player, @Nullable Entity entity) {
      if (this == ANY) {
         return true;
      } else if (entity == null) {
         return false;
      } else {
         return this.type == null || this.type.equals(EntityRegistry2.getKey(entity));
      }
   }

   public static BlockPredicateTester deserialize(@Nullable JsonElement element) {
      if (element == null || element.isJsonNull()) {
         return ANY;
      }

      String type = JsonHelper.getJsonObject(element, "entity").has("type") ? JsonHelper.getRequiredString(JsonHelper.getJsonObject(element, "entity"), "type") : null;
      return new BlockPredicateTester(type == null ? null : new ResourceLocation(type));
   }
}
