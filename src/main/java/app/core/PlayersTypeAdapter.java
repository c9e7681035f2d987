/*
 * Converts a ProfileList to and from a JSON object. The object holds the integers max and online,
 * plus an optional sample array of {id, name} objects. Reading requires both integers. Writing
 * takes max from getSlotCount and online from getCapacity, and emits sample only when there are
 * profiles.
 */
package app.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.util.UUID;

public class PlayersTypeAdapter implements JsonDeserializer<ProfileList>, JsonSerializer<ProfileList>
{
    @Override
    public ProfileList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        JsonObject jsonobject = JsonHelper.getJsonObject(json, "players");
        ProfileList players = new ProfileList(JsonHelper.getRequiredInt(jsonobject, "max"), JsonHelper.getRequiredInt(jsonobject, "online"));

        // Without a sample array, or when it is empty, setProfiles is never called and the profile
        // list keeps its constructor state.
        if (JsonHelper.hasJsonArray(jsonobject, "sample"))
        {
            JsonArray jsonarray = JsonHelper.getRequiredJsonArray(jsonobject, "sample");

            if (jsonarray.size() > 0)
            {
                GameProfile[] profiles = new GameProfile[jsonarray.size()];

                for (int i = 0; i < profiles.length; ++i)
                {
                    // Each entry is named by its index for JsonHelper, for example "player[2]" for
                    // the third entry.
                    JsonObject playerObject = JsonHelper.getJsonObject(jsonarray.get(i), "player[" + i + "]");
                    String id = JsonHelper.getRequiredString(playerObject, "id");
                    // UUID.fromString throws IllegalArgumentException, not JsonParseException,
                    // when the id is not a well-formed UUID.
                    profiles[i] = new GameProfile(UUID.fromString(id), JsonHelper.getRequiredString(playerObject, "name"));
                }

                players.setProfiles(profiles);
            }
        }

        return players;
    }

    @Override
    public JsonElement serialize(ProfileList src, Type typeOfSrc, JsonSerializationContext context)
    {
        JsonObject jsonobject = new JsonObject();
        jsonobject.addProperty("max", src.getSlotCount());
        jsonobject.addProperty("online", src.getCapacity());

        // A null or empty profile array leaves out the sample key entirely.
        if (src.getProfiles() != null && src.getProfiles().length > 0)
        {
            JsonArray jsonarray = new JsonArray();

            for (int i = 0; i < src.getProfiles().length; ++i)
            {
                JsonObject playerObject = new JsonObject();
                UUID uuid = src.getProfiles()[i].getId();
                // A profile with no UUID is written with an empty id string.
                playerObject.addProperty("id", uuid == null ? "" : uuid.toString());
                playerObject.addProperty("name", src.getProfiles()[i].getName());
                jsonarray.add(playerObject);
            }

            jsonobject.add("sample", jsonarray);
        }

        return jsonobject;
    }
}
