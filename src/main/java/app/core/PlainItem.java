/*
 * Creative tab whose icon is built as a new stack of Items.TAB_ICON on each request.
 */
package app.core;

public final class PlainItem extends CreativeTabs
{
    PlainItem(int index, String label)
    {
        super(index, label);
    }

    @Override
    public ItemStack createIconItemStack()
    {
        return new ItemStack(Items.TAB_ICON);
    }
}
