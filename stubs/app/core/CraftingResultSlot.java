// Stand-in for the game's crafting output slot: nothing can be placed in it, and taking what it holds uses up the grid.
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

   /**
    * One is taken from each stack of the grid; what the recipe leaves goes back into its slot, or to the player when
    * that slot still holds something.
    */
   @Override
   public ItemStack onTake(AbstractPlayer player, ItemStack stack) {
      CraftingRecipe recipe = RecipeManager.findMatchingRecipe(this.craftMatrix, player.world);
      FilledList<ItemStack> remaining = recipe == null ? FilledList.filled(this.craftMatrix.getSize(), ItemStack.EMPTY) : recipe.getRemainingItems(this.craftMatrix);
      for (int i = 0; i < remaining.size(); ++i) {
         this.craftMatrix.decrStackSize(i, 1);
         ItemStack left = remaining.get(i);
         if (!left.isEmpty()) {
            if (this.craftMatrix.getStackInSlot(i).isEmpty()) {
               this.craftMatrix.setInventorySlotContents(i, left);
            } else if (!player.inventory.addItemStackToInventory(left)) {
               player.dropItem(left, false);
            }
         }
      }
      return super.onTake(player, stack);
   }
}
