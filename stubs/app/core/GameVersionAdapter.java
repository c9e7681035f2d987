// Stand-in for the game's JSON form of a version: {"name": ..., "protocol": ...}.
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Turns a version into a JSON object of name and protocol number and back, as the game does.
 */
public class GameVersionAdapter implements JsonDeserializer<NamedValue>, JsonSerializer<NamedValue> {
   @Override
   public NamedValue deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject object = JsonHelper.getJsonObject(json, "version");
      return new NamedValue(JsonHelper.getRequiredString(object, "name"), JsonHelper.getRequiredInt(object, "protocol"));
   }

   @Override
   public JsonElement serialize(NamedValue version, Type type, JsonSerializationContext context) {
      JsonObject object = new JsonObject();
      object.addProperty("name", version.getName());
      object.addProperty("protocol", version.getValue());
      return object;
   }
}
