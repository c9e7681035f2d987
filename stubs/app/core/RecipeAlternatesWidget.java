// Stand-in for the game's recipe button of the recipe book: shows one recipe group and which of
// its recipes is current.
package app.core;

import java.util.List;

public class RecipeAlternatesWidget extends ButtonWidget {
   private ChunkFilterList list;
   private ItemPager pager;
   private BlockFlagSet book;
   private int currentIndex;

   public RecipeAlternatesWidget() {
      super(0, 0, 0, 25, 25, "");
   }

   public void setPosition(int x, int y) {
      this.xPosition = x;
      this.yPosition = y;
   }

   public void updateRecipes(ChunkFilterList list, ItemPager pager, BlockFlagSet book) {
      this.list = list;
      this.pager = pager;
      this.book = book;
      this.currentIndex = 0;
   }

   public ChunkFilterList getRecipeBook() {
      return this.list;
   }

   public CraftingRecipe getCurrentRecipe() {
      return this.list.getRecipes().get(this.currentIndex);
   }

   public boolean hasSingleRecipe() {
      return this.list.getRecipes().size() == 1;
   }

   /** The current recipe's result tooltip. */
   public List<String> getTooltip(BaseScreen screen) {
      return this.getCurrentRecipe().getRecipeOutput().getTooltipLines(screen.mc.player, DetailLevel.NORMAL);
   }
}
