/*
 * Labels an item stack with the alternate name of the VariantType chosen by its damage value.
 */
package app.core;

public final class StateNameProvider implements Labeled
{
    StateNameProvider()
    {
    }

    @Override
    public String getLabel(ItemStack stack)
    {
        return VariantType.byMetadata(stack.getDamage()).getAltName();
    }
}
