// Stand-in for the game's creative menu: the current tab's item list, shown five rows at a time in
// the screen's palette inventory, and the player's hotbar below it.
package app.core;

public class CreativeContainer extends ContainerMenu {
   public FilledList<ItemStack> items = FilledList.createEmpty();

   public CreativeContainer(AbstractPlayer player) {
      for (int row = 0; row < 5; ++row) {
         for (int column = 0; column < 9; ++column) {
            this.addSlot(new ContainerSlot(InventoryGui.trashInventory, row * 9 + column, 9 + column * 18, 18 + row * 18));
         }
      }

      for (int column = 0; column < 9; ++column) {
         this.addSlot(new ContainerSlot(player.inventory, column, 9 + column * 18, 112));
      }

      this.scrollTo(0.0F);
   }

   @Override
   public boolean canInteractWith(AbstractPlayer player) {
      return true;
   }

   /** Shows the rows from the given share of the hidden rows (0 top, 1 bottom) on. */
   public void scrollTo(float position) {
      int hiddenRows = (this.items.size() + 9 - 1) / 9 - 5;
      int firstRow = Math.max(0, (int)(position * hiddenRows + 0.5F));
      for (int row = 0; row < 5; ++row) {
         for (int column = 0; column < 9; ++column) {
            int index = column + (row + firstRow) * 9;
            InventoryGui.trashInventory.setInventorySlotContents(column + row * 9, index < this.items.size() ? this.items.get(index) : ItemStack.EMPTY);
         }
      }
   }

   public boolean canScroll() {
      return this.items.size() > 45;
   }
}
