/*
 * Labels a stack with the dye colour chosen by its damage value.
 */
package app.core;

public final class ItemNameProvider implements Labeled {
	ItemNameProvider() {
	}

	@Override
	public String getLabel(ItemStack stack) {
		return DyeColor.byMetadata(stack.getDamage()).getUnlocalizedName();
	}
}
