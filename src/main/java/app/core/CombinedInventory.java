/*
 * Joins two item holders into one inventory whose slot indexes run through the first holder and
 * then continue into the second. Each slot access subtracts the first holder's size to route the
 * index. Name, lock and maximum stack size are read from the first holder, with fallbacks to the
 * second or to the name given at construction. Open, close, dirty, clear and lock changes are
 * forwarded to both halves in order, first then second.
 */
package app.core;

public class CombinedInventory implements StackHolder2 {
      private final String name;
      private final StackHolder2 first;
      private final StackHolder2 second;

      /**
       * A null half is replaced by the other, so at least one half must be non-null or the lock
       * check below throws a NullPointerException; with one null half both fields point at the
       * same holder.
       */
      public CombinedInventory(String name, StackHolder2 first, StackHolder2 second) {
            this.name = name;
            if (first == null) {
                  first = second;
            }

            if (second == null) {
                  second = first;
            }

            this.first = first;
            this.second = second;
            // Both halves share one lock code.
            if (first.isLocked()) {
                  ((StackHolder2)second).setLockCode(first.getLockCode());
            } else if (second.isLocked()) {
                  // Only one direction is copied: when both halves are locked, the first half's
                  // code is kept and the second's is overwritten.
                  first.setLockCode(second.getLockCode());
            }

      }

      @Override
      public int getSize() {
            // With one null half both fields are the same holder, so a 27-slot holder reports 54
            // slots here.
            return this.first.getSize() + this.second.getSize();
      }

      @Override
      public boolean isEmpty() {
            return this.first.isEmpty() && this.second.isEmpty();
      }

      /**
       * Compares by identity, so only the exact holder objects passed in match.
       */
      public boolean containsInventory(Inventory inventory) {
            return this.first == inventory || this.second == inventory;
      }

      @Override
      public String getName() {
            // The first half's custom name wins, then the second's; the name given at construction
            // is used only when neither half has one.
            if (this.first.hasCustomName()) {
                  return this.first.getName();
            } else {
                  return this.second.hasCustomName()?this.second.getName():this.name;
            }
      }

      @Override
      public boolean hasCustomName() {
            return this.first.hasCustomName() || this.second.hasCustomName();
      }

      @Override
      public ConfigNode getDisplayName() {
            // A custom name is shown as literal text; otherwise the fallback name is treated as a
            // translation key.
            return (ConfigNode)(this.hasCustomName()?new TextComponent(this.getName()):new TranslatableText(this.getName()));
      }

      @Override
      public ItemStack getStack(int index) {
            // Indexes at or past the first half's size shift into the second; with a 27-slot first
            // half, index 30 reads slot 3 of the second.
            return index >= this.first.getSize()?this.second.getStack(index - this.first.getSize()):this.first.getStack(index);
      }

      @Override
      public ItemStack decreaseStack(int index, int count) {
            return index >= this.first.getSize()?this.second.decreaseStack(index - this.first.getSize(), count):this.first.decreaseStack(index, count);
      }

      @Override
      public ItemStack removeStack(int index) {
            return index >= this.first.getSize()?this.second.removeStack(index - this.first.getSize()):this.first.removeStack(index);
      }

      @Override
      public void setStack(int index, ItemStack stack) {
            if (index >= this.first.getSize()) {
                  this.second.setStack(index - this.first.getSize(), stack);
            } else {
                  this.first.setStack(index, stack);
            }

      }

      @Override
      public int getMaxStackSize() {
            // Only the first half's limit is reported; the second half's limit is not consulted.
            return this.first.getMaxStackSize();
      }

      @Override
      public void markDirty() {
            this.first.markDirty();
            this.second.markDirty();
      }

      @Override
      public boolean canPlayerUse(AbstractPlayer player) {
            // A player must be allowed by both halves to use the combined inventory.
            return this.first.canPlayerUse(player) && this.second.canPlayerUse(player);
      }

      @Override
      public void openInventory(AbstractPlayer player) {
            this.first.openInventory(player);
            this.second.openInventory(player);
      }

      @Override
      public void closeInventory(AbstractPlayer player) {
            this.first.closeInventory(player);
            this.second.closeInventory(player);
      }

      @Override
      public boolean isItemValidForSlot(int index, ItemStack stack) {
            // Every stack is accepted for every slot; the halves' own slot checks are not
            // consulted.
            return true;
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
      public boolean isLocked() {
            // Locked when either half is locked.
            return this.first.isLocked() || this.second.isLocked();
      }

      @Override
      public void setLockCode(LockCode code) {
            this.first.setLockCode(code);
            this.second.setLockCode(code);
      }

      @Override
      public LockCode getLockCode() {
            // Returns the first half's code, which the constructor and setLockCode keep matching
            // the second's.
            return this.first.getLockCode();
      }

      @Override
      public String getLockName() {
            return this.first.getLockName();
      }

      @Override
      public ContainerMenu createMenu(PlayerInventory playerInventory, AbstractPlayer player) {
            return new ChestContainer(playerInventory, this, player);
      }

      @Override
      public void clear() {
            this.first.clear();
            this.second.clear();
      }
}
