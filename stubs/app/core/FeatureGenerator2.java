// Stand-in for the game's loot function: changes a rolled item stack when its conditions hold.
package app.core;

import java.util.Random;

public abstract class FeatureGenerator2 {
   private final RandomPlacement[] conditions;

   protected FeatureGenerator2(RandomPlacement[] conditions) {
      this.conditions = conditions;
   }

   public abstract ItemStack apply(ItemStack stack, Random random, LootContext context);

   public RandomPlacement[] getConditions() {
      return this.conditions;
   }
}
