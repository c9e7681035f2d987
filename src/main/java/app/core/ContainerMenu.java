/*
 * Models an open container as an ordered list of slots and keeps attached listeners in step with
 * it by comparing each slot's live stack against a cached copy in previousStacks. addSlot grows
 * slots and the cache together, addListener sends the full contents and then a diff, and
 * detectAndSendChanges sends only slots whose stacks differ from the cache. slotClick turns one
 * click into item moves between slots, the cursor and the player's inventory. A drag spans several
 * slotClick calls and keeps its progress in dragStatus, dragMode and dragSlots until
 * resetQuickCraft clears them. Static helpers pack and unpack drag buttons, split stacks across
 * slots and rate how full an inventory is.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public abstract class ContainerMenu 
{
	/**
	 * Index-aligned with slots: entry i is the last stack reported for slot i. addSlot appends to
	 * both lists so detectAndSendChanges can index them with the same i.
	 */
	public FilledList<ItemStack> previousStacks = FilledList.<ItemStack>createEmpty();
	public List<ContainerSlot> slots = Lists.<ContainerSlot>newArrayList();
	public int windowId;
	/**
	 * Incremented before each read; as a short it wraps to negative after 32767.
	 */
	private short transactionCounter;
	/**
	 * -1 until a drag starts; then 0 spreads the cursor evenly, 1 places one item per slot, and 2
	 * fills each slot to the item's maximum.
	 */
	private int dragMode = -1;
	/**
	 * Drag stage between calls: 0 idle, 1 collecting slots, 2 finishing.
	 */
	private int dragStatus;
	private final Set<ContainerSlot> dragSlots = Sets.<ContainerSlot>newHashSet();
	protected List<ChunkListener> listeners = Lists.<ChunkListener>newArrayList();
	private final Set<AbstractPlayer> pickupBlockedPlayers = Sets.<AbstractPlayer>newHashSet();

	protected ContainerSlot addSlot(ContainerSlot slotIn)
	{
		// The slot's number is its index in slots, taken before the add.
		slotIn.slotNumber = this.slots.size();
		this.slots.add(slotIn);
		this.previousStacks.add(ItemStack.EMPTY);
		return slotIn;
	}

	public void addListener(ChunkListener listener) 
	{
		// A listener registered twice would receive every update twice, so duplicates are
		// rejected.
		if (this.listeners.contains(listener)) 
			throw new IllegalArgumentException("Listener already listening");
		else 
		{
			this.listeners.add(listener);
			// The new listener first gets every stack; the diff pass that follows sends any slot
			// that differs from the cache to all listeners, not only the new one.
			listener.sendContents(this, getCurrentStacks());
			this.detectAndSendChanges();
		}
	}

	public void removeListener(ChunkListener listener) 
	{
		this.listeners.remove(listener);
	}

	public FilledList<ItemStack> getCurrentStacks() 
	{
		FilledList<ItemStack> filledlist = FilledList.createEmpty();

		for (int i = 0; i < this.slots.size(); i++)
			filledlist.add(this.slots.get(i).getStack());

		return filledlist;
	}

	public void detectAndSendChanges() 
	{
		for (int i = 0; i < this.slots.size(); i++) 
		{
			ItemStack itemstack = this.slots.get(i).getStack();
			ItemStack itemstack1 = this.previousStacks.get(i);

			// A copy is cached so that later in-place changes to the live stack still show up as
			// differences; an empty stack is cached as EMPTY.
			if (!ItemStack.matches(itemstack1, itemstack)) 
			{
				itemstack1 = itemstack.isEmpty() ? ItemStack.EMPTY : itemstack.copy();
				this.previousStacks.set(i, itemstack1);

				for (int j = 0; j < this.listeners.size(); j++) 
					this.listeners.get(j).sendSlotContents(this, i, itemstack1);
			}
		}
	}
	
	public boolean canMergeSlot(AbstractPlayer player, int slotIndex) 
	{
		return false;
	}

	/**
	 * Returns the first slot backed by the given inventory index, or null if none is.
	 */
	@Nullable
	public ContainerSlot findSlot(Inventory inventory, int slotIndex) 
	{
		for (int i = 0; i < this.slots.size(); i++) 
		{
			ContainerSlot slot = this.slots.get(i);
			if (slot.isSameInventory(inventory, slotIndex)) 
				return slot;
		}
		return null;
	}

	public ContainerSlot getSlot(int slotId) 
	{
		return this.slots.get(slotId);
	}

	public ItemStack getStackInSlot(AbstractPlayer participant, int index) 
	{
        // An out-of-range index throws from the list; the null check only covers a null entry.
        ContainerSlot slot = this.slots.get(index);
        return slot != null ? slot.getStack() : ItemStack.EMPTY;
    }
	
	public ItemStack slotClick(int slotId, int dragType, ClickType clickTypeIn, AbstractPlayer player) 
	{
		ItemStack returnValue = ItemStack.EMPTY;
		PlayerInventory playerinventory = player.inventory;
		
		if (clickTypeIn == ClickType.QUICK_CRAFT) 
		{
			// Only a repeat of the same stage or the step 1 to 2 is accepted. With an idle state
			// (0), a stage-0 event matches and starts the drag; a stage-0 event arriving during
			// stage 1 resets it.
			int j1 = this.dragStatus;
			this.dragStatus = getQuickCraftStage(dragType);

			if ((j1 != 1 || this.dragStatus != 2) && j1 != this.dragStatus) 
				this.resetQuickCraft();
			else if (playerinventory.getCursorItem().isEmpty()) 
				this.resetQuickCraft();
			else if (this.dragStatus == 0) 
			{
				// Bits 2 and 3 of the button give the drag mode.
				this.dragMode = getQuickCraftType(dragType);

				if (isValidQuickCraftType(this.dragMode, player)) 
				{
					this.dragStatus = 1;
					this.dragSlots.clear();
				} 
				else 
					this.resetQuickCraft();
			} 
			else if (this.dragStatus == 1) 
			{
				ContainerSlot slot = slotId >= 0 && slotId < this.slots.size() ? this.slots.get(slotId) : null;
				ItemStack itemstack8 = playerinventory.getCursorItem();

				// Except in mode 2, a slot is added only while the cursor holds more items than
				// slots already collected, so each slot can get at least one: a cursor of 3
				// collects at most 3 slots.
				if (slot != null && canAddItemToSlot(slot, itemstack8, true) && slot.mayPlace(itemstack8) && (this.dragMode == 2 || itemstack8.getCount() > this.dragSlots.size()) && this.isDragSlotValid(slot))
					this.dragSlots.add(slot);
			} 
			else if (this.dragStatus == 2) 
			{
				if (!this.dragSlots.isEmpty()) 
				{
					// itemstack9 is the template for each share and j3 counts what will be left on
					// the cursor; the cursor stack itself is not changed in the loop.
					ItemStack itemstack9 = playerinventory.getCursorItem().copy();
					int j3 = playerinventory.getCursorItem().getCount();

					for (ContainerSlot slot1 : this.dragSlots) 
					{
						ItemStack itemstack10 = playerinventory.getCursorItem();

						// Each slot is checked again because its contents may have changed while
						// the drag was collecting.
						if (slot1 != null && canAddItemToSlot(slot1, itemstack10, true) && slot1.mayPlace(itemstack10) && (this.dragMode == 2 || itemstack10.getCount() >= this.dragSlots.size()) && this.isDragSlotValid(slot1)) 
						{
							ItemStack itemstack7 = itemstack9.copy();
							// Example with a cursor of 10 in mode 0 over 3 slots: each share is
							// floor(10/3) = 3 added to the slot's count; a slot holding 62 of 64
							// would reach 65, be clamped to 64, and reduce j3 by only 2.
							int j2 = slot1.hasStack() ? slot1.getStack().getCount() : 0;
							distributeStackAmongSlots(this.dragSlots, this.dragMode, itemstack7, j2);
							int k2 = Math.min(itemstack7.getMaxStackSize(), slot1.getItemStackLimit(itemstack7));

							if (itemstack7.getCount() > k2) 
								itemstack7.setCount(k2);

							j3 -= itemstack7.getCount() - j2;
							slot1.putStack(itemstack7);
						}
					}

					// The cursor keeps whatever was not placed: 10 spread over three empty slots
					// leaves 1.
					itemstack9.setCount(j3);
					playerinventory.setCursorItem(itemstack9);
				}

				this.resetQuickCraft();
			} 
			else
				this.resetQuickCraft();
		} 
		else if (this.dragStatus != 0) 
			this.resetQuickCraft();
		else if ((clickTypeIn == ClickType.PICKUP || clickTypeIn == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1)) 
		{
			// Button 0 drops the whole cursor stack and clears the cursor; button 1 splits off one
			// item and drops it.
			if (slotId == -999) 
			{
				if (!playerinventory.getCursorItem().isEmpty()) 
				{
					if (dragType == 0) 
					{
						player.dropItem(playerinventory.getCursorItem(), true);
						playerinventory.setCursorItem(ItemStack.EMPTY);
					}

					if (dragType == 1)
						player.dropItem(playerinventory.getCursorItem().split(1), true);
				}
			} 
			else if (clickTypeIn == ClickType.QUICK_MOVE) 
			{
				if (slotId < 0 || slotId >= this.slots.size())
					return ItemStack.EMPTY;

				ContainerSlot slot6 = this.slots.get(slotId);

				if (slot6 == null || !slot6.canTake(player))
					return ItemStack.EMPTY;

				for (ItemStack itemstack6 = this.getStackInSlot(player, slotId); !itemstack6.isEmpty() && ItemStack.isSameItemAndDamage(slot6.getStack(), itemstack6); itemstack6 = this.getStackInSlot(player, slotId)) 
					returnValue = itemstack6.copy();
			} 
			else 
			{
				if (slotId < 0 || slotId >= this.slots.size())
					return ItemStack.EMPTY;

				ContainerSlot slot7 = this.slots.get(slotId);

				if (slot7 != null) 
				{
					ItemStack itemstack7 = slot7.getStack();
					ItemStack itemstack8 = playerinventory.getCursorItem();

					if (!itemstack7.isEmpty()) 
						returnValue = itemstack7.copy();

					if (itemstack7.isEmpty()) 
					{
						if (!itemstack8.isEmpty() && slot7.mayPlace(itemstack8)) 
						{
							// Button 0 places the whole cursor stack, button 1 places one, capped
							// at the slot's limit.
							int j2 = dragType == 0 ? itemstack8.getCount() : 1;

							if (j2 > slot7.getItemStackLimit(itemstack8)) 
								j2 = slot7.getItemStackLimit(itemstack8);

							slot7.putStack(itemstack8.split(j2));
						}
					} 
					else if (slot7.canTake(player)) 
					{
						if (itemstack8.isEmpty()) 
						{
							if (itemstack7.isEmpty()) 
							{
								slot7.putStack(ItemStack.EMPTY);
								playerinventory.setCursorItem(ItemStack.EMPTY);
							} 
							else 
							{
								// Button 1 takes half rounded up: from 5 the cursor gets 3 and the
								// slot keeps 2.
								int k1 = dragType == 0 ? itemstack7.getCount() : (itemstack7.getCount() + 1) / 2;
								playerinventory.setCursorItem(slot7.splitStack(k1));

								// If taking emptied the slot's stack, the slot is explicitly set
								// to EMPTY.
								if (itemstack7.isEmpty())
									slot7.putStack(ItemStack.EMPTY);

								slot7.onTake(player, playerinventory.getCursorItem());
							}
						} 
						else if (slot7.mayPlace(itemstack8)) 
						{
							// Same item: move as many as fit. Slot 60, cursor 10, limit and max 64
							// gives l1 = 4, leaving 6 on the cursor.
							if (itemstack7.getItem() == itemstack8.getItem() && itemstack7.getDamage() == itemstack8.getDamage() && ItemStack.isSameItem(itemstack7, itemstack8)) 
							{
								int l1 = dragType == 0 ? itemstack8.getCount() : 1;

								if (l1 > slot7.getItemStackLimit(itemstack8) - itemstack7.getCount())
									l1 = slot7.getItemStackLimit(itemstack8) - itemstack7.getCount();

								if (l1 > itemstack8.getMaxStackSize() - itemstack7.getCount()) 
									l1 = itemstack8.getMaxStackSize() - itemstack7.getCount();

								itemstack8.shrink(l1);
								itemstack7.grow(l1);
							} 
							else if (itemstack8.getCount() <= slot7.getItemStackLimit(itemstack8)) 
							{
								slot7.putStack(itemstack8);
								playerinventory.setCursorItem(itemstack7);
							}
						} 
						else if (itemstack7.getItem() == itemstack8.getItem() && itemstack8.getMaxStackSize() > 1 && (!itemstack7.getHasSubtypes() || itemstack7.getDamage() == itemstack8.getDamage()) && ItemStack.isSameItem(itemstack7, itemstack8) && !itemstack7.isEmpty()) 
						{
							int k1 = itemstack7.getCount();

							if (k1 + itemstack8.getCount() <= itemstack8.getMaxStackSize()) 
							{
								itemstack8.grow(k1);
								itemstack7 = slot7.splitStack(k1);

								if (itemstack7.isEmpty())
									slot7.putStack(ItemStack.EMPTY);

								slot7.onTake(player, playerinventory.getCursorItem());
							}
						}
					}

					// Runs after every pickup or place on an existing slot, even if nothing moved.
					slot7.markDirty();
				}
			}
		} 
		else if (clickTypeIn == ClickType.SWAP && dragType >= 0 && dragType < 9 && slotId >= 0 && slotId < this.slots.size()) 
		{
			ContainerSlot slot5 = this.slots.get(slotId);
			ItemStack itemstack5 = playerinventory.getStackInSlot(dragType);
			ItemStack itemstack7 = slot5.getStack();

			if (!itemstack5.isEmpty() || !itemstack7.isEmpty()) 
			{
				if (itemstack5.isEmpty()) 
				{
					if (slot5.canTake(player)) 
					{
						playerinventory.setInventorySlotContents(dragType, itemstack7);
						// The slot is told the count it is losing before it is emptied.
						slot5.onCountChanged(itemstack7.getCount());
						slot5.putStack(ItemStack.EMPTY);
						slot5.onTake(player, itemstack7);
					}
				} 
				else if (itemstack7.isEmpty()) 
				{
					if (slot5.mayPlace(itemstack5)) 
					{
						int j2 = slot5.getItemStackLimit(itemstack5);

						if (itemstack5.getCount() > j2) 
							slot5.putStack(itemstack5.split(j2));
						else 
						{
							slot5.putStack(itemstack5);
							playerinventory.setInventorySlotContents(dragType, ItemStack.EMPTY);
						}
					}
				} 
				else if (slot5.canTake(player) && slot5.mayPlace(itemstack5)) 
				{
					int j2 = slot5.getItemStackLimit(itemstack5);

					// A held stack larger than the slot's limit is split; the slot's old stack
					// goes into the inventory or is dropped if there is no room.
					if (itemstack5.getCount() > j2) 
					{
						slot5.putStack(itemstack5.split(j2));
						slot5.onTake(player, itemstack7);
						
						if (!playerinventory.addItemStackToInventory(itemstack7)) 
							player.dropItem(itemstack7, true);
					} 
					else 
					{
						slot5.putStack(itemstack5);
						playerinventory.setInventorySlotContents(dragType, itemstack7);
						slot5.onTake(player, itemstack7);
					}
				}
			}
		} 
		else if (clickTypeIn == ClickType.CLONE && player.abilities.isCreativeMode && playerinventory.getCursorItem().isEmpty() && slotId >= 0 && slotId < this.slots.size()) 
		{
			ContainerSlot slot4 = this.slots.get(slotId);

			if (slot4 != null && slot4.hasStack()) 
			{
				ItemStack itemstack4 = slot4.getStack().copy();
				// Only with an empty cursor in creative mode; the copy is raised to the item's
				// maximum stack size.
				itemstack4.setCount(itemstack4.getMaxStackSize());
				playerinventory.setCursorItem(itemstack4);
			}
		} 
		else if (clickTypeIn == ClickType.THROW && playerinventory.getCursorItem().isEmpty() && slotId >= 0 && slotId < this.slots.size()) 
		{
			ContainerSlot slot3 = this.slots.get(slotId);

			if (slot3 != null && slot3.hasStack() && slot3.canTake(player)) 
			{
				// Button 0 throws one item, any other button the whole stack.
				ItemStack itemstack3 = slot3.splitStack(dragType == 0 ? 1 : slot3.getStack().getCount());
				slot3.onTake(player, itemstack3);
				player.dropItem(itemstack3, true);
			}
		} 
		else if (clickTypeIn == ClickType.PICKUP_ALL && slotId >= 0 && slotId < this.slots.size()) 
		{
			ContainerSlot slot2 = this.slots.get(slotId);
			ItemStack itemstack1 = playerinventory.getCursorItem();

			// Gathering runs only when the cursor holds items and the clicked slot is missing,
			// empty or cannot be taken from.
			if (!itemstack1.isEmpty() && (slot2 == null || !slot2.hasStack() || !slot2.canTake(player))) 
			{
				// Button 0 scans from the first slot forward, any other button from the last slot
				// backward.
				int i = dragType == 0 ? 0 : this.slots.size() - 1;
				int j = dragType == 0 ? 1 : -1;

				for (int k = 0; k < 2; k++) 
				{
					for (int l = i; l >= 0 && l < this.slots.size() && itemstack1.getCount() < itemstack1.getMaxStackSize(); l += j) 
					{
						ContainerSlot slot8 = this.slots.get(l);

						if (slot8.hasStack() && canAddItemToSlot(slot8, itemstack1, true) && slot8.canTake(player) && this.canDragIntoSlot(itemstack1, slot8)) 
						{
							ItemStack itemstack11 = slot8.getStack();

							// Pass 0 skips full stacks so partial stacks are used first; pass 1
							// also takes from full ones. Each take is capped by the room left on
							// the cursor.
							if (k != 0 || itemstack11.getCount() != itemstack11.getMaxStackSize()) 
							{
								int k1 = Math.min(itemstack1.getMaxStackSize() - itemstack1.getCount(), itemstack11.getCount());
								ItemStack itemstack12 = slot8.splitStack(k1);
								itemstack1.grow(k1);

								if (itemstack12.isEmpty()) 
									slot8.putStack(ItemStack.EMPTY);

								slot8.onTake(player, itemstack12);
							}
						}
					}
				}
			}
			// Only this click type pushes changes to listeners before returning.
			this.detectAndSendChanges();
		}
		return returnValue;
	}

	public boolean canDragIntoSlot(ItemStack stack, ContainerSlot slot) 
	{
		return true;
	}

	public void returnHeldItem(AbstractPlayer player) 
	{
		PlayerInventory playerinventory = player.inventory;

		if (!playerinventory.getCursorItem().isEmpty()) 
		{
			player.dropItem(playerinventory.getCursorItem(), false);
			playerinventory.setCursorItem(ItemStack.EMPTY);
		}
	}

	protected void clearContainer(AbstractPlayer player, World world, Inventory inventory) 
	{
		// A dead or just-respawned player gets the container's items dropped; otherwise each is
		// returned to the inventory, or dropped if it does not fit.
		if (!player.isEntityAlive() || player instanceof ServerPlayer && ((ServerPlayer)player).isJustRespawned()) 
			for (int j = 0; j < inventory.getSizeInventory(); j++)
				player.dropItem(inventory.removeStackFromSlot(j), false);
		else 
			for (int i = 0; i < inventory.getSizeInventory(); i++)
				player.inventory.addItemStackOrDrop(world, inventory.removeStackFromSlot(i));
	}

	public void onCraftMatrixChanged(Inventory inventoryIn) 
	{
		this.detectAndSendChanges();
	}

	public void putStackInSlot(int slotID, ItemStack stack) 
	{
		this.getSlot(slotID).putStack(stack);
	}

	public void putStacksInSlots(List<ItemStack> stacks) 
	{
		for (int i = 0; i < stacks.size(); i++) 
		{
			try 
			{
				// Each slot is filled on its own, so one failing index does not stop the remaining
				// ones.
				this.getSlot(i).putStack(stacks.get(i));
			} 
			catch (Exception e){} //resist dropping an exception
		}
	}

	public void updateProgressBar(int id, int data) {}

	public short nextTransactionId(PlayerInventory inventory) 
	{
		this.transactionCounter++;
		return this.transactionCounter;
	}

	public boolean canPickUp(AbstractPlayer player) 
	{
		return !this.pickupBlockedPlayers.contains(player);
	}

	public void setPickupAllowed(AbstractPlayer player, boolean allowed) 
	{
		if (allowed) 
			this.pickupBlockedPlayers.remove(player);
		else 
			this.pickupBlockedPlayers.add(player);
	}
	
	public abstract boolean canInteractWith(AbstractPlayer playerIn);

	/**
	 * Moves stack into slots in [startIndex, endIndex), scanning backward when reverseDirection is
	 * set, and returns true if any items moved. The first pass tops up matching stacks; the second
	 * puts what remains into the first empty slot that accepts it.
	 */
	protected boolean mergeItemStack(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) 
	{
		boolean flag = false;
		int i = startIndex;
		
		if (reverseDirection)
			i = endIndex - 1;
		
		if (stack.isStackable()) 
		{
			while (!stack.isEmpty() && (reverseDirection ? i >= startIndex : i < endIndex)) 
			{
				ContainerSlot slot = this.slots.get(i);
				ItemStack itemstack = slot.getStack();

				if (!itemstack.isEmpty() && itemstack.getItem() == stack.getItem() && (!stack.getHasSubtypes() || stack.getDamage() == itemstack.getDamage()) && ItemStack.isSameItem(stack, itemstack)) 
				{
					int j = itemstack.getCount() + stack.getCount();

					// Everything fits: slot 20 plus stack 30 with max 64 gives a slot of 50 and an
					// empty stack.
					if (j <= stack.getMaxStackSize()) 
					{
						stack.setCount(0);
						itemstack.setCount(j);
						slot.markDirty();
						flag = true;
					} 
					else if (itemstack.getCount() < stack.getMaxStackSize()) 
					{
						stack.shrink(stack.getMaxStackSize() - itemstack.getCount());
						itemstack.setCount(stack.getMaxStackSize());
						slot.markDirty();
						flag = true;
					}
				}

				if (reverseDirection)
					i--;
				else 
					i++;
			}
		}

		if (!stack.isEmpty()) 
		{
			if (reverseDirection)
				i = endIndex - 1;
			else
				i = startIndex;

			while (reverseDirection ? i >= startIndex : i < endIndex) 
			{
				ContainerSlot slot1 = this.slots.get(i);
				ItemStack itemstack1 = slot1.getStack();

				if (itemstack1.isEmpty() && slot1.mayPlace(stack)) 
				{
					// At most one empty slot is filled, up to its limit; anything beyond stays in
					// stack because of the break.
					if (stack.getCount() > slot1.getSlotLimit()) 
						slot1.putStack(stack.split(slot1.getSlotLimit()));
					else 
						slot1.putStack(stack.split(stack.getCount()));
					
					slot1.markDirty();
					flag = true;
					break;
				}

				if (reverseDirection)
					i--;
				else 
					i++;
			}
		}
		return flag;
	}

	/**
	 * A drag button packs the stage in bits 0 and 1 and the mode in bits 2 and 3;
	 * packQuickCraftStatus(2, 1) = 6, which unpacks to stage 2 and type 1.
	 */
	public static int getQuickCraftType(int eventButton) 
	{
		return eventButton >> 2 & 3;
	}

	public static int getQuickCraftStage(int eventButton) 
	{
		return eventButton & 3;
	}

	public static int packQuickCraftStatus(int dragMode, int dragType) 
	{
		return dragMode & 3 | (dragType & 3) << 2;
	}

	/**
	 * Mode 2 is allowed only in creative mode.
	 */
	public static boolean isValidQuickCraftType(int dragType, AbstractPlayer player) 
	{
		if (dragType == 0)
			return true;
		else if (dragType == 1)
			return true;
		else
			return dragType == 2 && player.abilities.isCreativeMode;
	}

	protected void resetQuickCraft() 
	{
		this.dragStatus = 0;
		this.dragSlots.clear();
	}

	public static boolean canAddItemToSlot(@Nullable ContainerSlot slotIn, ItemStack stack, boolean stackSizeMatters) 
	{
		// An empty or null slot always accepts. For a matching item the check is whether the
		// existing count, plus the incoming count when stackSizeMatters is false, stays within the
		// maximum.
		boolean flag = slotIn == null || !slotIn.hasStack();

		if (!flag && stack.isSameItemAndDamageInstance(slotIn.getStack()) && ItemStack.isSameItem(slotIn.getStack(), stack))
			return slotIn.getStack().getCount() + (stackSizeMatters ? 0 : stack.getCount()) <= stack.getMaxStackSize();
		else
			return flag;
	}

	public static void distributeStackAmongSlots(Set<ContainerSlot> slots, int dragType, ItemStack stack, int stackSize) 
	{
		switch (dragType) 
		{
		case 0:
			// Floor of an even share: 10 items over 3 slots gives 3 each.
			stack.setCount(MathHelper.floor((float)stack.getCount() / slots.size()));
			break;
		case 1:
			stack.setCount(1);
			break;
		case 2:
			stack.setCount(stack.getItem().getMaxStackSize());
		}
		// The slot's existing count is added on top of the share.
		stack.grow(stackSize);
	}

	public boolean isDragSlotValid(ContainerSlot slotIn) 
	{
		return true;
	}

	public static int getRedstoneSignal(@Nullable BlockEntity blockEntity) 
	{
		return blockEntity instanceof Inventory ? calcRedstoneFromInventory((Inventory)blockEntity) : 0;
	}

	public static int calcRedstoneFromInventory(@Nullable Inventory inv) 
	{
		if (inv == null) 
			return 0;
		else 
		{
			int i = 0;
			float f = 0.0F;

			for (int j = 0; j < inv.getSizeInventory(); j++) 
			{
				ItemStack itemstack = inv.getStackInSlot(j);

				if (!itemstack.isEmpty()) 
				{
					// Each non-empty slot contributes its fill fraction, measured against the
					// smaller of the inventory limit and the item's maximum.
					f += (float)itemstack.getCount() / Math.min(inv.getInventoryStackLimit(), itemstack.getMaxStackSize());
					i++;
				}
			}
			f = f / (float)inv.getSizeInventory();
			// Averages over all slots, scales to 14 and adds 1 if anything is present: 9 slots
			// with one at 32 of 64 gives floor(0.78) + 1 = 1; a completely full inventory gives
			// 15.
			return MathHelper.floor(f * 14.0F) + (i > 0 ? 1 : 0);
		}
	}
	
	protected void updateCraftingResult(World worldIn, AbstractPlayer player, CraftingInventory craftMatrix, ResultInventory craftResult) 
	{
		// Only on the server side, where player is cast to ServerPlayer.
		if (!worldIn.isRemote) 
		{
			ServerPlayer serverplayerentity = (ServerPlayer)player;
			ItemStack itemstack = ItemStack.EMPTY;
			CraftingRecipe icraftingrecipe = RecipeManager.findMatchingRecipe(craftMatrix, worldIn);
			
			// A recipe is used if it is dynamic, if the doLimitedCrafting rule is off, or if the
			// player has unlocked it.
			if (icraftingrecipe != null && (icraftingrecipe.isDynamic() || !worldIn.getGameRules().getBoolean("doLimitedCrafting") || serverplayerentity.getRecipeBook().isUnlocked(icraftingrecipe))) 
			{
				craftResult.setOwner(icraftingrecipe);
				itemstack = icraftingrecipe.assemble(craftMatrix);
			}
			
			// Result slot 0 is always written and sent, EMPTY when no recipe applies, so the
			// client's result slot is cleared too.
			craftResult.setInventorySlotContents(0, itemstack);
			serverplayerentity.connection.sendPacket(new BlockEventPacket2(this.windowId, 0, itemstack));
		}
	}
}
