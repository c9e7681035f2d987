/*
 * Contract for a criterion type over Inventoried values: a display name, three hooks on a player's
 * PlayerAdvancements, two of them also taking a TypedEntry of T, and building T from a JSON
 * object.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

public interface CriterionSerializer<T extends Inventoried>
{
    ResourceLocation getDisplayName();

    void writeToBuffer(PlayerAdvancements playerAdvancementsIn, TypedEntry<T> listenerIn);

    void readFromBuffer(PlayerAdvancements playerAdvancementsIn, TypedEntry<T> listenerIn);

    void writeDefaults(PlayerAdvancements playerAdvancementsIn);

    T deserialize(JsonObject json, JsonDeserializationContext context);
}
