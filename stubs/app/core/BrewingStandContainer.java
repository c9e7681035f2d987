// Stand-in for the game's brewing menu: the stand's three bottle slots, its ingredient and fuel slots, then the
// player's inventory.
package app.core;

/**
 * The game's brewing menu moves stacks on shift-click and syncs the stand's brew time and fuel to
 * the client, but this stub overrides neither.
 */
public class BrewingStandContainer extends ContainerMenu {
   private final Inventory stand;

   public BrewingStandContainer(PlayerInventory playerInventory, Inventory stand) {
      this.stand = stand;
      this.addSlot(new BottleSlot(stand, 0, 56, 51));
      this.addSlot(new BottleSlot(stand, 1, 79, 58));
      this.addSlot(new BottleSlot(stand, 2, 102, 51));
      this.addSlot(new FilteredSlot(stand, 3, 79, 17));
      this.addSlot(new SpecialItemFilter(stand, 4, 17, 17));
      for (int row = 0; row < 3; ++row) {
         for (int column = 0; column < 9; ++column) {
            this.addSlot(new ContainerSlot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
         }
      }
      for (int column = 0; column < 9; ++column) {
         this.addSlot(new ContainerSlot(playerInventory, column, 8 + column * 18, 142));
      }
   }

   @Override
   public boolean canInteractWith(AbstractPlayer player) {
      return this.stand.canPlayerUse(player);
   }

   /** Holds one potion, splash or lingering potion, or glass bottle. */
   static class BottleSlot extends ContainerSlot {
      BottleSlot(Inventory inventory, int index, int x, int y) {
         super(inventory, index, x, y);
      }

      @Override
      public boolean mayPlace(ItemStack stack) {
         Item item = stack.getItem();
         return item == Items.POTION || item == Items.SPLASH_POTION || item == Items.LINGERING_POTION || item == Items.GLASS_BOTTLE;
      }

      @Override
      public int getSlotLimit() {
         return 1;
      }
   }
}
