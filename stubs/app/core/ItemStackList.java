// Stand-in for the game's saved creative hotbar row: nine stacks, empty while all nine are.
package app.core;

public class ItemStackList extends FilledList<ItemStack> {
   public ItemStackList() {
      super(FilledList.withSize(9, ItemStack.EMPTY), ItemStack.EMPTY);
   }

   @Override
   public boolean isEmpty() {
      for (ItemStack stack : this) {
         if (!stack.isEmpty()) {
            return false;
         }
      }
      return true;
   }
}
