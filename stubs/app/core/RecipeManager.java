// Stand-in for the game's crafting recipe registry: recipes by name and by id.
package app.core;

import net.minecraft.world.World;

public class RecipeManager {
   public static final BiMapRegistry<ResourceLocation, CraftingRecipe> REGISTRY = new BiMapRegistry<ResourceLocation, CraftingRecipe>();

   public static CraftingRecipe getRecipe(ResourceLocation name) {
      return REGISTRY.get(name);
   }

   public static CraftingRecipe byId(int id) {
      return REGISTRY.getById(id);
   }

   public static int idOf(CraftingRecipe recipe) {
      return REGISTRY.getId(recipe);
   }

   /** The first registered recipe that the grid matches, or null. */
   public static CraftingRecipe findMatchingRecipe(CraftingInventory grid, World world) {
      for (CraftingRecipe recipe : REGISTRY) {
         if (recipe.matches(grid, world)) {
            return recipe;
         }
      }
      return null;
   }

   /** What the grid crafts, or the empty stack when no recipe matches. */
   public static ItemStack findMatchingResult(CraftingInventory grid, World world) {
      CraftingRecipe recipe = findMatchingRecipe(grid, world);
      return recipe == null ? ItemStack.EMPTY : recipe.assemble(grid);
   }
}
