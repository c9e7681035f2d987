// Stand-in for the game's trade kind where the villager sells one tool or armour piece for emeralds drawn from the price range.
package app.core;

import java.util.Random;

public class RandomStackGenerator implements ChunkPopulator {
   private final Item item;
   private final PriceRange price;

   public RandomStackGenerator(Item item, PriceRange price) {
      this.item = item;
      this.price = price;
   }

   @Override
   public void populate(InteractionHandler merchant, RecipeList recipes, Random random) {
      int emeralds = this.price == null ? 1 : this.price.randomBetween(random);
      recipes.add(new TradeOffer(new ItemStack(Items.EMERALD, emeralds, 0), new ItemStack(this.item, 1, 0)));
   }
}
