package app.core;

public final class DefaultItem extends CreativeTabs
{
    DefaultItem(int index, String label)
    {
        super(index, label);
    }

    @Override
    public ItemStack createIconItemStack()
    {
        return new ItemStack(Items.TAB_ICON);
    }
}
