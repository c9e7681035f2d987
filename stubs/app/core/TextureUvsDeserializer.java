// Stand-in for reading a face's texture coordinates from JSON: "uv" (four numbers, or none) and
// "rotation" (a multiple of 90).
package app.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TextureUvsDeserializer implements JsonDeserializer<TextureUvs> {
   public TextureUvs deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject object = json.getAsJsonObject();
      float[] uvs = null;
      if (object.has("uv")) {
         JsonArray array = object.getAsJsonArray("uv");
         if (array.size() != 4) {
            throw new JsonParseException("Expected 4 uv values, found: " + array.size());
         }
         uvs = new float[4];
         for (int i = 0; i < 4; ++i) {
            uvs[i] = array.get(i).getAsFloat();
         }
      }
      int rotation = object.has("rotation") ? object.get("rotation").getAsInt() : 0;
      if (rotation < 0 || rotation % 90 != 0 || rotation / 90 > 3) {
         throw new JsonParseException("Invalid rotation " + rotation + " found, only 0/90/180/270 allowed");
      }
      return new TextureUvs(uvs, rotation);
   }
}
