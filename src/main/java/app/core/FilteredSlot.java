/*
 * Inventory slot that accepts only stacks the brewing registry marks as ingredients and holds at
 * most 64 items.
 */
package app.core;

public class FilteredSlot extends ContainerSlot
{
    public FilteredSlot(Inventory inventoryIn, int index, int xPosition, int yPosition)
    {
        super(inventoryIn, index, xPosition, yPosition);
    }

    @Override
	public boolean mayPlace(ItemStack stack)
    {
        return BrewingRecipeRegistry.isBrewingIngredient(stack);
    }

    @Override
	public int getSlotLimit()
    {
        return 64;
    }
}
