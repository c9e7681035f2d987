// Stand-in for the game's interface of screens that show the recipe book panel: refresh the panel
// and hand it out.
package app.core;

public interface InventoryHolder {
   void refresh();

   GuiRecipeBook getInventory();
}
