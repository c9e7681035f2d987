// Stand-in for reading a display transform from JSON: "rotation" (degrees), "translation" (in
// sixteenths, limited to +-5 blocks) and "scale" (limited to 4).
package app.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.lwjgl.util.vector.Vector3f;

public class TransformationDeserializer implements JsonDeserializer<Transformation> {
   private static Vector3f read(JsonObject object, String key, Vector3f fallback) {
      if (!object.has(key)) {
         return new Vector3f(fallback);
      }
      JsonArray array = object.getAsJsonArray(key);
      if (array.size() != 3) {
         throw new JsonParseException("Expected 3 " + key + " values, found: " + array.size());
      }
      return new Vector3f(array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat());
   }

   public Transformation deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject object = json.getAsJsonObject();
      Vector3f rotation = read(object, "rotation", new Vector3f());
      Vector3f translation = read(object, "translation", new Vector3f());
      translation.scale(0.0625F);
      translation.set(MathHelper.clamp(translation.x, -5.0F, 5.0F), MathHelper.clamp(translation.y, -5.0F, 5.0F), MathHelper.clamp(translation.z, -5.0F, 5.0F));
      Vector3f scale = read(object, "scale", new Vector3f(1.0F, 1.0F, 1.0F));
      scale.set(MathHelper.clamp(scale.x, -4.0F, 4.0F), MathHelper.clamp(scale.y, -4.0F, 4.0F), MathHelper.clamp(scale.z, -4.0F, 4.0F));
      return new Transformation(translation, rotation, scale);
   }
}
