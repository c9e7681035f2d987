// Stand-in for the beacon's payment slot: holds one item at a time.
package app.core;

public class AllowedTypeFilter extends ContainerSlot {
   private final ContainerMenu owner;

   public AllowedTypeFilter(ContainerMenu owner, Inventory inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.owner = owner;
   }

   public boolean mayPlace(ItemStack stack) {
      return !stack.isEmpty();
   }

   public int getSlotLimit() {
      return 1;
   }
}
