// Stand-in for the game's creative-screen slot: shows a slot of the player's own menu and passes
// every read and change on to it.
package app.core;

public class ForwardingPipeline extends ContainerSlot {
   public final ContainerSlot delegate;

   public ForwardingPipeline(InventoryGui screen, ContainerSlot delegate, int index) {
      super(delegate.inventory, index, 0, 0);
      this.delegate = delegate;
   }

   @Override
   public ItemStack onTake(AbstractPlayer player, ItemStack stack) {
      return this.delegate.onTake(player, stack);
   }

   @Override
   public boolean isValid(ItemStack stack) {
      return this.delegate.isValid(stack);
   }

   @Override
   public ItemStack getStack() {
      return this.delegate.getStack();
   }

   @Override
   public boolean hasStack() {
      return this.delegate.hasStack();
   }

   @Override
   public void putStack(ItemStack stack) {
      this.delegate.putStack(stack);
   }

   @Override
   public void markDirty() {
      this.delegate.markDirty();
   }

   @Override
   public int getSlotLimit() {
      return this.delegate.getSlotLimit();
   }

   @Override
   public int getItemStackLimit(ItemStack stack) {
      return this.delegate.getItemStackLimit(stack);
   }

   @Override
   public String getBackgroundName() {
      return this.delegate.getBackgroundName();
   }

   @Override
   public ItemStack splitStack(int amount) {
      return this.delegate.splitStack(amount);
   }

   @Override
   public boolean isSameInventory(Inventory inventory, int index) {
      return this.delegate.isSameInventory(inventory, index);
   }

   @Override
   public boolean canTake(AbstractPlayer player) {
      return this.delegate.canTake(player);
   }

   @Override
   public boolean isEnabled() {
      return this.delegate.isEnabled();
   }
}
