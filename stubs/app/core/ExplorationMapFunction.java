// Stand-in for the game's trade kind where the cartographer sells a map to the named structure for emeralds and a compass.
package app.core;

import java.util.Random;

public class ExplorationMapFunction implements ChunkPopulator {
   private final PriceRange price;
   private final String destination;
   private final MapIconType icon;

   public ExplorationMapFunction(PriceRange price, String destination, MapIconType icon) {
      this.price = price;
      this.destination = destination;
      this.icon = icon;
   }

   public String getDestination() {
      return this.destination;
   }

   public MapIconType getIcon() {
      return this.icon;
   }

   @Override
   public void populate(InteractionHandler merchant, RecipeList recipes, Random random) {
      int emeralds = this.price.randomBetween(random);
      recipes.add(new TradeOffer(new ItemStack(Items.EMERALD, emeralds, 0), new ItemStack(Items.COMPASS), new ItemStack(Items.FILLED_MAP)));
   }
}
