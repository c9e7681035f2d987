// Stand-in for the game's brewing stand screen.
package app.core;

public class GuiBrewingStand extends BaseScreen {
   private final PlayerInventory playerInventory;
   private final Inventory container;

   public GuiBrewingStand(PlayerInventory playerInventory, Inventory container) {
      this.playerInventory = playerInventory;
      this.container = container;
   }
}
