// Stand-in for the game's inventory interface. Its slot calls stand under two sets of names in the
// first commit (getSizeInventory/getSize, getStackInSlot/getStack, ...); each pair is joined here,
// an inventory overrides one name of each pair and the other calls it.
package app.core;

/**
 * The game's interface declares these slot calls abstract. Here, a class that overrides neither
 * name of a pair still compiles, and a call then passes between the two names until the stack
 * overflows.
 */
public interface Inventory {
   default int getSizeInventory() {
      return this.getSize();
   }

   default int getSize() {
      return this.getSizeInventory();
   }

   default ItemStack getStackInSlot(int index) {
      return this.getStack(index);
   }

   default ItemStack getStack(int index) {
      return this.getStackInSlot(index);
   }

   default ItemStack decrStackSize(int index, int count) {
      return this.decreaseStack(index, count);
   }

   default ItemStack decreaseStack(int index, int count) {
      return this.decrStackSize(index, count);
   }

   default ItemStack removeStackFromSlot(int index) {
      return this.removeStack(index);
   }

   default ItemStack removeStack(int index) {
      return this.removeStackFromSlot(index);
   }

   default void setInventorySlotContents(int index, ItemStack stack) {
      this.setStack(index, stack);
   }

   default void setStack(int index, ItemStack stack) {
      this.setInventorySlotContents(index, stack);
   }

   default int getInventoryStackLimit() {
      return this.getMaxStackSize();
   }

   default int getMaxStackSize() {
      return this.getInventoryStackLimit();
   }

   default boolean isItemValidForSlot(int index, ItemStack stack) {
      return this.isValidForSlot(index, stack);
   }

   default boolean isValidForSlot(int index, ItemStack stack) {
      return this.isItemValidForSlot(index, stack);
   }

   boolean isEmpty();

   String getName();

   boolean hasCustomName();

   ConfigNode getDisplayName();

   void markDirty();

   boolean canPlayerUse(AbstractPlayer player);

   void openInventory(AbstractPlayer player);

   void closeInventory(AbstractPlayer player);

   int getField(int id);

   void setField(int id, int value);

   int getFieldCount();

   void clear();

   default boolean isUsableByPlayer(AbstractPlayer player) {
      return this.canPlayerUse(player);
   }
}
