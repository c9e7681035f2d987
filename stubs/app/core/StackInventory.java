// Stand-in for the game's basic inventory: a fixed number of slots under a name.
package app.core;

public class StackInventory implements Inventory {
   private final String name;
   private final boolean customName;
   private final FilledList<ItemStack> stacks;

   public StackInventory(String name, boolean customName, int size) {
      this.name = name;
      this.customName = customName;
      this.stacks = FilledList.filled(size, ItemStack.EMPTY);
   }

   public StackInventory(ConfigNode title, int size) {
      this(title.getPath(), true, size);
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
      ItemStack stack = ItemStackHelper.takeStack(this.stacks, index, count);
      if (!stack.isEmpty()) {
         this.markDirty();
      }
      return stack;
   }

   @Override
   public ItemStack removeStack(int index) {
      return ItemStackHelper.removeStack(this.stacks, index);
   }

   @Override
   public void setStack(int index, ItemStack stack) {
      this.stacks.set(index, stack);
      if (!stack.isEmpty() && stack.getCount() > this.getMaxStackSize()) {
         stack.setCount(this.getMaxStackSize());
      }
      this.markDirty();
   }

   @Override
   public int getMaxStackSize() {
      return 64;
   }

   @Override
   public boolean isValidForSlot(int index, ItemStack stack) {
      return true;
   }

   /** Adds the stack to matching stacks, then to empty slots; returns what did not fit. */
   public ItemStack insertStack(ItemStack stack) {
      ItemStack rest = stack.copy();
      for (int i = 0; i < this.stacks.size() && !rest.isEmpty(); ++i) {
         ItemStack slot = this.stacks.get(i);
         if (slot.isEmpty()) {
            this.stacks.set(i, rest.copy());
            rest.setCount(0);
         } else if (ItemStack.isSameItemAndDamage(slot, rest) && ItemStack.matches(slot, rest)) {
            int moved = Math.min(rest.getCount(), Math.min(this.getMaxStackSize(), slot.getMaxStackSize()) - slot.getCount());
            if (moved > 0) {
               slot.grow(moved);
               rest.shrink(moved);
            }
         }
      }
      if (rest.getCount() != stack.getCount()) {
         this.markDirty();
      }
      return rest;
   }

   /** Removes up to count items of the slot's stack; returns what was removed. */
   public ItemStack removeItems(int index, int count) {
      return this.decreaseStack(index, count);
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
      return this.name;
   }

   @Override
   public boolean hasCustomName() {
      return this.customName;
   }

   @Override
   public ConfigNode getDisplayName() {
      return this.customName ? new TextComponent(this.name) : new TranslatableText(this.name);
   }

   @Override
   public void markDirty() {
      // The game's basic inventory tells each registered change listener here; this stub keeps no
      // listener list, and notifyListeners does nothing.
      this.notifyListeners();
   }

   /** Called when the contents change. */
   public void notifyListeners() {
   }

   @Override
   public boolean canPlayerUse(AbstractPlayer player) {
      return true;
   }

   @Override
   public void openInventory(AbstractPlayer player) {
   }

   @Override
   public void closeInventory(AbstractPlayer player) {
   }

   @Override
   public int getField(int id) {
      return 0;
   }

   @Override
   public void setField(int id, int value) {
   }

   @Override
   public int getFieldCount() {
      return 0;
   }

   @Override
   public void clear() {
      this.stacks.clear();
   }
}
