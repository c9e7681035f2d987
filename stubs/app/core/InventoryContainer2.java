// Stand-in for the game's shulker box container: the box's 27 slots, then the player's 36.
package app.core;

public class InventoryContainer2 extends ContainerMenu {
   private final Inventory box;

   public InventoryContainer2(Inventory playerInventory, Inventory box, AbstractPlayer player) {
      this.box = box;
      box.openInventory(player);
      for (int row = 0; row < 3; ++row) {
         for (int col = 0; col < 9; ++col) {
            // These are plain slots, so unlike the game's box slots they also take shulker boxes.
            this.addSlot(new ContainerSlot(box, col + row * 9, 8 + col * 18, 18 + row * 18));
         }
      }
      for (int row = 0; row < 3; ++row) {
         for (int col = 0; col < 9; ++col) {
            this.addSlot(new ContainerSlot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
         }
      }
      for (int col = 0; col < 9; ++col) {
         this.addSlot(new ContainerSlot(playerInventory, col, 8 + col * 18, 142));
      }
   }

   public boolean canInteractWith(AbstractPlayer player) {
      return this.box.canPlayerUse(player);
   }
}
