/*
 * Converts an entity-properties condition to and from JSON. serialize writes each condition into a
 * "properties" object, keyed by its serializer's type id, and writes the entity target under
 * "entity". deserialize looks up a serializer for each key in EntityPropertyRegistry and rebuilds
 * the conditions in the object's entry order.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Map;
import java.util.Set;

public class EntityPropertiesSerializer extends JsonSerializer2<EntityPredicate2> {
   protected EntityPropertiesSerializer() {
      super(new ResourceLocation("entity_properties"), EntityPredicate2.class);
   }

   @Override
   public void serialize(JsonObject json, EntityPredicate2 condition, JsonSerializationContext context) {
      JsonObject properties = new JsonObject();
      for (EntityCondition property : condition.conditions) {
         AbstractJsonSerializer<JsonSerializable> serializer = EntityPropertyRegistry.getSerializerFor((JsonSerializable)property);
         // Keys are type ids, so when two conditions share a type the later add replaces the
         // earlier one in the JSON object.
         properties.add(serializer.getType().toString(), serializer.serialize((JsonSerializable)property, context));
      }
      json.add("properties", properties);
      json.add("entity", context.serialize(condition.entityId));
   }

   @Override
   public EntityPredicate2 deserialize(JsonObject json, JsonDeserializationContext context) {
      Set<Map.Entry<String, JsonElement>> set = JsonHelper.getRequiredJsonObject(json, "properties").entrySet();
      // The array is sized to the entry count, so each key fills exactly one slot, in iteration
      // order.
      EntityCondition[] properties = new EntityCondition[set.size()];
      int index = 0;
      for (Map.Entry<String, JsonElement> entry : set) {
         properties[index++] = EntityPropertyRegistry.getSerializer(new ResourceLocation(entry.getKey())).deserialize(entry.getValue(), context);
      }
      // The "properties" object is required. The entity target is decoded through the context as
      // an EntityTarget.
      return new EntityPredicate2(properties, JsonHelper.<EntityTarget>deserializeMember(json, "entity", context, EntityTarget.class));
   }
}
