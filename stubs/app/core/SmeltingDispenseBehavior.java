// Stand-in for the game's furnace-smelt loot function: turns the rolled stack into what it smelts into, keeping its count.
package app.core;

import java.util.Random;

public class SmeltingDispenseBehavior extends FeatureGenerator2 {
   public SmeltingDispenseBehavior(RandomPlacement[] conditions) {
      super(conditions);
   }

   @Override
   public ItemStack apply(ItemStack stack, Random random, LootContext context) {
      ItemStack output = ChanceRegistry.getInstance().findOutput(stack);
      if (output.isEmpty()) {
         return stack;
      }
      ItemStack smelted = output.copy();
      smelted.setCount(stack.getCount());
      return smelted;
   }
}
