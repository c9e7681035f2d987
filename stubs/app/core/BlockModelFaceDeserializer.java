// Stand-in for reading a block model element from JSON: "from", "to", "faces", optional
// "rotation" (origin, axis, angle, rescale) and "shade".
package app.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelFaceDeserializer implements JsonDeserializer<BlockModelFace> {
   static Vector3f vector(JsonObject object, String key) {
      JsonArray array = object.getAsJsonArray(key);
      if (array == null || array.size() != 3) {
         throw new JsonParseException("Expected 3 " + key + " values");
      }
      // The game also rejects a from or to component that lies outside -16 to 32; this stub
      // accepts any value.
      return new Vector3f(array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat());
   }

   public BlockModelFace deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject object = json.getAsJsonObject();
      Vector3f from = vector(object, "from");
      Vector3f to = vector(object, "to");
      Map<Direction, BlockPartFace> faces = new EnumMap<>(Direction.class);
      for (Map.Entry<String, JsonElement> entry : object.getAsJsonObject("faces").entrySet()) {
         ChunkRecord face = context.deserialize(entry.getValue(), ChunkRecord.class);
         faces.put(Direction.valueOf(entry.getKey().toUpperCase(Locale.ROOT)), new BlockPartFace(face.cullFace, face.index, face.texture, face.settings));
      }
      if (faces.isEmpty()) {
         throw new JsonParseException("Expected between 1 and 6 unique faces, got 0");
      }
      MoveResult rotation = null;
      if (object.has("rotation")) {
         JsonObject r = object.getAsJsonObject("rotation");
         Vector3f origin = vector(r, "origin");
         origin.scale(0.0625F);
         Axis axis = Axis.valueOf(r.get("axis").getAsString().toUpperCase(Locale.ROOT));
         boolean rescale = r.has("rescale") && r.get("rescale").getAsBoolean();
         // The angle goes unchecked here, whereas the game throws unless it is -45, -22.5, 0, 22.5
         // or 45.
         rotation = new MoveResult(origin, axis, r.get("angle").getAsFloat(), rescale);
      }
      boolean shade = !object.has("shade") || object.get("shade").getAsBoolean();
      return new BlockModelFace(from, to, faces, rotation, shade);
   }
}
