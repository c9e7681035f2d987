/*
 * Builds a menu with two input slots and one output slot over a VillagerContainer, followed by 27
 * main-inventory slots and 9 hotbar slots from the player. Input changes make the container
 * recompute its recipe, and shift-clicks move stacks between these sections. Closing the menu
 * clears the holder's player and, on the server side, drops both inputs to the player.
 */
package app.core;

import net.minecraft.world.World;

public class CraftingMenu extends ContainerMenu {
	private final InteractionHandler holder;
	private final VillagerContainer craftMatrix;
	private final World world;

	public CraftingMenu(PlayerInventory playerInventory, InteractionHandler holder, World world) {
		this.holder = holder;
		this.world = world;
		this.craftMatrix = new VillagerContainer(playerInventory.player, holder);
		this.addSlot(new ContainerSlot(this.craftMatrix, 0, 36, 53));
		this.addSlot(new ContainerSlot(this.craftMatrix, 1, 62, 53));
		// The output slot becomes menu index 2.
		this.addSlot(new StackMergeProcessor(playerInventory.player, holder, this.craftMatrix, 2, 120, 53));

		int row;
		int col;
		for (row = 0; row < 3; ++row) {
			for (col = 0; col < 9; ++col) {
				// Player inventory indexes 9 to 35 are laid out 18 pixels apart, so row 1, column
				// 0 is inventory index 18 at y 102.
				this.addSlot(new ContainerSlot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}

		for (row = 0; row < 9; ++row) {
			// Hotbar inventory indexes 0 to 8 sit on one row at y 142.
			this.addSlot(new ContainerSlot(playerInventory, row, 8 + row * 18, 142));
		}

	}

	public VillagerContainer getCraftMatrix() {
		return this.craftMatrix;
	}

	@Override
	public void onCraftMatrixChanged(Inventory inventory) {
		// The recipe is recomputed from the new inputs before the superclass handles the change.
		this.craftMatrix.updateRecipe();
		super.onCraftMatrixChanged(inventory);
	}

	public void setRecipeIndex(int index) {
		// The chosen recipe index is passed to the container as its trade seed.
		this.craftMatrix.setTradeSeed(index);
	}

	@Override
	public boolean canInteractWith(AbstractPlayer player) {
		// Only the player currently recorded on the holder may use the menu.
		return this.holder.getPlayer() == player;
	}

	@Override
	public ItemStack getStackInSlot(AbstractPlayer player, int index) {
		// On a shift-click, returns a copy of the stack as it was before moving, or empty if the
		// slot is empty or nothing moved.
		ItemStack result = ItemStack.EMPTY;
		ContainerSlot slot = this.slots.get(index);
		if (slot != null && slot.hasStack()) {
			ItemStack stack = slot.getStack();
			result = stack.copy();
			// Slot 2 is the output, 0-1 the inputs, 3-29 the main inventory, 30-38 the hotbar
			if (index == 2) {
				// The output fills slots 3 to 38 starting from the hotbar end.
				if (!this.mergeItemStack(stack, 3, 39, true)) {
					return ItemStack.EMPTY;
				}

				slot.equalize(stack, result);
			} else if (index != 0 && index != 1) {
				// Main-inventory stacks go to the hotbar, hotbar stacks go to the main inventory,
				// and inputs go anywhere in 3 to 38.
				if (index >= 3 && index < 30) {
					if (!this.mergeItemStack(stack, 30, 39, false)) {
						return ItemStack.EMPTY;
					}
				} else if (index >= 30 && index < 39 && !this.mergeItemStack(stack, 3, 30, false)) {
					return ItemStack.EMPTY;
				}
			} else if (!this.mergeItemStack(stack, 3, 39, false)) {
				return ItemStack.EMPTY;
			}

			if (stack.isEmpty()) {
				slot.putStack(ItemStack.EMPTY);
			} else {
				slot.markDirty();
			}

			// An unchanged count means nothing moved.
			if (stack.getCount() == result.getCount()) {
				return ItemStack.EMPTY;
			}

			slot.onTake(player, stack);
		}

		return result;
	}

	@Override
	public void returnHeldItem(AbstractPlayer player) {
		super.returnHeldItem(player);
		// Clearing the holder's player makes canInteractWith fail for this player from now on.
		this.holder.setPlayer((AbstractPlayer) null);
		super.returnHeldItem(player);
		// When world.isRemote is false, both input stacks are removed and dropped to the player; the
		// output slot is not returned.
		if (!this.world.isRemote) {
			ItemStack stack = this.craftMatrix.removeStack(0);
			if (!stack.isEmpty()) {
				player.dropItem(stack, false);
			}

			stack = this.craftMatrix.removeStack(1);
			if (!stack.isEmpty()) {
				player.dropItem(stack, false);
			}
		}

	}
}
