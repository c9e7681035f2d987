// Stand-in for the game's loot entry: a weighted choice in a loot table that adds stacks when its conditions hold.
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Random;

public abstract class RandomCountFunction {
   protected final int weight;
   protected final int quality;
   protected final RandomPlacement[] conditions;

   protected RandomCountFunction(int weight, int quality, RandomPlacement[] conditions) {
      this.weight = weight;
      this.quality = quality;
      this.conditions = conditions;
   }

   /** The weight with luck: each point of luck adds the quality. */
   public int getEffectiveWeight(float luck) {
      return Math.max(MathHelper.floor((float)this.weight + (float)this.quality * luck), 0);
   }

   public RandomPlacement[] getConditions() {
      return this.conditions;
   }

   public abstract void apply(Collection<ItemStack> stacks, Random random, LootContext context);

   protected abstract void serializeExtra(JsonObject json, JsonSerializationContext context);

   /** Reads an entry of a loot pool by its "type": an item, another loot table, or nothing. */
   public static class Serializer implements JsonDeserializer<RandomCountFunction> {
      /**
       * Only reading is stubbed: the game's serializer also turns entries back into JSON, writing
       * type, weight, quality, conditions and then serializeExtra.
       */
      @Override
      public RandomCountFunction deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
         JsonObject json = JsonHelper.getJsonObject(element, "loot item");
         String kind = JsonHelper.getRequiredString(json, "type");
         int weight = JsonHelper.getIntOrDefault(json, "weight", 1);
         int quality = JsonHelper.getIntOrDefault(json, "quality", 0);
         RandomPlacement[] conditions = JsonHelper.deserializeMemberOrDefault(json, "conditions", new RandomPlacement[0], context, RandomPlacement[].class);
         if ("item".equals(kind)) {
            return LootItemEntry.deserialize(json, context, weight, quality, conditions);
         } else if ("loot_table".equals(kind)) {
            return LootTableEntry.deserialize(json, context, weight, quality, conditions);
         } else if ("empty".equals(kind)) {
            return new RandomCountFunction(weight, quality, conditions) {
               @Override
               public void apply(Collection<ItemStack> stacks, Random random, LootContext context) {
               }

               @Override
               protected void serializeExtra(JsonObject json, JsonSerializationContext context) {
               }
            };
         }
         throw new JsonSyntaxException("Unknown loot entry type '" + kind + "'");
      }
   }
}
