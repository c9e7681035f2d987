/*
 * Container slot that accepts only stacks whose item is Items.specialItem, compared by identity,
 * with a limit of 64 per slot.
 */
package app.core;

public class SpecialItemFilter extends ContainerSlot {
   public SpecialItemFilter(Inventory inventory, int index, int x, int y) {
      super(inventory, index, x, y);
   }

   @Override
   public boolean mayPlace(ItemStack stack) {
      return isSpecialItem(stack);
   }

   public static boolean isSpecialItem(ItemStack stack) {
      return stack.getItem() == Items.specialItem;
   }

   @Override
   public int getSlotLimit() {
      return 64;
   }
}
