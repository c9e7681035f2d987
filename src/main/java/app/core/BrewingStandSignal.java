/*
 * Returns the potion colour of the stack for slot 0 and -1 for every other slot.
 */
package app.core;

public final class BrewingStandSignal implements StackMatcher
{
    BrewingStandSignal()
    {
    }

    @Override
    public int getSlotFor(ItemStack stack, int slot)
    {
        return slot == 0 ? PotionHelper.getColor(stack) : -1;
    }
}
