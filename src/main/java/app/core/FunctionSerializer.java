/*
 * Converts loot functions to and from JSON. A JSON object's "function" string names a registered
 * function, which reads its own fields plus an optional "conditions" array. Serializing writes
 * that function's fields, its name and any conditions, so the output can be read back the same
 * way.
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

public class FunctionSerializer implements JsonDeserializer<FeatureGenerator2>, JsonSerializer<FeatureGenerator2> {
	@Override
	public FeatureGenerator2 deserialize(JsonElement elem, Type type, JsonDeserializationContext context) throws JsonParseException {
		JsonObject jsonobject = JsonHelper.getJsonObject(elem, "function");
		ResourceLocation resourcelocation = new ResourceLocation(JsonHelper.getRequiredString(jsonobject, "function"));
		LootFunction<?> lootfunction;

		try {
			lootfunction = FunctionRegistry.byName(resourcelocation);
		} catch (IllegalArgumentException e) {
			// The registry's IllegalArgumentException is rethrown as a Gson syntax error that
			// names the bad identifier.
			throw new JsonSyntaxException("Unknown function '" + resourcelocation + "'");
		}

		// A missing "conditions" member becomes an empty array, which matches serialize leaving
		// the key out when there are no conditions.
		return lootfunction.deserialize(jsonobject, context, JsonHelper.deserializeMemberOrDefault(jsonobject, "conditions", new RandomPlacement[0], context, RandomPlacement[].class));
	}

	@Override
	public JsonElement serialize(FeatureGenerator2 parGenerator, Type parType, JsonSerializationContext parContext) {
		LootFunction<FeatureGenerator2> lootfunction = FunctionRegistry.byFunction(parGenerator);
		JsonObject jsonobject = new JsonObject();
		lootfunction.serialize(jsonobject, parGenerator, parContext);
		jsonobject.addProperty("function", lootfunction.getName().toString());

		// Null and empty condition arrays are both omitted, so either one reads back as an empty
		// array.
		if (parGenerator.getConditions() != null && parGenerator.getConditions().length > 0) {
			jsonobject.add("conditions", parContext.serialize(parGenerator.getConditions()));
		}

		return jsonobject;
	}
}
