// Stand-in for the game's item loot entry: one item, its stack changed by each of its functions whose conditions hold.
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Collection;
import java.util.Random;

public class LootItemEntry extends RandomCountFunction {
   private final Item item;
   private final FeatureGenerator2[] functions;

   public LootItemEntry(Item item, int weight, int quality, FeatureGenerator2[] functions, RandomPlacement[] conditions) {
      super(weight, quality, conditions);
      this.item = item;
      this.functions = functions;
   }

   @Override
   public void apply(Collection<ItemStack> stacks, Random random, LootContext context) {
      ItemStack stack = new ItemStack(this.item);
      for (FeatureGenerator2 function : this.functions) {
         if (LootTable.conditionsHold(function.getConditions(), random, context)) {
            stack = function.apply(stack, random, context);
         }
      }
      if (!stack.isEmpty()) {
         // This stub adds the stack whole, while the game splits a stack that reaches the item's
         // stack limit into stacks of at most that size.
         stacks.add(stack);
      }
   }

   @Override
   protected void serializeExtra(JsonObject json, JsonSerializationContext context) {
      json.addProperty("name", Item.REGISTRY.getKey(this.item).toString());
      if (this.functions.length > 0) {
         json.add("functions", context.serialize(this.functions));
      }
   }

   public static LootItemEntry deserialize(JsonObject json, JsonDeserializationContext context, int weight, int quality, RandomPlacement[] conditions) {
      Item item = JsonHelper.getItem(json, "name");
      FeatureGenerator2[] functions = JsonHelper.deserializeMemberOrDefault(json, "functions", new FeatureGenerator2[0], context, FeatureGenerator2[].class);
      return new LootItemEntry(item, weight, quality, functions, conditions);
   }
}
