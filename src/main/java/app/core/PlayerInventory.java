/*
 * Holds one player's items in three fixed-size lists: 36 main slots whose first 9 form the hotbar,
 * 4 armor slots and 1 offhand slot, plus a separate cursor stack. A flat slot index runs through
 * the lists in allSlots order (0–35 main, 36–39 armor, 40 offhand), and every index-based accessor
 * finds its list by subtracting list sizes until the index fits. Insertion flows addItemStack →
 * insertIntoInventory → findSlotForStack or findEmptySlot → insertIntoSlot, capped both by the
 * item's own maximum and by the 64-item slot limit. currentSlot, the selected hotbar index, is
 * shared by selection, insertion, mining and harvest queries. Saving writes slot bytes 0–35,
 * 100–103 and 150, and loading maps them back.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class PlayerInventory implements Inventory
{
    /** Main inventory slots (hotbar + main storage) */
    public final FilledList<ItemStack> mainSlots = FilledList.filled(PlayerInventory.getHotbarSize() + 3 * 9, ItemStack.EMPTY);
    /** Armor inventory slots */
    public final FilledList<ItemStack> armorSlots = FilledList.filled(4, ItemStack.EMPTY);
    /** Offhand slot */
    public final FilledList<ItemStack> offhandSlots = FilledList.filled(1, ItemStack.EMPTY);
    /**
     * The order main, armor, offhand defines the flat index mapping, and findSlotForStack relies
     * on it by using 40 for the offhand slot.
     */
    private final List<FilledList<ItemStack>> allSlots = Arrays.asList(this.mainSlots, this.armorSlots, this.offhandSlots);
    /**
     * Selected hotbar index, kept in 0–8 by scrollHotbar and the slot pickers; getCurrentItem
     * checks the range, but getStrVsBlock, findSlotForStack and canHarvestBlock read it as is.
     */
    public int currentSlot;
    public AbstractPlayer player;
    /**
     * Not part of allSlots, so it is not counted by getSizeInventory, isEmpty, saving, clearing or
     * dropping; only removeMatchingItems and the cursor accessors touch it.
     */
    private ItemStack cursorStack = ItemStack.EMPTY;
    /**
     * Raised by markDirty and exposed through getModificationCount so callers can compare counts
     * to notice changes.
     */
    private int modCount;

    public PlayerInventory(AbstractPlayer playerIn)
    {
        this.player = playerIn;
    }

    public ItemStack getCurrentItem()
    {
        // Any currentSlot outside 0–8 yields the empty stack instead of reading a storage slot.
        return isValidHotbarIndex(this.currentSlot) ? this.mainSlots.get(this.currentSlot) : ItemStack.EMPTY;
    }

    public static int getHotbarSize()
    {
        return 9;
    }

    private boolean canMerge(ItemStack stack1, ItemStack stack2)
    {
        // stack1 is the stack already in the slot: it must be non-empty, match stack2, be
        // stackable and sit below both its own maximum and 64. A slot holding 63 of a 64-maximum
        // item can merge; one holding 64 cannot.
        return !stack1.isEmpty() && canStackTogether(stack1, stack2) && stack1.isStackable() && stack1.getCount() < stack1.getMaxStackSize() && stack1.getCount() < this.getInventoryStackLimit();
    }

    private boolean canStackTogether(ItemStack stack1, ItemStack stack2)
    {
        // Damage values are compared only for items with subtypes; isSameItem is checked in every
        // case.
        return stack1.getItem() == stack2.getItem() && (!stack1.getHasSubtypes() || stack1.getDamage() == stack2.getDamage()) && ItemStack.isSameItem(stack1, stack2);
    }

    /**
     * Scans main slots only, hotbar first, so armor and offhand are never chosen; returns -1 when
     * all 36 are occupied.
     */
    public int findEmptySlot()
    {
        for (int i = 0; i < this.mainSlots.size(); ++i)
        {
            if (this.mainSlots.get(i).isEmpty())
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * stores an itemstack in the users inventory
     */
    public void addItem(ItemStack stack)
    {
        // Returns a main slot index or -1; the three branches below handle a hotbar match, no
        // match and a storage match.
        int i = this.findSlotMatching(stack);

        if (isValidHotbarIndex(i))
        {
            // A matching stack already sits in the hotbar, so it is only selected and nothing
            // moves.
            this.currentSlot = i;
        }
        // No matching slot was found
        else if (i == -1)
        {
            // No match anywhere: an empty hotbar slot is preferred, then one holding an
            // unenchanted stack.
            this.currentSlot = this.getSuitableHotbarSlot();
            
            // Try to move the selected hotbar item into an empty main slot
            if (!this.mainSlots.get(this.currentSlot).isEmpty())
            {
                int emptySlot = this.findEmptySlot();

                if (emptySlot != -1)
                {
                    this.mainSlots.set(emptySlot, this.mainSlots.get(this.currentSlot));
                }
            }
            // Stores the given stack object itself, not a copy.
            this.mainSlots.set(this.currentSlot, stack);
        }
        // The matching slot is outside the hotbar, swap the slots
        else
        {
            // The match lies in slots 9–35, so it is swapped into a hotbar slot.
            this.swapWithCurrent(i);
        }
    }

    /**
     * Picks a suitable hotbar slot and swaps it with the specified one
     */
    public void swapWithCurrent(int targetSlot)
    {
        // The selection moves first and the exchange uses the new slot. With currentSlot 2, slots
        // 2–3 full and slot 4 empty, slot 4 is selected, receives the target's stack and the
        // target becomes empty.
        this.currentSlot = this.getSuitableHotbarSlot();
        ItemStack stack = this.mainSlots.get(this.currentSlot);
        this.mainSlots.set(this.currentSlot, this.mainSlots.get(targetSlot));
        this.mainSlots.set(targetSlot, stack);
    }

    public static boolean isValidHotbarIndex(int index)
    {
        // Only 0–8 pass; -1, the not-found result of the slot searches, fails.
        return index >= 0 && index < PlayerInventory.getHotbarSize();
    }

    /**
     * Returns the first slot holding a stack that matches the given one, or -1.
     */
    public int findSlotMatching(ItemStack stack)
    {
        for (int i = 0; i < this.mainSlots.size(); ++i)
        {
            // Only main slots are searched, and the passed stack is the first argument of the
            // comparison.
            if (!this.mainSlots.get(i).isEmpty() && this.canStackTogether(stack, this.mainSlots.get(i)))
            {
                return i;
            }
        }

        return -1;
    }

    public int findMatchingUnusedSlot(ItemStack stack)
    {
        for (int i = 0; i < this.mainSlots.size(); ++i)
        {
            ItemStack slotStack = this.mainSlots.get(i);

            // Like findSlotMatching, but also skips slot stacks that are damaged, enchanted or
            // carry a custom hover name.
            if (!this.mainSlots.get(i).isEmpty() && this.canStackTogether(stack, this.mainSlots.get(i)) && !this.mainSlots.get(i).isDamaged() && !slotStack.hasEnchantmentTag() && !slotStack.hasCustomHoverName())
            {
                return i;
            }
        }

        return -1;
    }

    public int getSuitableHotbarSlot()
    {
        int i;
        int j;

        // Find the next empty slot starting from the current slot
        for (i = 0; i < PlayerInventory.getHotbarSize(); ++i)
        {
            // Starts at the selected slot and wraps modulo 9: with currentSlot 7 the order is 7,
            // 8, 0, 1, … 6.
            j = (this.currentSlot + i) % PlayerInventory.getHotbarSize();

            if (this.mainSlots.get(j).isEmpty())
            {
                return j;
            }
        }

        // If all slots are full, then try to find one that is not enchanted
        for (i = 0; i < PlayerInventory.getHotbarSize(); ++i)
        {
            j = (this.currentSlot + i) % PlayerInventory.getHotbarSize();

            if (!this.mainSlots.get(j).hasEnchantmentTag())
            {
                return j;
            }
        }

        // Just use the current slot, replacing the current item
        return this.currentSlot;
    }

    /**
     * Scrolls the selected index across the hotbar by one step, wrapping around at both ends
     */
    public void scrollHotbar(int slotIndex)
    {
        // Any scroll amount is reduced to its sign, so one call moves at most one slot and zero
        // leaves the selection unchanged.
        if (slotIndex > 0)
        {
            slotIndex = 1;
        }

        if (slotIndex < 0)
        {
            slotIndex = -1;
        }

        // Subtracting means a positive amount moves toward lower slots: from slot 0 an input of
        // 120 becomes 1, then -1, then wraps to 8.
        this.currentSlot -= slotIndex;

        // Wrap around to the last slot
        while (this.currentSlot < 0)
        {
            this.currentSlot += PlayerInventory.getHotbarSize();
        }

        // Wrap around to the first slot
        while (this.currentSlot >= PlayerInventory.getHotbarSize())
        {
            this.currentSlot -= PlayerInventory.getHotbarSize();
        }
    }

    /**
     * Counts and removes matching stacks from all 41 slots, then from the cursor stack; a null
     * item, a damage of -1 or less, or null tags each match anything. maxAmount 0 only counts, a
     * negative maxAmount removes every match, and a positive one stops once reached. Returns the
     * number counted or removed.
     */
    public int removeMatchingItems(@Nullable Item item, int damage, int maxAmount, @Nullable CompoundTag itemTags)
    {
        int i = 0;

        for (int j = 0; j < this.getSizeInventory(); ++j)
        {
            ItemStack itemstack = this.getStackInSlot(j);

            if (!itemstack.isEmpty() && (item == null || itemstack.getItem() == item) && (damage <= -1 || itemstack.getDamage() == damage) && (itemTags == null || NbtUtil.compareNbt(itemTags, itemstack.getTag(), true)))
            {
                // The cap applies to what remains: with maxAmount 10 and matching slots of 6 and
                // 8, the first gives 6 and the second min(4, 8) = 4, returning 10 and leaving 4
                // behind.
                int k = maxAmount <= 0 ? itemstack.getCount() : Math.min(maxAmount - i, itemstack.getCount());
                i += k;

                if (maxAmount != 0)
                {
                    itemstack.shrink(k);

                    if (itemstack.isEmpty())
                    {
                        // A stack shrunk to nothing is replaced by the shared EMPTY stack.
                        this.setInventorySlotContents(j, ItemStack.EMPTY);
                    }

                    if (maxAmount > 0 && i >= maxAmount)
                    {
                        return i;
                    }
                }
            }
        }

        if (!this.cursorStack.isEmpty())
        {
            // The cursor filters return early with the running total unchanged, applying the same
            // rules as the slot loop.
            if (item != null && this.cursorStack.getItem() != item)
            {
                return i;
            }

            if (damage > -1 && this.cursorStack.getDamage() != damage)
            {
                return i;
            }

            if (itemTags != null && !NbtUtil.compareNbt(itemTags, this.cursorStack.getTag(), true))
            {
                return i;
            }

            int l = maxAmount <= 0 ? this.cursorStack.getCount() : Math.min(maxAmount - i, this.cursorStack.getCount());
            i += l;

            if (maxAmount != 0)
            {
                this.cursorStack.shrink(l);

                if (this.cursorStack.isEmpty())
                {
                    this.cursorStack = ItemStack.EMPTY;
                }

                if (maxAmount > 0 && i >= maxAmount)
                {
                    return i;
                }
            }
        }

        return i;
    }

    private int insertIntoInventory(ItemStack stack)
    {
        // Prefers a partly filled stack that can take more, then an empty main slot; when neither
        // exists, the full count is reported as left over.
        int i = this.findSlotForStack(stack);

        if (i == -1)
        {
            i = this.findEmptySlot();
        }

        return i == -1 ? stack.getCount() : this.insertIntoSlot(i, stack);
    }

    /**
     * Puts as much of stack into one slot as fits and returns the count that did not fit; the
     * passed stack's count is left for the caller to set.
     */
    private int insertIntoSlot(int slotIn, ItemStack stack)
    {
        Item item = stack.getItem();
        int i = stack.getCount();
        ItemStack itemstack = this.getStackInSlot(slotIn);

        if (itemstack.isEmpty())
        {
            // An empty slot first receives a zero-count stack with the same item, damage and a
            // copy of any tag, so the limits below are computed from zero.
            itemstack = new ItemStack(item, 0, stack.getDamage());
            // Copy NBT tags to new item
            if (stack.hasTag()) itemstack.setTag(stack.getTag().copy());
            this.setInventorySlotContents(slotIn, itemstack);
        }

        int j = i;

        // Capped by the item's maximum and then by 64: 20 items into a slot of 50 with maximum 64
        // gives j = 14, the slot reaches 64 and 6 is returned.
        if (i > itemstack.getMaxStackSize() - itemstack.getCount())
        {
            j = itemstack.getMaxStackSize() - itemstack.getCount();
        }

        if (j > this.getInventoryStackLimit() - itemstack.getCount())
        {
            j = this.getInventoryStackLimit() - itemstack.getCount();
        }

        if (j == 0)
        {
            return i;
        }
        else
        {
            i = i - j;
            itemstack.grow(j);
            itemstack.setPopTime(5);
            return i;
        }
    }

    /**
     * Returns a slot whose stack can take more of the given stack, preferring the selected hotbar slot and then the
     * offhand slot, or -1 if there is none.
     */
    public int findSlotForStack(ItemStack stack)
    {
        // The selected hotbar slot comes first, then slot 40, the offhand in the flat mapping (36
        // main plus 4 armor), then main slots in order.
        if (this.canMerge(getStackInSlot(this.currentSlot), stack))
        {
            return this.currentSlot;
        }
        else if (this.canMerge(this.getStackInSlot(40), stack))
        {
            return 40;
        }
        else
        {
            for (int i = 0; i < this.mainSlots.size(); ++i)
            {
                if (this.canMerge(this.mainSlots.get(i), stack))
                {
                    return i;
                }
            }
            return -1;
        }
    }

    public void updateInventory()
    {
        for (FilledList<ItemStack> list : this.allSlots)
        {
            for (int i = 0; i < list.size(); ++i)
            {
                if (!list.get(i).isEmpty())
                {
                    // The index passed is the position within its own list, not the flat slot
                    // index.
                    list.get(i).inventoryTick(this.player.world, this.player, i, this.currentSlot == i);
                }
            }
        }
    }

    /**
     * Adds the item stack to the inventory, returns false if it is impossible.
     */
    public boolean addItemStackToInventory(ItemStack itemStackIn)
    {
        // An index of -1 lets addItemStack choose slots itself.
        return this.addItemStack(-1, itemStackIn);
    }

    /**
     * Adds the item stack to the inventory, returns false if it is impossible.
     */
    public boolean addItemStack(int index, ItemStack stack)
    {
        if (stack.isEmpty())
        {
            return false;
        }
        else
        {
            try
            {
                // Damaged stacks are never merged: the whole stack is copied into one empty slot,
                // or into the given index whatever it holds, and the source count drops to 0.
                if (stack.isDamaged())
                {
                    if (index == -1)
                    {
                        index = this.findEmptySlot();
                    }

                    if (index >= 0)
                    {
                        this.mainSlots.set(index, stack.copy());
                        this.mainSlots.get(index).setPopTime(5);
                        stack.setCount(0);
                        return true;
                    }
                    else if (this.player.abilities.isCreativeMode)
                    {
                        stack.setCount(0);
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    int j;

                    // Each pass inserts once; the loop stops when the stack is empty or a pass
                    // placed nothing. 100 items of a 64-maximum item into an empty inventory fill
                    // slot 0 with 64, then slot 1 with 36.
                    do
                    {
                        j = stack.getCount();

                        if (index == -1)
                        {
                            stack.setCount(this.insertIntoInventory(stack));
                        }
                        else
                        {
                            stack.setCount(this.insertIntoSlot(index, stack));
                        }
                    }
                    while (!stack.isEmpty() && stack.getCount() < j);

                    // Nothing fit: creative mode empties the stack and reports success; otherwise
                    // the result is whether any items were placed.
                    if (stack.getCount() == j && this.player.abilities.isCreativeMode)
                    {
                        stack.setCount(0);
                        return true;
                    }
                    else
                    {
                        return stack.getCount() < j;
                    }
                }
            }
            catch (Throwable throwable)
            {
                // Any failure is rethrown as a CrashException whose report lists the item id,
                // damage value and a supplier for the name.
                CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Adding item to inventory");
                CrashReportCategory crashreportcategory = crashreport.addCategory("Item being added");
                crashreportcategory.addDetailValue("Item ID", Item.getIdFromItem(stack.getItem()));
                crashreportcategory.addDetailValue("Item data", stack.getDamage());
                crashreportcategory.addDetailSupplied("Item name", new StackNameCallable(this, stack));
                throw new CrashException(crashreport);
            }
        }
    }

    public void addItemStackOrDrop(World worldIn, ItemStack itemStackIn)
    {
        // Runs only when worldIn.isRemote is false, and casts the owner to ServerPlayer to send
        // the update packet.
        if (!worldIn.isRemote)
        {
            while (!itemStackIn.isEmpty())
            {
                int i = this.findSlotForStack(itemStackIn);

                if (i == -1)
                {
                    i = this.findEmptySlot();
                }

                if (i == -1)
                {
                    // The remainder is dropped in one call once no slot can take any of it.
                    this.player.dropItem(itemStackIn, false);
                    break;
                }

                // Splits off only what the chosen slot can still hold: 70 items and a slot of 60
                // with maximum 64 move 4, then the next pass takes an empty slot.
                int j = itemStackIn.getMaxStackSize() - this.getStackInSlot(i).getCount();

                if (this.addItemStack(i, itemStackIn.split(j)))
                {
                    ((ServerPlayer)this.player).connection.sendPacket(new BlockEventPacket2(-2, i, this.getStackInSlot(i)));
                }
            }
        }
    }

    /**
     * Removes up to a specified number of items from an inventory slot and returns them in a new stack.
     */
    @Override
    public ItemStack decrStackSize(int index, int count)
    {
        List<ItemStack> list = null;

        // Flat index mapping: 38 is past the 36 main slots, becomes 2 and selects armor slot 2; 41
        // or more matches no list and returns the empty stack.
        for (FilledList<ItemStack> list1 : this.allSlots)
        {
            if (index < list1.size())
            {
                list = list1;
                break;
            }

            index -= list1.size();
        }

        return list != null && !list.get(index).isEmpty() ? ItemStackHelper.takeStack(list, index, count) : ItemStack.EMPTY;
    }

    /**
     * Removes the given stack instance from the inventory.
     */
    public void removeSpecificStack(ItemStack stack)
    {
        for (List<ItemStack> list : this.allSlots)
        {
            for (int i = 0; i < list.size(); ++i)
            {
                // Compares by identity, so only this exact object is cleared, at most once per
                // list.
                if (list.get(i) == stack)
                {
                    list.set(i, ItemStack.EMPTY);
                    break;
                }
            }
        }
    }

    @Override
    public ItemStack removeStackFromSlot(int slotIndex)
    {
        FilledList<ItemStack> list = null;

        for (FilledList<ItemStack> list1 : this.allSlots)
        {
            if (slotIndex < list1.size())
            {
                list = list1;
                break;
            }

            slotIndex -= list1.size();
        }

        // Takes the whole stack out, unlike decrStackSize, and hands back the same object.
        if (list != null && !list.get(slotIndex).isEmpty())
        {
            ItemStack itemstack = list.get(slotIndex);
            list.set(slotIndex, ItemStack.EMPTY);
            return itemstack;
        }
        else
        {
            return ItemStack.EMPTY;
        }
    }

    /**
     * Sets the specified stack in the specified slot of the inventory.
     */
    @Override
    public void setInventorySlotContents(int index, ItemStack stack)
    {
        FilledList<ItemStack> list = null;

        for (FilledList<ItemStack> list1 : this.allSlots)
        {
            if (index < list1.size())
            {
                list = list1;
                break;
            }

            index -= list1.size();
        }

        // An index of 41 or more matches no list and is ignored without an error.
        if (list != null)
        {
            list.set(index, stack);
        }
    }

    public float getStrVsBlock(BlockState state)
    {
        float f = 1.0F;

        // An empty selected slot leaves the multiplier at 1.
        if (!this.mainSlots.get(this.currentSlot).isEmpty())
        {
            f *= this.mainSlots.get(this.currentSlot).getDestroySpeed(state);
        }

        return f;
    }
    
    public NbtList writeToNBT(NbtList nbtTagListIn)
    {
        CompoundTag nbttagcompound;
        int i;

        // Appends to the given list: main slots keep 0–35, armor is offset by 100 and the offhand
        // by 150; empty slots are skipped.
        for (i = 0; i < this.mainSlots.size(); ++i)
        {
            if (!this.mainSlots.get(i).isEmpty())
            {
                nbttagcompound = new CompoundTag();
                nbttagcompound.putByte("Slot", (byte)i);
                this.mainSlots.get(i).save(nbttagcompound);
                nbtTagListIn.add(nbttagcompound);
            }
        }

        for (i = 0; i < this.armorSlots.size(); ++i)
        {
            if (!this.armorSlots.get(i).isEmpty())
            {
                nbttagcompound = new CompoundTag();
                nbttagcompound.putByte("Slot", (byte)(i + 100));
                this.armorSlots.get(i).save(nbttagcompound);
                nbtTagListIn.add(nbttagcompound);
            }
        }

        for (i = 0; i < this.offhandSlots.size(); ++i)
        {
            if (!this.offhandSlots.get(i).isEmpty())
            {
                nbttagcompound = new CompoundTag();
                nbttagcompound.putByte("Slot", (byte)(i + 150));
                this.offhandSlots.get(i).save(nbttagcompound);
                nbtTagListIn.add(nbttagcompound);
            }
        }

        return nbtTagListIn;
    }

    public void readFromNBT(NbtList nbtTagListIn)
    {
        // The cursor stack is neither cleared nor restored here.
        this.mainSlots.clear();
        this.armorSlots.clear();
        this.offhandSlots.clear();

        for (int i = 0; i < nbtTagListIn.size(); ++i)
        {
            CompoundTag nbttagcompound = nbtTagListIn.getCompound(i);
            // The mask turns the signed byte back into 0–255, so the offhand's 150, read as -106,
            // becomes 150 again.
            int j = nbttagcompound.getByte("Slot") & 255;
            ItemStack itemstack = new ItemStack(nbttagcompound);

            // Empty stacks and slot numbers outside the three ranges are skipped.
            if (!itemstack.isEmpty())
            {
                if (j >= 0 && j < this.mainSlots.size())
                {
                    this.mainSlots.set(j, itemstack);
                }
                else if (j >= 100 && j < this.armorSlots.size() + 100)
                {
                    this.armorSlots.set(j - 100, itemstack);
                }
                else if (j >= 150 && j < this.offhandSlots.size() + 150)
                {
                    this.offhandSlots.set(j - 150, itemstack);
                }
            }
        }
    }

    @Override
    public int getSizeInventory()
    {
        // 36 + 4 + 1 = 41, the bound for flat indices.
        return this.mainSlots.size() + this.armorSlots.size() + this.offhandSlots.size();
    }

    @Override
    public boolean isEmpty()
    {
        // The cursor stack is not considered, so an inventory holding only a cursor item counts as
        // empty.
        for (ItemStack itemstack : this.mainSlots)
        {
            if (!itemstack.isEmpty())
            {
                return false;
            }
        }

        for (ItemStack itemstack1 : this.armorSlots)
        {
            if (!itemstack1.isEmpty())
            {
                return false;
            }
        }

        for (ItemStack itemstack2 : this.offhandSlots)
        {
            if (!itemstack2.isEmpty())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the stack in the given slot.
     */
    @Override
    public ItemStack getStackInSlot(int index)
    {
        List<ItemStack> list = null;

        for (FilledList<ItemStack> list1 : this.allSlots)
        {
            if (index < list1.size())
            {
                list = list1;
                break;
            }

            index -= list1.size();
        }

        // Indices of 41 or more give the empty stack rather than throwing.
        return list == null ? ItemStack.EMPTY : list.get(index);
    }

    @Override
    public String getName()
    {
        return "container.inventory";
    }

    @Override
    public boolean hasCustomName()
    {
        return false;
    }

    @Override
    public ConfigNode getDisplayName()
    {
        // hasCustomName is always false here, so the name is always treated as a translation key.
        return this.hasCustomName() ? new TextComponent(this.getName()) : new TranslatableText(this.getName());
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    @Override
    public int getInventoryStackLimit()
    {
        return 64;
    }

    public boolean canHarvestBlock(BlockState stateIn)
    {
        // Returns true without looking at the held item whenever the block's material needs no
        // tool.
        if (!stateIn.getMaterialInfo().isToolRequired())
        {
            return true;
        }
        else
        {
            // An empty hand cannot harvest a block whose material needs a tool.
            ItemStack itemstack = this.getStackInSlot(this.currentSlot);
            return !itemstack.isEmpty() ? itemstack.canHarvestBlock(stateIn) : false;
        }
    }

    public ItemStack getArmorStack(int index)
    {
        return this.armorSlots.get(index);
    }

    public void damageArmor(float damage)
    {
        // Incoming damage is quartered with a floor of 1 and truncated to an int per piece: 10
        // gives 2.5 and then 2; 2 gives 0.5 and then 1.
        damage = damage / 4.0F;

        if (damage < 1.0F)
        {
            damage = 1.0F;
        }

        for (int i = 0; i < this.armorSlots.size(); ++i)
        {
            ItemStack itemstack = this.armorSlots.get(i);

            // Only pieces whose item is LeatherArmor take damage.
            if (itemstack.getItem() instanceof LeatherArmor)
            {
                itemstack.hurtAndBreak((int)damage, this.player);
            }
        }
    }

    /**
     * Drop all items from every slot list.
     */
    public void dropAllItems()
    {
        for (List<ItemStack> list : this.allSlots)
        {
            for (int i = 0; i < list.size(); ++i)
            {
                ItemStack itemstack = list.get(i);

                if (!itemstack.isEmpty())
                {
                    // Each non-empty stack is handed to the player for spawning, then its slot is
                    // cleared.
                    this.player.spawnDroppedItem(itemstack, true, false);
                    list.set(i, ItemStack.EMPTY);
                }
            }
        }
    }

    @Override
    public void markDirty()
    {
        ++this.modCount;
    }

    public int getModificationCount()
    {
        return this.modCount;
    }

    public void setCursorItem(ItemStack stack)
    {
        this.cursorStack = stack;
    }

    public ItemStack getCursorItem()
    {
        return this.cursorStack;
    }

    @Override
    public boolean canPlayerUse(AbstractPlayer player)
    {
        // Checks this inventory's owner, not the player asking for access.
        if (this.player.isDead)
        {
            return false;
        }
        else
        {
            // A squared distance of 64 allows access up to a distance of 8.
            return player.squaredDistanceTo(this.player) <= 64.0D;
        }
    }

    /**
     * Returns true if the specified ItemStack exists in the inventory.
     */
    public boolean contains(ItemStack itemStackIn)
    {
        for (List<ItemStack> list : this.allSlots)
        {
            // Searches main, armor and offhand slots, but not the cursor stack.
            for (ItemStack itemstack : list)
            {
                if (!itemstack.isEmpty() && itemstack.isSameItemAndDamageInstance(itemStackIn))
                {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void openInventory(AbstractPlayer player)
    {
    }

    @Override
    public void closeInventory(AbstractPlayer player)
    {
    }

    /**
     * Any item may be placed in any slot.
     */
    @Override
    public boolean isItemValidForSlot(int index, ItemStack stack)
    {
        return true;
    }

    /**
     * Copy the ItemStack contents from another PlayerInventory instance
     */
    public void copyInventory(PlayerInventory other)
    {
        // Copies references slot by slot, so both inventories then hold the same stack objects;
        // the cursor stack is not copied.
        for (int i = 0; i < this.getSizeInventory(); ++i)
        {
            this.setInventorySlotContents(i, other.getStackInSlot(i));
        }

        this.currentSlot = other.currentSlot;
    }

    /**
     * Get the Field with the given ID. This inventory has no fields.
     */
    @Override
    public int getField(int id)
    {
        return 0;
    }

    /**
     * Set the Field with the given ID (first parameter) with the value (second parameter). This inventory has no fields.
     */
    @Override
    public void setField(int id, int value)
    {
    }

    /**
     * Get the total number of fields in the inventory, which is always zero here.
     */
    @Override
    public int getFieldCount()
    {
        return 0;
    }

    /**
     * Clear all slots.
     */
    @Override
    public void clear()
    {
        // Clears the three slot lists only; the cursor stack and currentSlot are kept.
        for (List<ItemStack> list : this.allSlots)
        {
            list.clear();
        }
    }

    /**
     * Adds every main inventory stack to the given counter, and the offhand stack as well when the flag is set.
     */
    public void fillStackedContents(RecipeItemCounter helper, boolean onlyConsiderNonDamaged)
    {
        for (ItemStack itemstack : this.mainSlots)
        {
            // Empty stacks are passed as well; the counter decides what to do with them.
            helper.accountStack(itemstack);
        }

        if (onlyConsiderNonDamaged)
        {
            helper.accountStack(this.offhandSlots.get(0));
        }
    }
}
