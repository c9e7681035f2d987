/*
 * Returns -1 for tint index 0 and the stack's ColoredItem color otherwise.
 */
package app.core;

public final class ItemColorHandler implements StackMatcher {
	ItemColorHandler() {
	}

	@Override
	public int getSlotFor(ItemStack stack, int tintIndex) {
		return tintIndex == 0 ? -1 : ColoredItem.getColor(stack);
	}
}
