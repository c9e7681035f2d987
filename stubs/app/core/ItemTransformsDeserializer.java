// Stand-in for reading a model's "display" block from JSON: one transform per place, the identity
// where none is given.
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ItemTransformsDeserializer implements JsonDeserializer<ItemTransforms> {
   private static Transformation read(JsonDeserializationContext context, JsonObject object, String key) {
      return object.has(key) ? (Transformation)context.deserialize(object.get(key), Transformation.class) : Transformation.IDENTITY;
   }

   public ItemTransforms deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject object = json.getAsJsonObject();
      // A missing left-hand transform stays the identity here, while the game copies the matching
      // right-hand one.
      return new ItemTransforms(read(context, object, "thirdperson_lefthand"), read(context, object, "thirdperson_righthand"), read(context, object, "firstperson_lefthand"), read(context, object, "firstperson_righthand"), read(context, object, "head"), read(context, object, "gui"), read(context, object, "ground"), read(context, object, "fixed"));
   }
}
