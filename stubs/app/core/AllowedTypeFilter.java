// Stand-in for the beacon's payment slot: holds one item at a time, and takes only the beacon's
// payment (iron, gold, emeralds and diamonds).
package app.core;

public class AllowedTypeFilter extends ContainerSlot {
   private final ContainerMenu owner;

   public AllowedTypeFilter(ContainerMenu owner, Inventory inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.owner = owner;
   }

   public boolean mayPlace(ItemStack stack) {
      Item item = stack.getItem();
      return item == Items.IRON_INGOT || item == Items.GOLD_INGOT || item == Items.EMERALD || item == Items.DIAMOND;
   }

   public int getSlotLimit() {
      return 1;
   }
}
