// Stand-in for the game's loot pool: when its conditions hold, a number of rolls, each a weighted draw
// from the entries whose conditions hold.
package app.core;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class LootPool {
   private final RandomCountFunction[] entries;
   private final RandomPlacement[] conditions;
   private final FloatRange2 rolls;

   public LootPool(RandomCountFunction[] entries, RandomPlacement[] conditions, FloatRange2 rolls) {
      this.entries = entries;
      this.conditions = conditions;
      this.rolls = rolls;
   }

   public void generateLoot(Collection<ItemStack> stacks, Random random, LootContext context) {
      if (LootTable.conditionsHold(this.conditions, random, context)) {
         // Only the rolls range counts in this stub; the game adds bonus rolls scaled by the
         // context's luck, read from bonus_rolls.
         for (int i = this.rolls.generateInt(random); i > 0; --i) {
            this.roll(stacks, random, context);
         }
      }
   }

   private void roll(Collection<ItemStack> stacks, Random random, LootContext context) {
      List<RandomCountFunction> usable = Lists.newArrayList();
      int total = 0;
      for (RandomCountFunction entry : this.entries) {
         if (LootTable.conditionsHold(entry.getConditions(), random, context) && entry.getEffectiveWeight(context.getLuck()) > 0) {
            usable.add(entry);
            total += entry.getEffectiveWeight(context.getLuck());
         }
      }
      if (total > 0) {
         int roll = random.nextInt(total);
         for (RandomCountFunction entry : usable) {
            roll -= entry.getEffectiveWeight(context.getLuck());
            if (roll < 0) {
               entry.apply(stacks, random, context);
               return;
            }
         }
      }
   }

   public static class Serializer implements JsonDeserializer<LootPool> {
      @Override
      public LootPool deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
         JsonObject json = JsonHelper.getJsonObject(element, "loot pool");
         RandomCountFunction[] entries = JsonHelper.deserializeMember(json, "entries", context, RandomCountFunction[].class);
         RandomPlacement[] conditions = JsonHelper.deserializeMemberOrDefault(json, "conditions", new RandomPlacement[0], context, RandomPlacement[].class);
         FloatRange2 rolls = JsonHelper.deserializeMember(json, "rolls", context, FloatRange2.class);
         return new LootPool(entries, conditions, rolls);
      }
   }
}
