// Stand-in for the game's brewing stand block entity: five slots (three bottles, ingredient, fuel), brew time and fuel;
// each tick it brews through the brewing recipes, and its menu is the brewing menu.
package app.core;

public class TileEntityBrewingStand extends LockableTileEntity implements Reloadable {
   private final FilledList<ItemStack> stacks = FilledList.filled(5, ItemStack.EMPTY);
   private String customName;
   private int brewTime;
   private int fuel;
   private Item brewing;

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

   /** Only a player within eight blocks of the stand, while it is still in place, can use it. */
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

   @Override
   public String getGuiID() {
      return "minecraft:brewing_stand";
   }

   @Override
   public ContainerMenu createContainer(PlayerInventory playerInventory, AbstractPlayer player) {
      return new BrewingStandContainer(playerInventory, this);
   }

   /**
    * A blaze powder gives 20 brews of fuel. A brew takes 400 ticks and one fuel, and stops when the ingredient is taken
    * or changed; at its end each bottle becomes its brewing result and one ingredient is used. The block shows the
    * bottles the stand holds.
    */
   @Override
   public void reload() {
      ItemStack ingredient = this.stacks.get(3);
      if (this.fuel <= 0 && this.stacks.get(4).getItem() == Items.BLAZE_POWDER) {
         this.fuel = 20;
         this.stacks.get(4).shrink(1);
      }
      boolean canBrew = this.canBrew();
      if (this.brewTime > 0) {
         --this.brewTime;
         if (!canBrew || ingredient.getItem() != this.brewing) {
            this.brewTime = 0;
         } else if (this.brewTime == 0) {
            for (int i = 0; i < 3; ++i) {
               this.stacks.set(i, BrewingRecipeRegistry.getBrewingResult(ingredient, this.stacks.get(i)));
            }
            ingredient.shrink(1);
            this.world.playEvent(1035, this.pos, 0);
         }
      } else if (canBrew && this.fuel > 0) {
         --this.fuel;
         this.brewTime = 400;
         this.brewing = ingredient.getItem();
      }
      BlockState state = this.world.getBlockState(this.pos);
      if (!this.world.isRemote && state.getBlock() instanceof BrewingStandBlock) {
         BlockState shown = state;
         for (int i = 0; i < 3; ++i) {
            shown = shown.withValue(BrewingStandBlock.HAS_BOTTLE[i], !this.stacks.get(i).isEmpty());
         }
         if (shown != state) {
            this.world.setBlockState(this.pos, shown, 2);
         }
      }
   }

   private boolean canBrew() {
      ItemStack ingredient = this.stacks.get(3);
      if (!ingredient.isEmpty() && BrewingRecipeRegistry.isBrewingIngredient(ingredient)) {
         for (int i = 0; i < 3; ++i) {
            if (BrewingRecipeRegistry.hasConversion(this.stacks.get(i), ingredient)) {
               return true;
            }
         }
      }
      return false;
   }
}
