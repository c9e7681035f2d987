// Stand-in for the game's brewing stand block entity: five slots (three bottles, ingredient, fuel), brew time and fuel.
package app.core;

public class TileEntityBrewingStand extends BlockEntity implements Inventory {
   private final FilledList<ItemStack> stacks = FilledList.filled(5, ItemStack.EMPTY);
   private String customName;
   private int brewTime;
   private int fuel;

   public void setName(String name) {
      this.customName = name;
   }

   @Override
   public int getSize() {
      return this.stacks.size();
   }

   @Override
   public ItemStack getStack(int index) {
      return index >= 0 && index < this.stacks.size() ? this.stacks.get(index) : ItemStack.EMPTY;
   }

   @Override
   public ItemStack decreaseStack(int index, int count) {
      return ItemStackHelper.takeStack(this.stacks, index, count);
   }

   @Override
   public ItemStack removeStack(int index) {
      return ItemStackHelper.removeStack(this.stacks, index);
   }

   @Override
   public void setStack(int index, ItemStack stack) {
      if (index >= 0 && index < this.stacks.size()) {
         this.stacks.set(index, stack);
      }
   }

   @Override
   public int getMaxStackSize() {
      return 64;
   }

   @Override
   public boolean isValidForSlot(int index, ItemStack stack) {
      return true;
   }

   @Override
   public boolean isEmpty() {
      for (ItemStack stack : this.stacks) {
         if (!stack.isEmpty()) {
            return false;
         }
      }
      return true;
   }

   @Override
   public String getName() {
      return this.hasCustomName() ? this.customName : "container.brewing";
   }

   @Override
   public boolean hasCustomName() {
      return this.customName != null && !this.customName.isEmpty();
   }

   @Override
   public ConfigNode getDisplayName() {
      return this.hasCustomName() ? new TextComponent(this.getName()) : new TranslatableText(this.getName());
   }

   @Override
   public void markDirty() {
   }

   /** Only a player within eight blocks of the stand, while it is still in place, can use it. */
   @Override
   public boolean canPlayerUse(AbstractPlayer player) {
      return this.world != null && this.world.getTileEntity(this.pos) == this && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
   }

   @Override
   public void openInventory(AbstractPlayer player) {
   }

   @Override
   public void closeInventory(AbstractPlayer player) {
   }

   @Override
   public int getField(int id) {
      return id == 0 ? this.brewTime : id == 1 ? this.fuel : 0;
   }

   @Override
   public void setField(int id, int value) {
      if (id == 0) {
         this.brewTime = value;
      } else if (id == 1) {
         this.fuel = value;
      }
   }

   @Override
   public int getFieldCount() {
      return 2;
   }

   @Override
   public void clear() {
      this.stacks.clear();
   }
}
