/*
 * Gson adapter that reads and writes RandomPlacement values by dispatching on a "condition" key
 * that names a serializer held by ConditionRegistry. Reading looks up that serializer from the key
 * and hands it the whole object. Writing asks the registry for the value's serializer, lets it
 * fill a fresh object, then records the serializer's location under the same key.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class ConditionSerializer implements JsonDeserializer<RandomPlacement>, JsonSerializer<RandomPlacement> {
    @Override
    public RandomPlacement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The input must be a JSON object carrying a string "condition".
        JsonObject jsonobject = JsonHelper.getJsonObject(json, "condition");
        ResourceLocation resourcelocation = new ResourceLocation(JsonHelper.getRequiredString(jsonobject, "condition"));
        JsonSerializer2 illootconditionserializer;
        try {
            illootconditionserializer = ConditionRegistry.getSerializer(resourcelocation);
        } catch (IllegalArgumentException ex) {
            throw new JsonSyntaxException("Unknown condition '" + resourcelocation + "'");
        }

        return illootconditionserializer.deserialize(jsonobject, context);
    }

    @Override
    public JsonElement serialize(RandomPlacement src, Type typeOfSrc, JsonSerializationContext context) {
        JsonSerializer2<RandomPlacement> serializer = ConditionRegistry.getSerializerFor(src);
        JsonObject jsonobject = new JsonObject();
        serializer.serialize(jsonobject, src, context);
        // Added after the serializer's own fields, so it replaces any "condition" property the
        // serializer wrote.
        jsonobject.addProperty("condition", serializer.getLocation().toString());
        return jsonobject;
    }
}
