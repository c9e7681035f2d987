/*
 * Returns a stack's potion color for slot 0 or below, and -1 for any higher slot.
 */
package app.core;

public final class LightOpacityProvider implements StackMatcher
{
    LightOpacityProvider() {}

    @Override
    public int getSlotFor(ItemStack stack, int slot)
    {
        return slot > 0 ? -1 : PotionHelper.getColor(stack);
    }
}
