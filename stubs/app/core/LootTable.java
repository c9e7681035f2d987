// Stand-in for the game's loot table: its pools, each rolled in turn, read from a table file's "pools".
package app.core;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Random;

public class LootTable {
   public static final LootTable EMPTY = new LootTable(new LootPool[0]);
   private final LootPool[] pools;

   public LootTable(LootPool[] pools) {
      this.pools = pools;
   }

   public List<ItemStack> generateLoot(Random random, LootContext context) {
      List<ItemStack> stacks = Lists.newArrayList();
      // The game guards this loop against a table rolled again from within itself; this stub rolls
      // the pools with no such guard.
      for (LootPool pool : this.pools) {
         pool.generateLoot(stacks, random, context);
      }
      return stacks;
   }

   static boolean conditionsHold(RandomPlacement[] conditions, Random random, LootContext context) {
      if (conditions != null) {
         for (RandomPlacement condition : conditions) {
            if (!condition.canPlace(random, context)) {
               return false;
            }
         }
      }
      return true;
   }

   public static class Serializer implements JsonDeserializer<LootTable> {
      @Override
      public LootTable deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
         JsonObject json = JsonHelper.getJsonObject(element, "loot table");
         return new LootTable(JsonHelper.deserializeMemberOrDefault(json, "pools", new LootPool[0], context, LootPool[].class));
      }
   }
}
