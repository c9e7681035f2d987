// Stand-in for the game's chest screen.
package app.core;

/**
 * Overrides no drawing, unlike the game's chest screen, which draws the chest background and both
 * inventories' titles.
 */
public class ChestGui extends BaseScreen {
   private final PlayerInventory playerInventory;
   private final Inventory container;

   public ChestGui(PlayerInventory playerInventory, Inventory container) {
      this.playerInventory = playerInventory;
      this.container = container;
   }
}
