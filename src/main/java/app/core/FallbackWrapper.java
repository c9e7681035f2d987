/*
 * Tries armor dispensing first and falls back to the default dispense when that returns an empty
 * stack.
 */
package app.core;

public final class FallbackWrapper extends DispenseBehavior
{
    FallbackWrapper()
    {
    }

    @Override
    protected ItemStack doDispense(Movable source, ItemStack stack)
    {
        ItemStack itemstack = LeatherArmor.dispenseArmor(source, stack);
        return itemstack.isEmpty() ? super.doDispense(source, stack) : itemstack;
    }
}
