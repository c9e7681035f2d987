// Stand-in for the game's crafting recipe: matches a crafting grid and makes its result.
package app.core;

import net.minecraft.world.World;

public interface CraftingRecipe {
   boolean matches(CraftingInventory inv, World world);

   ItemStack assemble(CraftingInventory inv);

   boolean canFit(int width, int height);

   ItemStack getRecipeOutput();

   FilledList<ItemStack> getRemainingItems(CraftingInventory inv);

   default FilledList<Ingredient> getIngredients() {
      return FilledList.createEmpty();
   }

   default boolean isDynamic() {
      return false;
   }
}
