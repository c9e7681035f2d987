// Stand-in for the game's chest menu: the chest's rows of nine slots above the player's inventory.
package app.core;

public class ChestContainer extends ContainerMenu {
   private final Inventory chest;

   public ChestContainer(PlayerInventory playerInventory, Inventory chest, AbstractPlayer player) {
      this.chest = chest;
      int rows = chest.getSize() / 9;
      chest.openInventory(player);
      int offset = (rows - 4) * 18;
      for (int row = 0; row < rows; ++row) {
         for (int column = 0; column < 9; ++column) {
            this.addSlot(new ContainerSlot(chest, column + row * 9, 8 + column * 18, 18 + row * 18));
         }
      }
      for (int row = 0; row < 3; ++row) {
         for (int column = 0; column < 9; ++column) {
            this.addSlot(new ContainerSlot(playerInventory, column + row * 9 + 9, 8 + column * 18, 103 + row * 18 + offset));
         }
      }
      for (int column = 0; column < 9; ++column) {
         this.addSlot(new ContainerSlot(playerInventory, column, 8 + column * 18, 161 + offset));
      }
   }

   @Override
   public boolean canInteractWith(AbstractPlayer player) {
      return this.chest.canPlayerUse(player);
   }

   public Inventory getLowerChestInventory() {
      return this.chest;
   }
}
