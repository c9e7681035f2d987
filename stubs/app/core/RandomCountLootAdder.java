// Stand-in for the game's trade kind where the villager buys a number of an item (drawn from the price range) for one emerald.
package app.core;

import java.util.Random;

public class RandomCountLootAdder implements ChunkPopulator {
   private final Item item;
   private final PriceRange price;

   public RandomCountLootAdder(Item item, PriceRange price) {
      this.item = item;
      this.price = price;
   }

   @Override
   public void populate(InteractionHandler merchant, RecipeList recipes, Random random) {
      int count = this.price == null ? 1 : this.price.randomBetween(random);
      recipes.add(new TradeOffer(new ItemStack(this.item, count, 0), Items.EMERALD));
   }
}
