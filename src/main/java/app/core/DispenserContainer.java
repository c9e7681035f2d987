package app.core;

import net.minecraft.world.World;

public class DispenserContainer extends ContainerMenu {
    public CraftingInventory gridInventory = new CraftingInventory(this, 3, 3);
    public ResultInventory resultInventory = new ResultInventory();
    private final World world;
    private final BlockPos pos;
    private final AbstractPlayer playerInventory;

    public DispenserContainer(PlayerInventory playerInv, World worldIn, BlockPos posIn) {
        this.world = worldIn;
        this.pos = posIn;
        this.playerInventory = playerInv.player;
        this.addSlot(new CraftingResultSlot(playerInv.player, this.gridInventory, this.resultInventory, 0, 124, 35));

        int i;
        int j;
        for (i = 0; i < 3; ++i) {
            for (j = 0; j < 3; ++j) {
                this.addSlot(new ContainerSlot(this.gridInventory, j + i * 3, 30 + j * 18, 17 + i * 18));
            }
        }

        for (i = 0; i < 3; ++i) {
            for (j = 0; j < 9; ++j) {
                this.addSlot(new ContainerSlot(playerInv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i) {
            this.addSlot(new ContainerSlot(playerInv, i, 8 + i * 18, 142));
        }
    }

    @Override
    public void onCraftMatrixChanged(Inventory inventoryIn) {
        updateCraftingResult(this.world, this.playerInventory, this.gridInventory, this.resultInventory);
    }

    @Override
    public void returnHeldItem(AbstractPlayer playerIn) {
        super.returnHeldItem(playerIn);
        if (!this.world.isRemote) {
            clearContainer(playerIn, this.world, this.gridInventory);
        }

    }

    @Override
    public boolean canInteractWith(AbstractPlayer playerIn) {
        if (this.world.getBlockState(this.pos).getBlock() != Blocks.CRAFTING_TABLE) {
            return false;
        } else {
            return playerIn.getDistanceSq((double)this.pos.getX() + 0.5D, (double)this.pos.getY() + 0.5D, (double)this.pos.getZ() + 0.5D) <= 64.0D;
        }
    }

    @Override
    public ItemStack getStackInSlot(AbstractPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.EMPTY;
        ContainerSlot slot = this.slots.get(index);
        if (slot != null && slot.hasStack()) {
            ItemStack itemstack1 = slot.getStack();
            itemstack = itemstack1.copy();
            if (index == 0) {
                itemstack1.getItem().onCreated(itemstack1, this.world, playerIn);
                if (!this.mergeItemStack(itemstack1, 10, 46, true)) {
                    return ItemStack.EMPTY;
                }

                slot.equalize(itemstack1, itemstack);
            } else if (index >= 10 && index < 37) {
                if (!this.mergeItemStack(itemstack1, 37, 46, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (index >= 37 && index < 46) {
                if (!this.mergeItemStack(itemstack1, 10, 37, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.mergeItemStack(itemstack1, 10, 46, false)) {
                return ItemStack.EMPTY;
            }

            if (itemstack1.isEmpty()) {
                slot.putStack(ItemStack.EMPTY);
            } else {
                slot.markDirty();
            }

            if (itemstack1.getCount() == itemstack.getCount()) {
                return ItemStack.EMPTY;
            }

            ItemStack itemstack2 = slot.onTake(playerIn, itemstack1);
            if (index == 0) {
                playerIn.dropItem(itemstack2, false);
            }
        }

        return itemstack;
    }

    @Override
    public boolean canDragIntoSlot(ItemStack stack, ContainerSlot slotIn) {
        return slotIn.inventory != this.resultInventory && super.canDragIntoSlot(stack, slotIn);
    }
}
