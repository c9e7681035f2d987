// Stand-in for the game's hopper screen.
package app.core;

public class HopperScreen extends BaseScreen {
   private final PlayerInventory playerInventory;
   private final Inventory container;

   /**
    * It only stores the inventories, while the game's screen also draws them.
    */
   public HopperScreen(PlayerInventory playerInventory, Inventory container) {
      this.playerInventory = playerInventory;
      this.container = container;
   }
}
