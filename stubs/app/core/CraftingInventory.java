// Stand-in for the game's crafting grid inventory: a width x height grid of stacks that tells its
// container when it changes.
package app.core;

public class CraftingInventory implements Inventory {
   private final FilledList<ItemStack> stacks;
   private final int width;
   private final int height;
   private final ContainerMenu container;

   public CraftingInventory(ContainerMenu container, int width, int height) {
      this.stacks = FilledList.filled(width * height, ItemStack.EMPTY);
      this.container = container;
      this.width = width;
      this.height = height;
   }

   public int getSizeInventory() {
      return this.stacks.size();
   }

   public boolean isEmpty() {
      for (ItemStack stack : this.stacks) {
         if (!stack.isEmpty()) {
            return false;
         }
      }
      return true;
   }

   public ItemStack getStackInSlot(int index) {
      return index >= this.getSizeInventory() ? ItemStack.EMPTY : this.stacks.get(index);
   }

   public ItemStack getStackInRowAndColumn(int row, int column) {
      return row >= 0 && row < this.width && column >= 0 && column <= this.height ? this.getStackInSlot(row + column * this.width) : ItemStack.EMPTY;
   }

   public ItemStack removeStackFromSlot(int index) {
      ItemStack stack = this.stacks.get(index);
      this.stacks.set(index, ItemStack.EMPTY);
      return stack;
   }

   public ItemStack decrStackSize(int index, int count) {
      ItemStack stack = this.stacks.get(index);
      if (stack.isEmpty() || count <= 0) {
         return ItemStack.EMPTY;
      }
      ItemStack split = stack.split(count);
      this.container.onCraftMatrixChanged(this);
      return split;
   }

   public void setInventorySlotContents(int index, ItemStack stack) {
      this.stacks.set(index, stack);
      this.container.onCraftMatrixChanged(this);
   }

   public int getInventoryStackLimit() {
      return 64;
   }

   public String getName() {
      return "container.crafting";
   }

   public boolean hasCustomName() {
      return false;
   }

   /**
    * Gives null in this stub, unlike the game, which returns the name as text: plain when custom,
    * translated otherwise.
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
      this.stacks.clear();
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }
}
