// Stand-in for the game's menu of the player's own inventory, open while no other is: the crafting result (0) and
// 2x2 grid (1-4), the armour from head to feet (5-8), the main inventory (9-35), the hotbar (36-44) and the off hand
// (45).
package app.core;

public class PlayerMenu extends ContainerMenu {
   public final CraftingInventory craftMatrix = new CraftingInventory(this, 2, 2);
   public final ResultInventory craftResult = new ResultInventory();

   public PlayerMenu(PlayerInventory inventory) {
      this.addSlot(new CraftingResultSlot(inventory.player, this.craftMatrix, this.craftResult, 0, 154, 28));
      for (int row = 0; row < 2; ++row) {
         for (int column = 0; column < 2; ++column) {
            this.addSlot(new ContainerSlot(this.craftMatrix, column + row * 2, 98 + column * 18, 18 + row * 18));
         }
      }
      for (int armor = 0; armor < 4; ++armor) {
         this.addSlot(new ContainerSlot(inventory, 39 - armor, 8, 8 + armor * 18));
      }
      for (int row = 0; row < 3; ++row) {
         for (int column = 0; column < 9; ++column) {
            this.addSlot(new ContainerSlot(inventory, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
         }
      }
      for (int column = 0; column < 9; ++column) {
         this.addSlot(new ContainerSlot(inventory, column, 8 + column * 18, 142));
      }
      this.addSlot(new ContainerSlot(inventory, 40, 77, 62));
   }

   @Override
   public boolean canInteractWith(AbstractPlayer player) {
      return true;
   }
}
