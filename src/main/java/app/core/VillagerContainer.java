/*
 * Three-slot trading inventory in which slots 0 and 1 take the offered items and slot 2 shows the
 * result. A change to slot 0 or 1 through setStack or decreaseStack, or any markDirty call, runs
 * updateRecipe. That method asks the holder for the owner's recipe list, records the matching
 * offer in currentRecipe, fills slot 2 from the offer's sell stack and passes slot 2 to
 * holder.setTexture.
 */
package app.core;

public class VillagerContainer implements Inventory {
    private final InteractionHandler holder;
    private final FilledList<ItemStack> slots = FilledList.filled(3, ItemStack.EMPTY);
    private final AbstractPlayer owner;
    private TradeOffer currentRecipe;
    /**
     * Passed to findRecipe on each lookup; setTradeSeed recomputes the result at once.
     */
    private int tradeSeed;

    public VillagerContainer(AbstractPlayer player, InteractionHandler holder) {
        this.owner = player;
        this.holder = holder;
    }

    @Override
    public int getSize() {
        return this.slots.size();
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack itemstack : this.slots) {
            if (!itemstack.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public ItemStack getStack(int index) {
        return this.slots.get(index);
    }

    @Override
    public ItemStack decreaseStack(int slot, int amount) {
        ItemStack itemstack = this.slots.get(slot);

        // Taking from a non-empty slot 2 removes its whole stack, whatever amount is asked for.
        if (slot == 2 && !itemstack.isEmpty()) {
            return ItemStackHelper.takeStack(this.slots, slot, itemstack.getCount());
        } else {
            ItemStack itemstack1 = ItemStackHelper.takeStack(this.slots, slot, amount);

            // Only a non-empty removal from slot 0 or 1 changes the inputs, so only then is the
            // result recomputed.
            if (!itemstack1.isEmpty() && this.isResultSlot(slot)) {
                this.updateRecipe();
            }

            return itemstack1;
        }
    }

    private boolean isResultSlot(int slot) {
        return slot == 0 || slot == 1;
    }

    @Override
    public ItemStack removeStack(int slot) {
        return ItemStackHelper.removeStack(this.slots, slot);
    }

    @Override
    public void setStack(int slot, ItemStack stack) {
        // Counts above getMaxStackSize (64) are clamped on the given stack after it is stored.
        this.slots.set(slot, stack);

        if (!stack.isEmpty() && stack.getCount() > this.getMaxStackSize()) {
            stack.setCount(this.getMaxStackSize());
        }

        // updateRecipe writes slot 2 through this method; slot 2 is not 0 or 1, so that write does
        // not call updateRecipe again.
        if (this.isResultSlot(slot)) {
            this.updateRecipe();
        }
    }

    @Override
    public String getName() {
        return "mob.villager";
    }

    @Override
    public boolean hasCustomName() {
        return false;
    }

    @Override
    public ConfigNode getDisplayName() {
        // hasCustomName returns false, so this always builds translatable text for "mob.villager".
        return this.hasCustomName() ? new TextComponent(this.getName()) : new TranslatableText(this.getName());
    }

    @Override
    public int getMaxStackSize() {
        return 64;
    }

    @Override
    public boolean canPlayerUse(AbstractPlayer player) {
        // Only the player the holder currently returns may use it, compared by reference.
        return this.holder.getPlayer() == player;
    }

    @Override
    public void openInventory(AbstractPlayer player) {
    }

    @Override
    public void closeInventory(AbstractPlayer player) {
    }

    @Override
    public boolean isValidForSlot(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public void markDirty() {
        this.updateRecipe();
    }

    /**
     * Resets currentRecipe, then moves slot 1 into the first input when slot 0 is empty, so a
     * single item works in either slot. If both slots are empty, slot 2 is cleared and setTexture
     * is not called.
     */
    public void updateRecipe() {
        this.currentRecipe = null;
        ItemStack itemstack = this.slots.get(0);
        ItemStack itemstack1 = this.slots.get(1);
        if (itemstack.isEmpty()) {
            itemstack = itemstack1;
            itemstack1 = ItemStack.EMPTY;
        }

        if (itemstack.isEmpty()) {
            this.setStack(2, ItemStack.EMPTY);
        } else {
            RecipeList merchantrecipelist = this.holder.getWatchedChunk(this.owner);

            // With no list, slot 2 keeps its previous stack and currentRecipe stays null, but
            // setTexture is still called.
            if (merchantrecipelist != null) {
                TradeOffer merchantrecipe = merchantrecipelist.findRecipe(itemstack, itemstack1, this.tradeSeed);

                // A missing or maxed-out offer counts as no match. The inputs are then retried in
                // swapped order when a second input exists: (A, B) is tried first, then (B, A).
                if (merchantrecipe != null && !merchantrecipe.isMaxedOut()) {
                    this.currentRecipe = merchantrecipe;
                    this.setStack(2, merchantrecipe.getSell().copy());
                } else if (!itemstack1.isEmpty()) {
                    merchantrecipe = merchantrecipelist.findRecipe(itemstack1, itemstack, this.tradeSeed);

                    if (merchantrecipe != null && !merchantrecipe.isMaxedOut()) {
                        this.currentRecipe = merchantrecipe;
                        this.setStack(2, merchantrecipe.getSell().copy());
                    } else {
                        this.setStack(2, ItemStack.EMPTY);
                    }
                } else {
                    this.setStack(2, ItemStack.EMPTY);
                }
            }
            this.holder.setTexture(this.getStack(2));
        }
    }

    public TradeOffer getCurrentRecipe() {
        return this.currentRecipe;
    }

    public void setTradeSeed(int seed) {
        this.tradeSeed = seed;
        this.updateRecipe();
    }

    @Override
    public int getField(int id) {
        // No numeric fields: getField returns 0, setField ignores its input and the count is 0.
        return 0;
    }

    @Override
    public void setField(int id, int value) {
    }

    @Override
    public int getFieldCount() {
        return 0;
    }

    @Override
    public void clear() {
        this.slots.clear();
    }
}
