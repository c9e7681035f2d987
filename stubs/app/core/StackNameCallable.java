// Stand-in for the game's crash detail that names the stack being added to an inventory.
package app.core;

import java.util.concurrent.Callable;

public class StackNameCallable implements Callable<String> {
   private final ItemStack stack;

   public StackNameCallable(PlayerInventory inventory, ItemStack stack) {
      this.stack = stack;
   }

   @Override
   public String call() {
      return this.stack.getHoverName();
   }
}
