// Stand-in for the game's beacon screen.
package app.core;

public class BeaconScreen extends BaseScreen {
   private final PlayerInventory playerInventory;
   private final Inventory container;

   /**
    * Adds no buttons, unlike the game's beacon screen.
    */
   public BeaconScreen(PlayerInventory playerInventory, Inventory container) {
      this.playerInventory = playerInventory;
      this.container = container;
   }
}
