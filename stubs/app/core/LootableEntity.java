// Stand-in for the game's container minecart base: a minecart whose item slots are saved with it and dropped when it breaks.
package app.core;

import net.minecraft.world.World;

public abstract class LootableEntity extends AbstractMinecart implements Inventory {
   private FilledList<ItemStack> items;

   public LootableEntity(World world) {
      super(world);
   }

   public LootableEntity(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   private FilledList<ItemStack> items() {
      if (this.items == null) {
         this.items = FilledList.filled(this.getSizeInventory(), ItemStack.EMPTY);
      }
      return this.items;
   }

   @Override
   public abstract int getSizeInventory();

   @Override
   public ItemStack getStackInSlot(int index) {
      // Out-of-range slots give EMPTY in this stub, unlike the game, which lets the list throw.
      return index >= 0 && index < this.items().size() ? this.items().get(index) : ItemStack.EMPTY;
   }

   @Override
   public ItemStack decrStackSize(int index, int count) {
      return ItemStackHelper.takeStack(this.items(), index, count);
   }

   @Override
   public ItemStack removeStackFromSlot(int index) {
      return ItemStackHelper.removeStack(this.items(), index);
   }

   @Override
   public void setInventorySlotContents(int index, ItemStack stack) {
      // The stub stores the stack as given; the game trims its count to the inventory's stack
      // limit.
      this.items().set(index, stack);
   }

   @Override
   public int getInventoryStackLimit() {
      return 64;
   }

   @Override
   public boolean isItemValidForSlot(int index, ItemStack stack) {
      return true;
   }

   @Override
   public boolean isEmpty() {
      for (ItemStack stack : this.items()) {
         if (!stack.isEmpty()) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void markDirty() {
   }

   @Override
   public boolean canPlayerUse(AbstractPlayer player) {
      return !this.isDead && player.getDistanceSqToEntity(this) <= 64.0D;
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
      for (int i = 0; i < this.items().size(); ++i) {
         this.items().set(i, ItemStack.EMPTY);
      }
   }

   public ContainerMenu createContainer(PlayerInventory inventory, AbstractPlayer player) {
      return new ChestContainer(inventory, this, player);
   }

   public String getGuiID() {
      return "minecraft:chest";
   }

   @Override
   protected void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      // Only items are saved here; the game can save a pending loot table instead.
      ItemStackHelper.saveItems(compound, this.items());
   }

   @Override
   protected void readEntityFromNBT(CompoundTag compound) {
      super.readEntityFromNBT(compound);
      this.items = FilledList.filled(this.getSizeInventory(), ItemStack.EMPTY);
      ItemStackHelper.loadItems(compound, this.items);
   }

   public static void registerFixes4(DataFixerChain fixer, Class<?> type) {
      AbstractMinecart.registerFixes(fixer, type);
      fixer.registerWalker(DataFixTypes.ENTITY, new NbtPathChain(type, "Items"));
   }
}
