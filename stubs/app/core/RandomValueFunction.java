// Stand-in for the game's enchant-with-levels loot function: enchants the stack as a table would at a rolled level.
package app.core;

import java.util.Random;

public class RandomValueFunction extends FeatureGenerator2 {
   final FloatRange2 valueProvider;
   final boolean additive;

   public RandomValueFunction(RandomPlacement[] conditions, FloatRange2 levels, boolean treasure) {
      super(conditions);
      this.valueProvider = levels;
      this.additive = treasure;
   }

   @Override
   public ItemStack apply(ItemStack stack, Random random, LootContext context) {
      return EnchantmentUtil.buildEnchantedItem(random, stack, this.valueProvider.generateInt(random), this.additive);
   }
}
