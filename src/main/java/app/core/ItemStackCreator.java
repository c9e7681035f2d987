/*
 * Creative tab whose icon is a diamond item stack, built fresh on each call.
 */
package app.core;

public final class ItemStackCreator extends CreativeTabs {
    ItemStackCreator(int id, String label) {
        super(id, label);
    }

    @Override
    public ItemStack createIconItemStack() {
        return new ItemStack(Items.DIAMOND);
    }
}
