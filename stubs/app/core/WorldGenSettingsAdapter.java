// Stand-in for the game's JSON adapter of the world generation settings: every public field under its own name; absent keys keep the defaults.
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class WorldGenSettingsAdapter implements JsonDeserializer<WorldGenSettings>, JsonSerializer<WorldGenSettings> {
   @Override
   public WorldGenSettings deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject object = json.getAsJsonObject();
      WorldGenSettings settings = new WorldGenSettings();
      try {
         for (Field field : WorldGenSettings.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && object.has(field.getName())) {
               field.set(settings, context.deserialize(object.get(field.getName()), field.getType()));
            }
         }
      } catch (IllegalAccessException e) {
         throw new JsonParseException(e);
      }
      return settings;
   }

   @Override
   public JsonElement serialize(WorldGenSettings settings, Type type, JsonSerializationContext context) {
      JsonObject object = new JsonObject();
      try {
         for (Field field : WorldGenSettings.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
               object.add(field.getName(), context.serialize(field.get(settings)));
            }
         }
      } catch (IllegalAccessException e) {
         throw new JsonParseException(e);
      }
      return object;
   }
}
