// Stand-in for the game's lockable container: an inventory with a lock code that can open a menu, and so the owner of a
// menu (a Sender) known by its gui id (getName3, also getLockName).
// Its lock and field calls stand under two names in the first commit; each pair is joined here,
// and a container implements one name of each pair.
package app.core;

public interface StackHolder2 extends Inventory, Sender {
   @Override
   ConfigNode getDisplayName();

   @Override
   default String getLabel() {
      return this.getName3();
   }

   @Override
   default ContainerMenu execute(PlayerInventory inventory, AbstractPlayer player) {
      return this.createMenu(inventory, player);
   }

   @Override
   default boolean isPersistent() {
      return this.hasCustomName();
   }

   @Override
   default ConfigNode getProfile() {
      return this.getDisplayName();
   }

   default boolean isLocked() {
      return this.hasStack();
   }

   default boolean hasStack() {
      return this.isLocked();
   }

   default void setLockCode(LockCode code) {
      this.setStack(code);
   }

   default void setStack(LockCode code) {
      this.setLockCode(code);
   }

   default LockCode getLockCode() {
      return this.getStack();
   }

   default LockCode getStack() {
      return this.getLockCode();
   }

   default String getLockName() {
      return this.getName3();
   }

   default String getName3() {
      return this.getLockName();
   }

   @Override
   default int getField(int id) {
      return this.getProperty(id);
   }

   default int getProperty(int id) {
      return this.getField(id);
   }

   @Override
   default void setField(int id, int value) {
      this.setProperty(id, value);
   }

   default void setProperty(int id, int value) {
      this.setField(id, value);
   }

   @Override
   default int getFieldCount() {
      return this.getPropertyCount();
   }

   default int getPropertyCount() {
      return this.getFieldCount();
   }

   ContainerMenu createMenu(PlayerInventory playerInventory, AbstractPlayer player);
}
