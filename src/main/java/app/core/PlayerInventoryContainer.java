/*
 * Menu with three machine slots (an input, a restricted slot and an experience-collecting output)
 * above the player's 27 main and 9 hotbar slots. It is backed by an Inventory that also exposes
 * four integer fields. detectAndSendChanges pushes changed fields to listeners, and
 * updateProgressBar writes received values back. getStackInSlot moves a whole slot's stack between
 * the machine and player slots.
 */
package app.core;

public class PlayerInventoryContainer extends ContainerMenu {
	private final Inventory propertyDelegate;
	/**
	 * Last sent values of fields 0 to 3, compared each pass to find changes.
	 */
	private int lastData2;
	private int lastData3;
	private int lastData0;
	private int lastData1;

	public PlayerInventoryContainer(PlayerInventory playerInventory, Inventory inventory) {
		this.propertyDelegate = inventory;
		this.addSlot(new ContainerSlot(inventory, 0, 56, 17));
		this.addSlot(new RestrictedSlot(inventory, 1, 56, 53));
		this.addSlot(new ExperienceCollector(playerInventory.player, inventory, 2, 116, 35));

		int i, j;

		// Slots 3 to 29 hold player inventory indices 9 to 35 in a 3x9 grid; for example, i 1 and
		// j 2 give inventory index 20 at (44, 102).
		for(i = 0; i < 3; ++i) {
			for(j = 0; j < 9; ++j) {
				this.addSlot(new ContainerSlot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}

		// Slots 30 to 38 hold inventory indices 0 to 8 in one row at y 142.
		for(i = 0; i < 9; ++i) {
			this.addSlot(new ContainerSlot(playerInventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public void addListener(ChunkListener crafter) {
		super.addListener(crafter);
		// A new listener gets the full inventory at once; later field changes arrive through
		// detectAndSendChanges.
		crafter.sendInventory(this, this.propertyDelegate);
	}

	@Override
	public void detectAndSendChanges() {
		super.detectAndSendChanges();

		// Every listener is checked against the same cached values, which are refreshed only after
		// the loop, so each listener receives the same changes.
		for(int i = 0; i < this.listeners.size(); ++i) {
			ChunkListener crafter = this.listeners.get(i);
			
            if (this.lastData2 != this.propertyDelegate.getField(2)) {
            	crafter.sendWindowProperty(this, 2, this.propertyDelegate.getField(2));
            }
            if (this.lastData0 != this.propertyDelegate.getField(0)) {
            	crafter.sendWindowProperty(this, 0, this.propertyDelegate.getField(0));
            }
            if (this.lastData1 != this.propertyDelegate.getField(1)) {
            	crafter.sendWindowProperty(this, 1, this.propertyDelegate.getField(1));
            }
            if (this.lastData3 != this.propertyDelegate.getField(3)) {
            	crafter.sendWindowProperty(this, 3, this.propertyDelegate.getField(3));
            }
		}

		this.lastData2 = this.propertyDelegate.getField(2);
		this.lastData0 = this.propertyDelegate.getField(0);
		this.lastData1 = this.propertyDelegate.getField(1);
		this.lastData3 = this.propertyDelegate.getField(3);
	}

	@Override
	public void updateProgressBar(int id, int data) {
		// Writes a received id and value straight into the inventory field with that id.
		this.propertyDelegate.setField(id, data);
	}

	@Override
	public boolean canInteractWith(AbstractPlayer player) {
		return this.propertyDelegate.isUsableByPlayer(player);
	}

	@Override
	public ItemStack getStackInSlot(AbstractPlayer player, int index) {
		ItemStack result = ItemStack.EMPTY;
		ContainerSlot slot = this.slots.get(index);

		if (slot != null && slot.hasStack()) {
			ItemStack slotStack = slot.getStack();
			result = slotStack.copy();

			// From the output slot, the stack goes into player slots 3 to 38, filling from the
			// end, and equalize gets the remaining and original stacks.
			if (index == 2) {
				if (!this.mergeItemStack(slotStack, 3, 39, true)) {
					return ItemStack.EMPTY;
				}

				slot.equalize(slotStack, result);
			} else if (index != 1 && index != 0) {
				// From player slots, items with a ChanceRegistry output go to slot 0 and fuel goes
				// to slot 1. Other items move from the main inventory to the hotbar, or from the
				// hotbar to the main inventory.
				if (!ChanceRegistry.getInstance().findOutput(slotStack).isEmpty()) {
					if (!this.mergeItemStack(slotStack, 0, 1, false)) {
						return ItemStack.EMPTY;
					}
				} else if (FuelRegistry.isFuel(slotStack)) {
					if (!this.mergeItemStack(slotStack, 1, 2, false)) {
						return ItemStack.EMPTY;
					}
				} else if (index >= 3 && index < 30) {
					if (!this.mergeItemStack(slotStack, 30, 39, false)) {
						return ItemStack.EMPTY;
					}
				} else if (index >= 30 && index < 39 && !this
					.mergeItemStack(slotStack, 3, 30, false)) {
					return ItemStack.EMPTY;
				}
			} else if (!this.mergeItemStack(slotStack, 3, 39, false)) {
				return ItemStack.EMPTY;
			}

			if (slotStack.isEmpty()) {
				slot.putStack(ItemStack.EMPTY);
			} else {
				slot.markDirty();
			}

			// An unchanged count means nothing moved, so EMPTY is returned and the caller sees no
			// transfer.
			if (slotStack.getCount() == result.getCount()) {
				return ItemStack.EMPTY;
			}

			slot.onTake(player, slotStack);
		}

		return result;
	}
}
