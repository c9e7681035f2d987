/*
 * Crafts 8 tipped arrows from a full 3x3 grid with a lingering potion in the centre and arrows in
 * the other eight slots. The potion type and custom effects are copied from the centre stack, so
 * the result depends on the input and no fixed output is given.
 */
package app.core;

import net.minecraft.world.World;

public class CenterPatternRecipe implements CraftingRecipe {
	@Override
	public boolean matches(CraftingInventory inv, World worldIn) {
		if (inv.getWidth() == 3 && inv.getHeight() == 3) {
			for (int i = 0; i < inv.getWidth(); ++i) {
				for (int j = 0; j < inv.getHeight(); ++j) {
					ItemStack itemstack = inv.getStackInRowAndColumn(i, j);

					// Any empty slot fails the match, so all nine slots must be filled.
					if (itemstack.isEmpty()) {
						return false;
					}

					Item item = itemstack.getItem();

					if (i == 1 && j == 1) {
						if (item != Items.LINGERING_POTION) {
							return false;
						}
					} else if (item != Items.ARROW) {
						return false;
					}
				}
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public ItemStack assemble(CraftingInventory inv) {
		ItemStack itemstack = inv.getStackInRowAndColumn(1, 1);

		// The centre is checked again because assemble may be called without matches; a mismatch
		// yields an empty stack.
		if (itemstack.getItem() != Items.LINGERING_POTION) {
			return ItemStack.EMPTY;
		} else {
			ItemStack itemstack1 = new ItemStack(Items.TIPPED_ARROW, 8);
			PotionHelper.setPotion(itemstack1, PotionHelper.getPotion(itemstack));
			PotionHelper.setCustomEffects(itemstack1, PotionHelper.getCustomEffects(itemstack));
			return itemstack1;
		}
	}

	@Override
	public ItemStack getRecipeOutput() {
		return ItemStack.EMPTY;
	}

	@Override
	public FilledList<ItemStack> getRemainingItems(CraftingInventory inv) {
		// Every slot maps to an empty stack, so crafting hands nothing back to the grid.
		return FilledList.withSize(inv.getSizeInventory(), ItemStack.EMPTY);
	}

	@Override
	public boolean isDynamic() {
		return true;
	}

	@Override
	public boolean canFit(int width, int height) {
		return width >= 2 && height >= 2;
	}
}
