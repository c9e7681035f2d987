// Stand-in for the game's loot table: one weighted draw from its entries whose conditions hold.
package app.core;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LootTable {
   public static final LootTable EMPTY = new LootTable(Collections.<RandomCountFunction>emptyList());
   private final List<RandomCountFunction> entries;

   public LootTable(List<RandomCountFunction> entries) {
      this.entries = entries;
   }

   public List<ItemStack> generateLoot(Random random, LootContext context) {
      List<ItemStack> stacks = Lists.newArrayList();
      List<RandomCountFunction> usable = Lists.newArrayList();
      int total = 0;
      for (RandomCountFunction entry : this.entries) {
         if (conditionsHold(entry.getConditions(), random, context) && entry.getEffectiveWeight(0.0F) > 0) {
            usable.add(entry);
            total += entry.getEffectiveWeight(0.0F);
         }
      }
      if (total > 0) {
         int roll = random.nextInt(total);
         for (RandomCountFunction entry : usable) {
            roll -= entry.getEffectiveWeight(0.0F);
            if (roll < 0) {
               entry.apply(stacks, random, context);
               break;
            }
         }
      }
      return stacks;
   }

   private static boolean conditionsHold(RandomPlacement[] conditions, Random random, LootContext context) {
      if (conditions != null) {
         for (RandomPlacement condition : conditions) {
            if (!condition.canPlace(random, context)) {
               return false;
            }
         }
      }
      return true;
   }
}
