/*
 * Converts an enchant-with-levels loot function to and from JSON, writing its value provider under
 * "levels" and a boolean under "treasure".
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public class EnchantWithLevelsSerializer extends LootFunction<RandomValueFunction>
{
    public EnchantWithLevelsSerializer()
    {
        super(new ResourceLocation("enchant_with_levels"), RandomValueFunction.class);
    }

    @Override
    public void serialize(JsonObject json, RandomValueFunction function, JsonSerializationContext context)
    {
        // The provider is written through the Gson context, so deserialize must read it back with
        // the same FloatRange2 type.
        json.add("levels", context.serialize(function.valueProvider));
        json.addProperty("treasure", Boolean.valueOf(function.additive));
    }

    @Override
    public RandomValueFunction deserialize(JsonObject json, JsonDeserializationContext context, RandomPlacement[] placements)
    {
        FloatRange2 levelRange = JsonHelper.deserializeMember(json, "levels", context, FloatRange2.class);
        // A missing "treasure" member is read as false rather than failing.
        boolean flag = JsonHelper.getBooleanOrDefault(json, "treasure", false);
        return new RandomValueFunction(placements, levelRange, flag);
    }
}
