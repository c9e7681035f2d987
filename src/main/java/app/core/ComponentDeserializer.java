/*
 * Gson deserializer that turns JSON into a ConfigNode. A JSON primitive becomes a TextComponent of
 * its string. An array is deserialized element by element through the context, and every later
 * element is merged into the first one. Any other shape, such as a JSON object or JSON null,
 * throws a JsonParseException.
 */
package app.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;

public final class ComponentDeserializer implements JsonDeserializer<ConfigNode> {
   @Override
   public ConfigNode deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
      if (json.isJsonPrimitive()) {
         return new TextComponent(json.getAsString());
      } else if (json.isJsonArray()) {
         JsonArray array = json.getAsJsonArray();
         ConfigNode result = null;
         Iterator<JsonElement> iterator = array.iterator();

         while(iterator.hasNext()) {
            ConfigNode component = context.deserialize(iterator.next(), ConfigNode.class);
            // The first element becomes the result and the rest are merged into it, so an empty
            // array returns null.
            if (result == null) {
               result = component;
            } else {
               result.merge(component);
            }
         }

         return result;
      } else {
         // Reached for JSON objects and JsonNull, because neither is a primitive or an array.
         throw new JsonParseException("" + json + " into a Component");
      }
   }

   ComponentDeserializer() {
   }
}
