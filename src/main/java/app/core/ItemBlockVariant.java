package app.core;

public final class ItemBlockVariant extends CreativeTabs {
    ItemBlockVariant(final int index, final String label) {
        super(index, label);
    }

    @Override
    public ItemStack createIconItemStack() {
        return new ItemStack(Items.TAB_ICON);
    }
}
