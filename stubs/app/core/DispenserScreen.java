// Stand-in for the game's dispenser screen.
package app.core;

public class DispenserScreen extends BaseScreen {
   private final PlayerInventory playerInventory;
   private final Inventory container;

   /**
    * Only keeps both inventories, while the game's screen also builds a dispenser container from
    * them.
    */
   public DispenserScreen(PlayerInventory playerInventory, Inventory container) {
      this.playerInventory = playerInventory;
      this.container = container;
   }
}
