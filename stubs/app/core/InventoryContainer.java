// Stand-in for the game's horse menu: the horse's slots (saddle, armor, then any chest) above the player's inventory.
package app.core;

public class InventoryContainer extends ContainerMenu {
   private final Inventory horseInventory;
   private final AbstractRidingHorse horse;

   public InventoryContainer(PlayerInventory playerInventory, Inventory horseInventory, AbstractRidingHorse horse, AbstractPlayer player) {
      this.horseInventory = horseInventory;
      this.horse = horse;
      horseInventory.openInventory(player);
      for (int index = 0; index < horseInventory.getSize(); ++index) {
         // Saddle and armour slots here are plain slots that take any stack, and chest rows are
         // fixed at five, unlike the game's horse menu.
         this.addSlot(new ContainerSlot(horseInventory, index, index < 2 ? 8 : 80 + (index - 2) % 5 * 18, index < 2 ? 18 + index * 18 : 18 + (index - 2) / 5 * 18));
      }
      for (int row = 0; row < 3; ++row) {
         for (int column = 0; column < 9; ++column) {
            this.addSlot(new ContainerSlot(playerInventory, column + row * 9 + 9, 8 + column * 18, 102 + row * 18 - 18));
         }
      }
      for (int column = 0; column < 9; ++column) {
         this.addSlot(new ContainerSlot(playerInventory, column, 8 + column * 18, 142));
      }
   }

   @Override
   public boolean canInteractWith(AbstractPlayer player) {
      return this.horseInventory.canPlayerUse(player) && this.horse.isEntityAlive() && this.horse.getDistanceSqToEntity(player) < 64.0D;
   }
}
