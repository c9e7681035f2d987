// Stand-in for the game's menu of the player's own inventory, open while no other is: a slot for each place of the
// inventory.
package app.core;

public class PlayerMenu extends ContainerMenu {
   public PlayerMenu(PlayerInventory inventory) {
      for (int index = 0; index < inventory.getSizeInventory(); ++index) {
         this.addSlot(new ContainerSlot(inventory, index, 0, 0));
      }
   }

   @Override
   public boolean canInteractWith(AbstractPlayer player) {
      return true;
   }
}
