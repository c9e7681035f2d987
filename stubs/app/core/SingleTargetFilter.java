// Stand-in for the game's recipe criterion: met by one particular recipe.
package app.core;

public class SingleTargetFilter extends AbstractCriterionInstance {
   private final CraftingRecipe recipe;

   public SingleTargetFilter(CraftingRecipe recipe) {
      super(new ResourceLocation("recipe_unlocked"));
      this.recipe = recipe;
   }

   public boolean matches(CraftingRecipe recipe) {
      return this.recipe == recipe;
   }
}
