/*
 * Callback that receives a list of crafting recipes in one call.
 */
package app.core;

import java.util.List;

public interface ListCallback {
   void accept(List<CraftingRecipe> recipes);
}
