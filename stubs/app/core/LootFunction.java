// Stand-in for the game's serializer of one kind of loot function, known by its name.
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public abstract class LootFunction<T extends FeatureGenerator2> {
   private final ResourceLocation name;
   private final Class<T> functionClass;

   protected LootFunction(ResourceLocation name, Class<T> functionClass) {
      this.name = name;
      this.functionClass = functionClass;
   }

   public ResourceLocation getName() {
      return this.name;
   }

   public Class<T> getFunctionClass() {
      return this.functionClass;
   }

   public abstract void serialize(JsonObject json, T function, JsonSerializationContext context);

   public abstract T deserialize(JsonObject json, JsonDeserializationContext context, RandomPlacement[] conditions);
}
