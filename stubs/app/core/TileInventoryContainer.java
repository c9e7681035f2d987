// Stand-in for the game's hopper menu: the hopper's five slots in a row above the player's inventory.
package app.core;

/**
 * Unlike the game's hopper menu, it overrides no shift-click transfer and no close step.
 */
public class TileInventoryContainer extends ContainerMenu {
   private final Inventory hopper;

   public TileInventoryContainer(PlayerInventory playerInventory, Inventory hopper, AbstractPlayer player) {
      this.hopper = hopper;
      hopper.openInventory(player);
      for (int column = 0; column < hopper.getSize(); ++column) {
         this.addSlot(new ContainerSlot(hopper, column, 44 + column * 18, 20));
      }
      for (int row = 0; row < 3; ++row) {
         for (int column = 0; column < 9; ++column) {
            this.addSlot(new ContainerSlot(playerInventory, column + row * 9 + 9, 8 + column * 18, row * 18 + 51));
         }
      }
      for (int column = 0; column < 9; ++column) {
         this.addSlot(new ContainerSlot(playerInventory, column, 8 + column * 18, 109));
      }
   }

   @Override
   public boolean canInteractWith(AbstractPlayer player) {
      return this.hopper.canPlayerUse(player);
   }
}
