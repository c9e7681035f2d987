// Stand-in for the game's trade kind where the villager sells a stack for emeralds: a positive price is the emeralds for one, a negative one the count for one emerald.
package app.core;

import java.util.Random;

public class RandomAmountPlacer implements ChunkPopulator {
   private final ItemStack stack;
   private final PriceRange price;

   public RandomAmountPlacer(Item item, PriceRange price) {
      this(new ItemStack(item), price);
   }

   public RandomAmountPlacer(ItemStack stack, PriceRange price) {
      this.stack = stack;
      this.price = price;
   }

   @Override
   public void populate(InteractionHandler merchant, RecipeList recipes, Random random) {
      int drawn = this.price == null ? 1 : this.price.randomBetween(random);
      int emeralds = drawn < 0 ? 1 : drawn;
      int count = drawn < 0 ? -drawn : 1;
      recipes.add(new TradeOffer(new ItemStack(Items.EMERALD, emeralds, 0), new ItemStack(this.stack.getItem(), count, this.stack.getDamage())));
   }
}
