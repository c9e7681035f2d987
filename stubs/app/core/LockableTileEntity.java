// Stand-in for the game's inventory block entity base: an inventory with a menu, saved through read and write; as the
// owner of its menu (a Sender) it answers its gui id.
package app.core;

public abstract class LockableTileEntity extends BlockEntity implements Inventory, Sender {
   // Saving and loading under the names that such block entities override.
   @Override
   public CompoundTag writeToNbt(CompoundTag compound) {
      return this.write(compound);
   }

   @Override
   public void readFromNbt(CompoundTag compound) {
      this.read(compound);
   }

   public CompoundTag write(CompoundTag compound) {
      return super.writeToNbt(compound);
   }

   public void read(CompoundTag compound) {
      super.readFromNbt(compound);
   }

   public abstract boolean isUsableByPlayer(AbstractPlayer player);

   @Override
   public boolean canPlayerUse(AbstractPlayer player) {
      return this.isUsableByPlayer(player);
   }

   @Override
   public ConfigNode getDisplayName() {
      return this.hasCustomName() ? new TextComponent(this.getName()) : new TranslatableText(this.getName());
   }

   public abstract String getGuiID();

   public abstract ContainerMenu createContainer(PlayerInventory playerInventory, AbstractPlayer player);

   @Override
   public String getLabel() {
      return this.getGuiID();
   }

   @Override
   public ContainerMenu execute(PlayerInventory playerInventory, AbstractPlayer player) {
      return this.createContainer(playerInventory, player);
   }

   @Override
   public boolean isPersistent() {
      return this.hasCustomName();
   }

   @Override
   public ConfigNode getProfile() {
      return this.getDisplayName();
   }
}
