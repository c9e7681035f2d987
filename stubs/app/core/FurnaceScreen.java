// Stand-in for the game's furnace screen.
package app.core;

/**
 * Draws no burn or cook progress, unlike the game's furnace screen.
 */
public class FurnaceScreen extends BaseScreen {
   private final PlayerInventory playerInventory;
   private final Inventory container;

   public FurnaceScreen(PlayerInventory playerInventory, Inventory container) {
      this.playerInventory = playerInventory;
      this.container = container;
   }
}
