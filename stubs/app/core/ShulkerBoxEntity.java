// Stand-in for the game's shulker box block entity: 27 slots that keep their items when the box is broken,
// a custom name, loot not yet rolled, and the state of the lid.
package app.core;

public class ShulkerBoxEntity extends LockableTileEntity {
   private final DyeColor color;
   private final FilledList<ItemStack> items = FilledList.filled(27, ItemStack.EMPTY);
   private DoorState animationState = DoorState.CLOSED;
   private float progress;
   private String customName;
   private ResourceLocation lootTable;
   private boolean lootChecked;
   private boolean cleared;

   public ShulkerBoxEntity(DyeColor color) {
      this.color = color;
   }

   public DyeColor getColor() {
      return this.color;
   }

   public DoorState getAnimationState() {
      return this.animationState;
   }

   public float getProgress() {
      return this.progress;
   }

   // The box of the block with the lid raised as far as it is open, along the way it faces.
   public AxisAlignedBox getBoundingBox(BlockState state) {
      Direction facing = state.getValue(ShulkerBoxBlock.FACING);
      double lift = 0.5F * this.progress;
      return new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D).expand(lift * facing.getXOffset(), lift * facing.getYOffset(), lift * facing.getZOffset());
   }

   // Whether the box still holds a loot table to roll (player-placed boxes hold none).
   public boolean needsSync() {
      return this.lootTable == null;
   }

   public boolean isCleared() {
      return this.cleared;
   }

   public void setLootChecked(boolean checked) {
      this.lootChecked = checked;
   }

   // Rolls the loot table once, the first time a player opens the box; then the table is gone.
   public void fillWithLoot(AbstractPlayer player) {
      if (this.lootTable != null && !this.lootChecked) {
         this.lootTable = null;
      }
   }

   public void setCustomName(String name) {
      this.customName = name;
   }

   @Override
   public String getName() {
      return this.hasCustomName() ? this.customName : "container.shulkerBox";
   }

   @Override
   public boolean hasCustomName() {
      return this.customName != null && !this.customName.isEmpty();
   }

   // Saves the items (and loot table and name) alone, as the item form of the box carries them.
   public CompoundTag writeInventory(CompoundTag compound) {
      if (this.lootTable != null) {
         compound.putString("LootTable", this.lootTable.toString());
      } else {
         ItemStackHelper.saveItems(compound, this.items);
      }
      if (this.hasCustomName()) {
         compound.putString("CustomName", this.customName);
      }
      if (!compound.hasTagOfType("Lock", 8) && this.isEmpty()) {
         compound.remove("Items");
      }
      return compound;
   }

   public void readInventory(CompoundTag compound) {
      for (int i = 0; i < this.items.size(); ++i) {
         this.items.set(i, ItemStack.EMPTY);
      }
      if (compound.hasTagOfType("LootTable", 8)) {
         this.lootTable = new ResourceLocation(compound.getString("LootTable"));
      } else {
         ItemStackHelper.loadItems(compound, this.items);
      }
      if (compound.hasTagOfType("CustomName", 8)) {
         this.customName = compound.getString("CustomName");
      }
   }

   @Override
   public CompoundTag write(CompoundTag compound) {
      super.write(compound);
      return this.writeInventory(compound);
   }

   @Override
   public void read(CompoundTag compound) {
      super.read(compound);
      this.readInventory(compound);
   }

   @Override
   public int getSizeInventory() {
      return this.items.size();
   }

   @Override
   public ItemStack getStackInSlot(int index) {
      return this.items.get(index);
   }

   @Override
   public ItemStack decrStackSize(int index, int count) {
      ItemStack stack = ItemStackHelper.takeStack(this.items, index, count);
      if (!stack.isEmpty()) {
         this.markDirty();
      }
      return stack;
   }

   @Override
   public ItemStack removeStackFromSlot(int index) {
      return ItemStackHelper.removeStack(this.items, index);
   }

   @Override
   public void setInventorySlotContents(int index, ItemStack stack) {
      this.items.set(index, stack);
      this.markDirty();
   }

   @Override
   public int getInventoryStackLimit() {
      return 64;
   }

   // Shulker boxes do not go inside shulker boxes.
   @Override
   public boolean isItemValidForSlot(int index, ItemStack stack) {
      return !(Block.getBlockFromItem(stack.getItem()) instanceof ShulkerBoxBlock);
   }

   @Override
   public boolean isEmpty() {
      for (ItemStack stack : this.items) {
         if (!stack.isEmpty()) {
            return false;
         }
      }
      return true;
   }

   @Override
   public boolean isUsableByPlayer(AbstractPlayer player) {
      return this.world.getTileEntity(this.pos) == this && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
   }

   @Override
   public void openInventory(AbstractPlayer player) {
      this.animationState = DoorState.OPENING;
   }

   @Override
   public void closeInventory(AbstractPlayer player) {
      this.animationState = DoorState.CLOSING;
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
      this.cleared = true;
      for (int i = 0; i < this.items.size(); ++i) {
         this.items.set(i, ItemStack.EMPTY);
      }
   }

   @Override
   public String getGuiID() {
      return "minecraft:shulker_box";
   }

   @Override
   public ContainerMenu createContainer(PlayerInventory playerInventory, AbstractPlayer player) {
      return new ChestContainer(playerInventory, this, player);
   }
}
