// Stand-in for reading an item model override from JSON: the "model" to use and the "predicate"
// values it needs.
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class ModelOverrideDeserializer implements JsonDeserializer<ThresholdCheck> {
   public ThresholdCheck deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject object = json.getAsJsonObject();
      // A missing "model" or "predicate" key throws NullPointerException here, where the game's
      // reader throws JsonSyntaxException.
      ResourceLocation model = new ResourceLocation(object.get("model").getAsString());
      Map<ResourceLocation, Float> predicates = new LinkedHashMap<>();
      for (Map.Entry<String, JsonElement> entry : object.getAsJsonObject("predicate").entrySet()) {
         predicates.put(new ResourceLocation(entry.getKey()), entry.getValue().getAsFloat());
      }
      return new ThresholdCheck(model, predicates);
   }
}
