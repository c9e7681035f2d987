/*
 * Converts a TransformData to and from a JSON object with four optional keys. description, players
 * and version are delegated to the context as ConfigNode, ProfileList and NamedValue, and favicon
 * is read as a string. Each key is read only when present and written only when its value is not
 * null. An absent key therefore stays absent after a round trip, and the matching field keeps its
 * default.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ServerStatusTypeAdapter implements JsonDeserializer<TransformData>, JsonSerializer<TransformData>
{
    @Override
    public TransformData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        // The "status" name is passed to JsonHelper to identify this element.
        JsonObject jsonobject = JsonHelper.getJsonObject(json, "status");
        TransformData status = new TransformData();

        if (jsonobject.has("description"))
        {
            // description is stored with setRotation; this pairing must match serialize, which
            // reads it back with getRotation.
            status.setRotation((ConfigNode)context.deserialize(jsonobject.get("description"), ConfigNode.class));
        }

        if (jsonobject.has("players"))
        {
            // players is paired with setTranslation/getTranslation.
            status.setTranslation((ProfileList)context.deserialize(jsonobject.get("players"), ProfileList.class));
        }

        if (jsonobject.has("version"))
        {
            // version is paired with setScale/getScale.
            status.setScale((NamedValue)context.deserialize(jsonobject.get("version"), NamedValue.class));
        }

        if (jsonobject.has("favicon"))
        {
            // favicon is paired with setName/getName.
            status.setName(JsonHelper.getRequiredString(jsonobject, "favicon"));
        }

        return status;
    }

    @Override
    public JsonElement serialize(TransformData src, Type typeOfSrc, JsonSerializationContext context)
    {
        JsonObject jsonobject = new JsonObject();

        if (src.getRotation() != null)
        {
            jsonobject.add("description", context.serialize(src.getRotation()));
        }

        if (src.getTranslation() != null)
        {
            jsonobject.add("players", context.serialize(src.getTranslation()));
        }

        if (src.getScale() != null)
        {
            jsonobject.add("version", context.serialize(src.getScale()));
        }

        if (src.getName() != null)
        {
            jsonobject.addProperty("favicon", src.getName());
        }

        return jsonobject;
    }
}
