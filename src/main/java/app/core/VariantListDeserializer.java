/*
 * Builds an ItemList2 from JSON that is either one variant object or an array of them, each
 * decoded as Variant through the Gson context.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

public class VariantListDeserializer implements JsonDeserializer<ItemList2> {
	@Override
	public ItemList2 deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
		List<Variant> variants = Lists.newArrayList();
		if (json.isJsonArray()) {
			JsonArray array = json.getAsJsonArray();
			if (array.size() == 0) {
				// Rejecting empty arrays means the list always holds at least one variant.
				throw new JsonParseException("Empty variant array");
			}

			for (JsonElement element : array) {
				variants.add((Variant) context.deserialize(element, Variant.class));
			}
		} else {
			variants.add((Variant) context.deserialize(json, Variant.class));
		}

		return new ItemList2(variants);
	}
}
