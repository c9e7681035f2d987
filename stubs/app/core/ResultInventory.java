// Stand-in for the game's one-slot crafting result inventory.
package app.core;

public class ResultInventory implements Inventory {
   private ItemStack stack = ItemStack.EMPTY;

   public int getSizeInventory() {
      return 1;
   }

   public boolean isEmpty() {
      return this.stack.isEmpty();
   }

   public ItemStack getStackInSlot(int index) {
      return this.stack;
   }

   public ItemStack removeStackFromSlot(int index) {
      ItemStack old = this.stack;
      this.stack = ItemStack.EMPTY;
      return old;
   }

   public ItemStack decrStackSize(int index, int count) {
      return this.removeStackFromSlot(index);
   }

   public void setInventorySlotContents(int index, ItemStack stack) {
      this.stack = stack;
   }

   public int getInventoryStackLimit() {
      return 64;
   }

   public String getName() {
      return "Result";
   }

   public boolean hasCustomName() {
      return false;
   }

   /**
    * Gives null in this stub, while the game's result inventory gives a text component built from
    * its name.
    */
   public ConfigNode getDisplayName() {
      return null;
   }

   public void markDirty() {
   }

   public boolean canPlayerUse(AbstractPlayer player) {
      return true;
   }

   public void openInventory(AbstractPlayer player) {
   }

   public void closeInventory(AbstractPlayer player) {
   }

   public int getField(int id) {
      return 0;
   }

   public void setField(int id, int value) {
   }

   public int getFieldCount() {
      return 0;
   }

   public void clear() {
      this.stack = ItemStack.EMPTY;
   }

   private CraftingRecipe owner;

   public void setOwner(CraftingRecipe recipe) {
      this.owner = recipe;
   }

   public CraftingRecipe getOwner() {
      return this.owner;
   }
}
