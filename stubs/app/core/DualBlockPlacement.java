// Stand-in for the game's trade kind where the villager takes a number of one item and an emerald for a number of another.
package app.core;

import java.util.Random;

public class DualBlockPlacement implements ChunkPopulator {
   private final Item buyItem;
   private final PriceRange buyCount;
   private final Item sellItem;
   private final PriceRange sellCount;

   public DualBlockPlacement(Item buyItem, PriceRange buyCount, Item sellItem, PriceRange sellCount) {
      this.buyItem = buyItem;
      this.buyCount = buyCount;
      this.sellItem = sellItem;
      this.sellCount = sellCount;
   }

   @Override
   public void populate(InteractionHandler merchant, RecipeList recipes, Random random) {
      int bought = this.buyCount.randomBetween(random);
      int sold = this.sellCount.randomBetween(random);
      recipes.add(new TradeOffer(new ItemStack(this.buyItem, bought, 0), new ItemStack(Items.EMERALD), new ItemStack(this.sellItem, sold, 0)));
   }
}
