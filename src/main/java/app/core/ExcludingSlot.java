package app.core;

/**
 * Slot that accepts any stack except shulker boxes. Only the placement check is changed.
 */
public class ExcludingSlot extends ContainerSlot
{
    public ExcludingSlot(Inventory inventoryIn, int index, int xPosition, int yPosition)
    {
        super(inventoryIn, index, xPosition, yPosition);
    }

    /**
     * Check if the stack is allowed to be placed in this slot. Shulker boxes are rejected.
     */
    @Override
    public boolean isValid(ItemStack itemStack)
    {
        return !(Block.getBlockFromItem(itemStack.getItem()) instanceof ShulkerBoxBlock);
    }
}
