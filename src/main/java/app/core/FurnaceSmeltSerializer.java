/*
 * Serializer registered under the id "furnace_smelt" for SmeltingDispenseBehavior: serialize adds
 * nothing to the JSON object, and deserialize ignores the JSON and builds a new instance from only
 * the conditions array.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public class FurnaceSmeltSerializer extends LootFunction<SmeltingDispenseBehavior> {

	protected FurnaceSmeltSerializer() {
		super(new ResourceLocation("furnace_smelt"), SmeltingDispenseBehavior.class);
	}

    /**
     * Writes no fields, so this class carries nothing through JSON beyond what the conditions
     * passed to deserialize supply.
     */
    @Override
    public void serialize(JsonObject object, SmeltingDispenseBehavior functionClazz,
			JsonSerializationContext serializationContext) {
    }

    @Override
    public SmeltingDispenseBehavior deserialize(JsonObject object,
    		JsonDeserializationContext deserializationContext, RandomPlacement[] conditionsIn) {
        return new SmeltingDispenseBehavior(conditionsIn);
    }
}
