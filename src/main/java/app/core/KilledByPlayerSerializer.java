/*
 * Writes and reads a condition under the id "killed_by_player" as a single boolean, "inverse",
 * which carries the condition's wantEmpty field.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public class KilledByPlayerSerializer extends JsonSerializer2<PassengerPredicate> {
   protected KilledByPlayerSerializer() {
      super(new ResourceLocation("killed_by_player"), PassengerPredicate.class);
   }

   @Override
   public void serialize(JsonObject json, PassengerPredicate condition, JsonSerializationContext context) {
      json.addProperty("inverse", condition.wantEmpty);
   }

   @Override
   public PassengerPredicate deserialize(JsonObject json, JsonDeserializationContext context) {
      // A missing "inverse" key reads as false, so an empty object gives a condition with
      // wantEmpty false.
      return new PassengerPredicate(JsonHelper.getBooleanOrDefault(json, "inverse", false));
   }
}
