/*
 * Creative tab with a bookshelf icon, drawn aligned right, whose populateItems always throws a
 * RuntimeException instead of listing items.
 */
package app.core;

public final class UnsupportedClientBlock extends CreativeTabs {

	UnsupportedClientBlock(int index, String label) {
		super(index, label);
	}

	@Override
	public ItemStack createIconItemStack() {
		return new ItemStack(Blocks.BOOKSHELF);
	}

	@Override
	public void populateItems(FilledList<ItemStack> subtypeItems) {
		throw new RuntimeException("Implement exception client-side.");
	}

	@Override
	public boolean isAlignedRight() {
		return true;
	}

}
