/*
 * Defines a dynamic crafting recipe that accepts exactly one filled map plus at least one blank
 * map, in any slots, and yields copies of that filled map. matches and assemble run the same scan
 * over every slot, so a change to the accepted items must be made in both. assemble then builds
 * the result from the single filled map it found.
 */
package app.core;

import net.minecraft.world.World;

public class BannerDuplicateRecipe implements CraftingRecipe {
	public BannerDuplicateRecipe() {
	}

	@Override
	public boolean matches(CraftingInventory inv, World world) {
		// Counts blank maps; banner holds the one filled map found so far.
		int paperCount = 0;
		ItemStack banner = ItemStack.EMPTY;

		for (int i = 0; i < inv.getSize(); ++i) {
			ItemStack stack = inv.getStack(i);
			if (!stack.isEmpty()) {
				if (stack.getItem() == Items.FILLED_MAP) {
					// A second filled map rejects the whole grid.
					if (!banner.isEmpty()) {
						return false;
					}

					banner = stack;
				} else {
					// Any item other than the two map kinds rejects the grid, so one filled map,
					// two blank maps and a stick fails.
					if (stack.getItem() != Items.MAP) {
						return false;
					}

					++paperCount;
				}
			}
		}

		return !banner.isEmpty() && paperCount > 0;
	}

	@Override
	public ItemStack assemble(CraftingInventory inv) {
		int paperCount = 0;
		ItemStack banner = ItemStack.EMPTY;

		for (int i = 0; i < inv.getSize(); ++i) {
			ItemStack stack = inv.getStack(i);
			if (!stack.isEmpty()) {
				if (stack.getItem() == Items.FILLED_MAP) {
					if (!banner.isEmpty()) {
						return ItemStack.EMPTY;
					}

					banner = stack;
				} else {
					if (stack.getItem() != Items.MAP) {
						return ItemStack.EMPTY;
					}

					++paperCount;
				}
			}
		}

		// With one filled map and two blank maps the count is 3, and the result keeps the filled
		// map's damage value, custom name and tag.
		if (!banner.isEmpty() && paperCount >= 1) {
			// One copy per blank item plus the original
			ItemStack result = new ItemStack(Items.FILLED_MAP, paperCount + 1, banner.getDamage());
			if (banner.hasCustomHoverName()) {
				result.setHoverName(banner.getHoverName());
			}

			if (banner.hasTag()) {
				result.setTag(banner.getTag());
			}

			return result;
		} else {
			return ItemStack.EMPTY;
		}
	}

	@Override
	public ItemStack getRecipeOutput() {
		// The output depends on the grid contents, which is why isDynamic returns true and this
		// returns empty.
		return ItemStack.EMPTY;
	}

	@Override
	public FilledList<ItemStack> getRemainingItems(CraftingInventory craftingInventory) {
		FilledList<ItemStack> remainingItems = FilledList.filled(craftingInventory.getSize(), ItemStack.EMPTY);

		for (int i = 0; i < remainingItems.size(); ++i) {
			ItemStack stack = craftingInventory.getStack(i);
			// A slot whose item has a container item leaves a fresh one behind, and every other
			// slot is emptied.
			if (stack.getItem().hasContainerItem()) {
				remainingItems.set(i, new ItemStack(stack.getItem().getContainerItem()));
			}
		}

		return remainingItems;
	}

	@Override
	public boolean isDynamic() {
		return true;
	}

	@Override
	public boolean canFit(int width, int height) {
		// Only grids of at least 3 by 3 can hold this recipe.
		return width >= 3 && height >= 3;
	}
}
