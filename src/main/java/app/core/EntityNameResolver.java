/*
 * Labels an item stack with the alternate name of the flower variant chosen by its damage value.
 */
package app.core;

public final class EntityNameResolver implements Labeled
{
    EntityNameResolver() {}

    @Override
    public String getLabel(ItemStack stack)
    {
        return BlockFlower.byMetadata(stack.getDamage()).getAltName();
    }
}
