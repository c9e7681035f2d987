package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public class RandomChanceSerializer extends JsonSerializer2<ChanceCondition> {
   protected RandomChanceSerializer() {
      super(new ResourceLocation("random_chance"), ChanceCondition.class);
   }

   @Override
   public void serialize(JsonObject json, ChanceCondition condition, JsonSerializationContext context) {
      json.addProperty("chance", condition.chance);
   }

   @Override
   public ChanceCondition deserialize(JsonObject json, JsonDeserializationContext context) {
      return new ChanceCondition(JsonHelper.getRequiredFloat(json, "chance"));
   }
}
