// Stand-in for the game's crafting output slot: nothing can be placed in it.
package app.core;

public class CraftingResultSlot extends ContainerSlot {
   private final AbstractPlayer player;
   private final CraftingInventory craftMatrix;

   public CraftingResultSlot(AbstractPlayer player, CraftingInventory craftMatrix, Inventory result, int index, int x, int y) {
      super(result, index, x, y);
      this.player = player;
      this.craftMatrix = craftMatrix;
   }

   public boolean mayPlace(ItemStack stack) {
      return false;
   }
}
