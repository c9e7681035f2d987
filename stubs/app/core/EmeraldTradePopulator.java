// Stand-in for the game's trade kind where the librarian sells an enchanted book for a book and emeralds.
package app.core;

import java.util.Random;

public class EmeraldTradePopulator implements ChunkPopulator {
   @Override
   public void populate(InteractionHandler merchant, RecipeList recipes, Random random) {
      int emeralds = 2 + random.nextInt(20);
      recipes.add(new TradeOffer(new ItemStack(Items.BOOK), new ItemStack(Items.EMERALD, Math.min(emeralds, 64), 0), new ItemStack(Items.ENCHANTED_BOOK)));
   }
}
