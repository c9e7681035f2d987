// Stand-in for the game's crafting recipe registry: recipes by name and by id.
package app.core;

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
}
