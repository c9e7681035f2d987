// Stand-in for the game's container slot: one index of an inventory and its place on screen.
package app.core;

/**
 * Wraps one index of its inventory: puts and takes mark the inventory dirty, any stack is
 * accepted, and the limit is the inventory's.
 */
public class ContainerSlot {
   private final int slotIndex;
   public final Inventory inventory;
   public int slotNumber;
   public int xPosition;
   public int yPosition;
   protected String backgroundName;

   public ContainerSlot(Inventory inventory, int index, int xPosition, int yPosition) {
      this.inventory = inventory;
      this.slotIndex = index;
      this.xPosition = xPosition;
      this.yPosition = yPosition;
   }

   public void equalize(ItemStack stack, ItemStack original) {
   }

   public void onCountChanged(int count) {
   }

   public ItemStack onTake(AbstractPlayer player, ItemStack stack) {
      this.markDirty();
      return stack;
   }

   public boolean mayPlace(ItemStack stack) {
      return this.isValid(stack);
   }

   public boolean isValid(ItemStack stack) {
      return true;
   }

   public ItemStack getStack() {
      return this.inventory.getStackInSlot(this.slotIndex);
   }

   public boolean hasStack() {
      return !this.getStack().isEmpty();
   }

   public void putStack(ItemStack stack) {
      this.inventory.setInventorySlotContents(this.slotIndex, stack);
      this.markDirty();
   }

   public void markDirty() {
      this.inventory.markDirty();
   }

   public int getSlotLimit() {
      return this.inventory.getInventoryStackLimit();
   }

   public int getItemStackLimit(ItemStack stack) {
      return this.getSlotLimit();
   }

   public String getBackgroundName() {
      return this.backgroundName;
   }

   public ItemStack splitStack(int amount) {
      return this.inventory.decrStackSize(this.slotIndex, amount);
   }

   public boolean isSameInventory(Inventory inventory, int index) {
      return inventory == this.inventory && index == this.slotIndex;
   }

   public boolean canTake(AbstractPlayer player) {
      return true;
   }

   public boolean isEnabled() {
      return true;
   }
}
