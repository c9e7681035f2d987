/*
 * Writes and reads a random-chance condition under the id "random_chance_with_looting" as two
 * floats: "chance" from baseChance and "looting_multiplier" from lootingMultiplier.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public class RandomChanceWithLootingSerializer extends JsonSerializer2<RandomChanceCondition> {
   protected RandomChanceWithLootingSerializer() {
      super(new ResourceLocation("random_chance_with_looting"), RandomChanceCondition.class);
   }

   @Override
   public void serialize(JsonObject json, RandomChanceCondition condition, JsonSerializationContext context) {
      json.addProperty("chance", condition.baseChance);
      json.addProperty("looting_multiplier", condition.lootingMultiplier);
   }

   @Override
   public RandomChanceCondition deserialize(JsonObject json, JsonDeserializationContext context) {
      // Both keys are read with the required-float helper under the same names serialize writes,
      // so serialized output reads back to the same two values.
      return new RandomChanceCondition(JsonHelper.getRequiredFloat(json, "chance"), JsonHelper.getRequiredFloat(json, "looting_multiplier"));
   }
}
