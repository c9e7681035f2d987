/*
 * Slot that accepts fuel or the bucket item, holding at most one bucket at a time.
 */
package app.core;

public class RestrictedSlot extends ContainerSlot
{
    public RestrictedSlot(Inventory inventoryIn, int index, int xPosition, int yPosition)
    {
        super(inventoryIn, index, xPosition, yPosition);
    }

    @Override
	public boolean mayPlace(ItemStack stack)
    {
        return FuelRegistry.isFuel(stack) || RestrictedSlot.isSpecialItem(stack);
    }

    @Override
	public int getItemStackLimit(ItemStack stack)
    {
        // Bucket stacks are capped at one, and everything else keeps the parent's limit.
        return RestrictedSlot.isSpecialItem(stack) ? 1 : super.getItemStackLimit(stack);
    }

    public static boolean isSpecialItem(ItemStack stack)
    {
        return stack.getItem() == Items.BUCKET;
    }
}
