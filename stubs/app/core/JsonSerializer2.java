// Stand-in for the game's serializer of one kind of loot condition, known by its name.
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public abstract class JsonSerializer2<T extends RandomPlacement> {
   private final ResourceLocation location;
   private final Class<T> conditionClass;

   protected JsonSerializer2(ResourceLocation location, Class<T> conditionClass) {
      this.location = location;
      this.conditionClass = conditionClass;
   }

   public ResourceLocation getLocation() {
      return this.location;
   }

   public Class<T> getConditionClass() {
      return this.conditionClass;
   }

   public abstract void serialize(JsonObject json, T value, JsonSerializationContext context);

   public abstract T deserialize(JsonObject json, JsonDeserializationContext context);
}
