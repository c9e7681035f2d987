// Stand-in for the game's brewing input check: a stack is valid when any registered input ingredient accepts it.
package app.core;

import com.google.common.base.Predicate;

public class AnyMatchPredicate implements Predicate<ItemStack> {
   @Override
   public boolean apply(ItemStack stack) {
      for (Ingredient ingredient : BrewingRecipeRegistry.validInputs) {
         if (ingredient.apply(stack)) {
            return true;
         }
      }
      return false;
   }
}
