// Stand-in for the game's recipe group of the recipe book: recipes that make the same thing.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ChunkFilterList {
   private final List<CraftingRecipe> recipes = new ArrayList<>();

   public void add(CraftingRecipe recipe) {
      this.recipes.add(recipe);
   }

   public List<CraftingRecipe> getRecipes() {
      return this.recipes;
   }
}
