/*
 * Container with one special slot at index 0 followed by 36 player inventory slots. Indices 1 to
 * 27 show player slots 9 to 35, and indices 28 to 36 show hotbar slots 0 to 8. getStackInSlot
 * moves a slot's stack between these ranges, and on close the server drops whatever sits in slot
 * 0.
 */
package app.core;

public class WorkbenchContainer extends ContainerMenu
{
    private final Inventory inventory;
    private final AllowedTypeFilter outputSlot;

    public WorkbenchContainer(Inventory invPlayer, Inventory inventory)
    {
        this.inventory = inventory;
        this.outputSlot = new AllowedTypeFilter(this, inventory, 0, 136, 110);
        this.addSlot(this.outputSlot);
        int i = 36;
        int j = 137;

        for (int k = 0; k < 3; ++k)
        {
            for (int l = 0; l < 9; ++l)
            {
                // Row k, column l shows player slot l + 9k + 9 at 18-pixel spacing; k=1, l=2 gives
                // slot 20 at (72, 155).
                this.addSlot(new ContainerSlot(invPlayer, l + k * 9 + 9, 36 + l * 18, 137 + k * 18));
            }
        }

        for (int i1 = 0; i1 < 9; ++i1)
        {
            this.addSlot(new ContainerSlot(invPlayer, i1, 36 + i1 * 18, 195));
        }
    }

    @Override
    public void addListener(ChunkListener listener)
    {
        super.addListener(listener);
        // A new listener receives the current inventory right after it is registered.
        listener.sendInventory(this, this.inventory);
    }

    @Override
    public void updateProgressBar(int id, int data)
    {
        this.inventory.setField(id, data);
    }

    public Inventory getInventory()
    {
        return this.inventory;
    }

    @Override
    public void returnHeldItem(AbstractPlayer perms)
    {
        super.returnHeldItem(perms);

        // Only the side where world.isRemote is false takes and drops the item.
        if (!perms.world.isRemote)
        {
            // Takes up to the slot's limit from slot 0.
            ItemStack itemstack = this.outputSlot.splitStack(this.outputSlot.getSlotLimit());

            if (!itemstack.isEmpty())
            {
                perms.dropItem(itemstack, false);
            }
        }
    }

    @Override
    public boolean canInteractWith(AbstractPlayer playerIn)
    {
        return this.inventory.isUsableByPlayer(playerIn);
    }

    @Override
    public ItemStack getStackInSlot(AbstractPlayer openContainer, int index)
    {
        ItemStack itemstack = ItemStack.EMPTY;
        ContainerSlot slot = slots.get(index);

        if (slot != null && slot.hasStack())
        {
            ItemStack itemstack1 = slot.getStack();
            itemstack = itemstack1.copy();

            // Moves from slot 0 into all player slots 1 to 36; only this branch passes true as the
            // last merge flag.
            if (index == 0)
            {
                if (!this.mergeItemStack(itemstack1, 1, 37, true))
                {
                    return ItemStack.EMPTY;
                }

                slot.equalize(itemstack1, itemstack);
            }
            else if (!this.outputSlot.hasStack() && this.outputSlot.mayPlace(itemstack1) && itemstack1.getCount() == 1)
            {
                // Player items enter slot 0 only when it is empty, accepts the item and the stack
                // holds exactly one.
                if (!this.mergeItemStack(itemstack1, 0, 1, false))
                {
                    return ItemStack.EMPTY;
                }
            }
            else if (index >= 1 && index < 28)
            {
                // Main inventory moves to the hotbar, and the hotbar moves to the main inventory.
                if (!this.mergeItemStack(itemstack1, 28, 37, false))
                {
                    return ItemStack.EMPTY;
                }
            }
            else if (index >= 28 && index < 37)
            {
                if (!this.mergeItemStack(itemstack1, 1, 28, false))
                {
                    return ItemStack.EMPTY;
                }
            }
            else if (!this.mergeItemStack(itemstack1, 1, 37, false))
            {
                return ItemStack.EMPTY;
            }

            if (itemstack1.isEmpty())
            {
                slot.putStack(ItemStack.EMPTY);
            }
            else
            {
                slot.markDirty();
            }

            // An unchanged count means nothing moved, so EMPTY is returned as no transfer.
            if (itemstack1.getCount() == itemstack.getCount())
            {
                return ItemStack.EMPTY;
            }

            slot.onTake(openContainer, itemstack1);
        }

        return itemstack;
    }
}
