// Stand-in for the game's criterion condition on a player's inventory: every listed stack must be in it.
package app.core;

import java.util.Arrays;
import java.util.List;

public class InventoryPredicate {
   private final List<ItemStack> required;

   public InventoryPredicate(ItemStack... required) {
      this.required = Arrays.asList(required);
   }

   public boolean matches(PlayerInventory inventory) {
      for (ItemStack stack : this.required) {
         if (!inventory.contains(stack)) {
            return false;
         }
      }
      return true;
   }
}
