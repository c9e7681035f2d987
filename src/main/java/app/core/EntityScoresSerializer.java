/*
 * Converts a RequirementCheck to and from JSON. Its score ranges go in a "scores" object keyed by
 * score name, and its entity provider goes under "entity". The superclass constructor registers
 * the type under the "entity_scores" id. Reading rebuilds the score map in the order the JSON
 * members appear.
 */
package app.core;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Map;
import java.util.Set;

public class EntityScoresSerializer extends JsonSerializer2<RequirementCheck>
{
    protected EntityScoresSerializer()
    {
        super(new ResourceLocation("entity_scores"), RequirementCheck.class);
    }

    @Override
    public void serialize(JsonObject object, RequirementCheck value, JsonSerializationContext serializationContext)
    {
        JsonObject jsonobject = new JsonObject();

        for (Map.Entry<String, FloatRange2> entry : value.requirements.entrySet())
        {
            // Each range is passed to the context, so the context's handling of FloatRange2
            // decides how the value looks in JSON.
            jsonobject.add((String)entry.getKey(), serializationContext.serialize(entry.getValue()));
        }

        object.add("scores", jsonobject);
        object.add("entity", serializationContext.serialize(value.entityProvider));
    }

    @Override
    public RequirementCheck deserialize(JsonObject object, JsonDeserializationContext deserializationContext)
    {
        Set < Map.Entry < String, JsonElement >> set = JsonHelper.getRequiredJsonObject(object, "scores").entrySet();
        // A linked map keeps scores in JSON member order. Writing the check out again then
        // reproduces that order.
        Map<String, FloatRange2> map = Maps.<String, FloatRange2>newLinkedHashMap();

        for (Map.Entry<String, JsonElement> entry : set)
        {
            // Each value is read as a FloatRange2 under the label "score". One bad entry aborts
            // the whole check instead of being skipped.
            map.put(entry.getKey(), JsonHelper.<FloatRange2>deserializeElement(entry.getValue(), "score", deserializationContext, FloatRange2.class));
        }

        return new RequirementCheck(map, JsonHelper.<EntityTarget>deserializeMember(object, "entity", deserializationContext, EntityTarget.class));
    }
}
