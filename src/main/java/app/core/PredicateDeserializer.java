/*
 * Turns a JSON variant entry into a VariantSelector: the optional "when" object becomes a
 * BlockMatcher, and "apply" is passed to the Gson context as ItemList2. A missing "when" means
 * BlockMatcher.ANY.
 */
package app.core;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class PredicateDeserializer implements JsonDeserializer<VariantSelector>
{
    private static final Function<JsonElement, BlockMatcher> elementFunction = new ElementDeserializer();
    private static final Function<Map.Entry<String, JsonElement>, BlockMatcher> entryFunction = new JsonEntryMapper();

    @Override
    public VariantSelector deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
    {
        JsonObject jsonobject = json.getAsJsonObject();
        return new VariantSelector(parseWhen(jsonobject), (ItemList2)context.deserialize(jsonobject.get("apply"), ItemList2.class));
    }

    private BlockMatcher parseWhen(JsonObject json)
    {
        return json.has("when") ? parseSelector(JsonHelper.getRequiredJsonObject(json, "when")) : BlockMatcher.ANY;
    }

    @VisibleForTesting
    static BlockMatcher parseSelector(JsonObject selector)
    {
        // An empty selector fails; a lone "OR" or "AND" key must hold an array; any other lone key
        // is one key-value test. With two or more keys, "OR" or "AND" is just another entry.
        Set<Map.Entry<String, JsonElement>> set = selector.entrySet();

        if (set.isEmpty())
        {
            throw new JsonParseException("No elements found in selector");
        }
        else if (set.size() == 1)
        {
            if (selector.has("OR"))
            {
                // Iterables.transform returns a lazy view, so elements are converted only when the
                // predicate iterates them.
                return new CompositePredicate(Iterables.transform(JsonHelper.getRequiredJsonArray(selector, "OR"), elementFunction));
            }
            else
            {
                return selector.has("AND") ? new AndPredicate(Iterables.transform(JsonHelper.getRequiredJsonArray(selector, "AND"), elementFunction)) : parseSingle((Map.Entry)set.iterator().next());
            }
        }
        else
        {
            // Every entry is mapped alone, so {"facing":"north","half":"top"} becomes an
            // AndPredicate of two entry matchers.
            return new AndPredicate(Iterables.transform(set, entryFunction));
        }
    }

    static KeyValuePredicate parseSingle(Map.Entry<String, JsonElement> entryIn)
    {
        // The value is read with getAsString, so {"lit": true} compares against the string "true".
        return new KeyValuePredicate(entryIn.getKey(), entryIn.getValue().getAsString());
    }
}
