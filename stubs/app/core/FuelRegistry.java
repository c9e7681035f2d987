// Stand-in for the game's furnace block entity: its fuel table (how many ticks a stack burns for), and its three
// slots (input, fuel, result) with burn and cook times; each tick it burns its fuel and smelts its input through the
// smelting list, and its menu is the furnace menu.
package app.core;

/**
 * Burn times cover only the items listed; the game's furnace also burns slabs, saplings, wooden
 * tools and every block of wood material.
 */
public class FuelRegistry extends LockableTileEntity implements Reloadable {
   public static int getBurnTime(ItemStack stack) {
      if (stack.isEmpty()) {
         return 0;
      }
      Item item = stack.getItem();
      if (item == Item.getItemFromBlock(Blocks.COAL_BLOCK)) {
         return 16000;
      } else if (item == Items.COAL) {
         return 1600;
      } else if (item == Items.LAVA_BUCKET) {
         return 20000;
      } else if (item == Items.BLAZE_ROD) {
         return 2400;
      } else if (item == Items.STICK) {
         return 100;
      } else if (item == Item.getItemFromBlock(Blocks.PLANKS) || item == Item.getItemFromBlock(Blocks.LOG) || item == Item.getItemFromBlock(Blocks.LOG2)) {
         return 300;
      }
      return 0;
   }

   public static boolean isFuel(ItemStack stack) {
      return getBurnTime(stack) > 0;
   }

   private String customName;

   public void setCustomName(String name) {
      this.customName = name;
   }

   public String getCustomName() {
      return this.customName;
   }

   private final FilledList<ItemStack> stacks = FilledList.filled(3, ItemStack.EMPTY);
   private int burnTime;
   private int currentItemBurnTime;
   private int cookTime;
   private int totalCookTime;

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

   /** A new kind of input starts cooking from nothing. */
   @Override
   public void setStack(int index, ItemStack stack) {
      if (index >= 0 && index < this.stacks.size()) {
         // The game's furnace also cuts the stack down to 64 here; this one keeps its count.
         if (index == 0 && !ItemStack.isSameItemAndDamage(stack, this.stacks.get(0))) {
            this.totalCookTime = 200;
            this.cookTime = 0;
         }
         this.stacks.set(index, stack);
      }
   }

   @Override
   public int getMaxStackSize() {
      return 64;
   }

   @Override
   public boolean isValidForSlot(int index, ItemStack stack) {
      // The game's furnace also takes an empty bucket into the fuel slot when that slot holds
      // none.
      return index != 2 && (index != 1 || isFuel(stack));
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
      return this.hasCustomName() ? this.customName : "container.furnace";
   }

   @Override
   public boolean hasCustomName() {
      return this.customName != null && !this.customName.isEmpty();
   }

   /** Only a player within eight blocks of the furnace, while it is still in place, can use it. */
   @Override
   public boolean isUsableByPlayer(AbstractPlayer player) {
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
      switch (id) {
         case 0:
            return this.burnTime;
         case 1:
            return this.currentItemBurnTime;
         case 2:
            return this.cookTime;
         case 3:
            return this.totalCookTime;
         default:
            return 0;
      }
   }

   @Override
   public void setField(int id, int value) {
      switch (id) {
         case 0:
            this.burnTime = value;
            break;
         case 1:
            this.currentItemBurnTime = value;
            break;
         case 2:
            this.cookTime = value;
            break;
         case 3:
            this.totalCookTime = value;
      }
   }

   @Override
   public int getFieldCount() {
      return 4;
   }

   @Override
   public void clear() {
      this.stacks.clear();
   }

   @Override
   public String getGuiID() {
      return "minecraft:furnace";
   }

   @Override
   public ContainerMenu createContainer(PlayerInventory playerInventory, AbstractPlayer player) {
      return new PlayerInventoryContainer(playerInventory, this);
   }

   /**
    * While fuel burns, the input cooks for 200 ticks into its smelting output; new fuel is taken only when there is
    * something to smelt. Without fire the cooking cools back down. The block is lit while the fuel burns.
    */
   @Override
   public void reload() {
      boolean wasBurning = this.burnTime > 0;
      if (this.burnTime > 0) {
         --this.burnTime;
      }
      if (this.world.isRemote) {
         return;
      }
      ItemStack fuel = this.stacks.get(1);
      if (this.burnTime == 0 && isFuel(fuel) && this.canSmelt()) {
         this.burnTime = this.currentItemBurnTime = getBurnTime(fuel);
         Item container = fuel.getItem().getContainerItem();
         fuel.shrink(1);
         if (fuel.isEmpty() && container != null) {
            this.stacks.set(1, new ItemStack(container));
         }
      }
      if (this.burnTime > 0 && this.canSmelt()) {
         if (++this.cookTime >= this.totalCookTime) {
            this.cookTime = 0;
            this.smelt();
         }
      } else {
         // Without fire, this cools by 2 even when input and fuel slot are both filled, where the
         // game's furnace sets the cook time to 0.
         this.cookTime = this.burnTime > 0 ? 0 : Math.max(this.cookTime - 2, 0);
      }
      if (wasBurning != this.burnTime > 0) {
         BlockFurnace.setState(this.burnTime > 0, this.world, this.pos);
      }
   }

   private boolean canSmelt() {
      ItemStack result = ChanceRegistry.getInstance().findOutput(this.stacks.get(0));
      ItemStack output = this.stacks.get(2);
      return !this.stacks.get(0).isEmpty() && !result.isEmpty() && (output.isEmpty() || ItemStack.isSameItemAndDamage(output, result) && output.getCount() + result.getCount() <= output.getMaxStackSize());
   }

   private void smelt() {
      ItemStack result = ChanceRegistry.getInstance().findOutput(this.stacks.get(0));
      if (this.stacks.get(2).isEmpty()) {
         this.stacks.set(2, result.copy());
      } else {
         this.stacks.get(2).grow(result.getCount());
      }
      // There is no wet-sponge rule: the game's furnace also fills an empty bucket in the fuel
      // slot with water when it smelts a wet sponge.
      this.stacks.get(0).shrink(1);
   }
}
