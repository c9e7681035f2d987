// Stand-in for reading a block model face from JSON: "cullface", "tintindex", "texture" and "uv"
// with its "rotation".
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Reads a face, with tint -1 if absent; an unknown cullface name throws here, where the game's
 * reader gives null.
 */
public class ChunkRecordDeserializer implements JsonDeserializer<ChunkRecord> {
   public ChunkRecord deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject object = json.getAsJsonObject();
      Direction cullFace = object.has("cullface") ? Direction.valueOf(object.get("cullface").getAsString().toUpperCase(Locale.ROOT)) : null;
      int tintIndex = object.has("tintindex") ? object.get("tintindex").getAsInt() : -1;
      String texture = object.get("texture").getAsString();
      TextureUvs uvs = context.deserialize(object, TextureUvs.class);
      return new ChunkRecord(cullFace, tintIndex, texture, uvs);
   }
}
