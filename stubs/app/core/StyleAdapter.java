// Stand-in for the game's JSON form of a text style: "bold", "italic" and "color" by name.
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class StyleAdapter implements JsonDeserializer<Style>, JsonSerializer<Style> {
   @Override
   public Style deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
      Style style = new Style();
      if (json.isJsonObject()) {
         JsonObject object = json.getAsJsonObject();
         if (object.has("bold")) {
            style.setBold(object.get("bold").getAsBoolean());
         }
         if (object.has("italic")) {
            style.setItalic(object.get("italic").getAsBoolean());
         }
         if (object.has("color")) {
            style.setColor(ChatFormatting2.valueOf(object.get("color").getAsString().toUpperCase(java.util.Locale.ROOT)));
         }
      }
      return style;
   }

   @Override
   public JsonElement serialize(Style style, Type type, JsonSerializationContext context) {
      JsonObject object = new JsonObject();
      if (style.getBold()) {
         object.addProperty("bold", true);
      }
      if (style.getItalic()) {
         object.addProperty("italic", true);
      }
      if (style.getColor() != null) {
         object.addProperty("color", style.getColor().name().toLowerCase(java.util.Locale.ROOT));
      }
      return object;
   }
}
