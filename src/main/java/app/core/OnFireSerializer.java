/*
 * Converts an EntityLivingPredicate2 to and from JSON under the on_fire id. Serialization writes
 * only the predicate's expected flag as a bare JSON primitive. Deserialization builds a new
 * predicate from the boolean that JsonHelper reads for the on_fire key.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;

public class OnFireSerializer extends AbstractJsonSerializer<EntityLivingPredicate2>
{
    protected OnFireSerializer()
    {
        super(new ResourceLocation("on_fire"), EntityLivingPredicate2.class);
    }

    @Override
    public JsonElement serialize(EntityLivingPredicate2 value, JsonSerializationContext context)
    {
        return new JsonPrimitive(value.expected);
    }

    @Override
    public EntityLivingPredicate2 deserialize(JsonElement json, JsonDeserializationContext context)
    {
        return new EntityLivingPredicate2(JsonHelper.getBoolean(json, "on_fire"));
    }
}
