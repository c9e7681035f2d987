/*
 * Counts inventory items under a packed int key made of registry id and subtype damage, and hands
 * recipe checks to RecipeSolver, which reads these counts and changes them for the length of a
 * query. Each craft query builds a fresh solver over this counter.
 */
package app.core;

import it.unimi.dsi.fastutil.ints.Int2IntMap;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntList;

import javax.annotation.Nullable;

public class RecipeItemCounter
{
    public final Int2IntMap itemCounts = new Int2IntOpenHashMap();

    public void accountStack(ItemStack stack)
    {
        // Damaged, enchanted or renamed stacks are left out, so only plain stacks count; repeated
        // calls with the same key add up.
        if (!stack.isEmpty() && !stack.isDamaged() && !stack.hasEnchantmentTag() && !stack.hasCustomHoverName())
        {
            int i = getItemKey(stack);
            int j = stack.getCount();
            this.addItem(i, j);
        }
    }

    public static int getItemKey(ItemStack stack)
    {
        Item item = stack.getItem();
        int i = item.getHasSubtypes() ? stack.getDamage() : 0;
        // Registry id goes in the high 16 bits, and damage in the low 16 when getHasSubtypes() is
        // true, else 0. Example: id 5 with damage 3 gives 327683.
        return Item.REGISTRY.getId(item) << 16 | i & 65535;
    }

    /**
     * Missing keys read as 0, the fastutil map's default return value, so unknown items report
     * false.
     */
    public boolean hasItem(int itemId)
    {
        return this.itemCounts.get(itemId) > 0;
    }

    /**
     * Returns the key on success and 0 on a shortage, with the count left as it was. Example: with
     * a count of 5, taking 3 leaves 2 and returns the key; a second take of 3 returns 0.
     */
    public int takeItem(int itemId, int count)
    {
        int i = this.itemCounts.get(itemId);

        if (i >= count)
        {
            this.itemCounts.put(itemId, i - count);
            return itemId;
        }
        else
        {
            return 0;
        }
    }

    final void addItem(int itemId, int count)
    {
        this.itemCounts.put(itemId, this.itemCounts.get(itemId) + count);
    }

    public boolean canCraft(CraftingRecipe recipe, @Nullable IntList outputs)
    {
        return this.canCraftTimes(recipe, outputs, 1);
    }

    public boolean canCraftTimes(CraftingRecipe recipe, @Nullable IntList outputs, int times)
    {
        return (new RecipeSolver(this, recipe)).craft(times, outputs);
    }

    public int getMaxCrafts(CraftingRecipe recipe, @Nullable IntList outputs)
    {
        return this.getMaxCraftsLimited(recipe, Integer.MAX_VALUE, outputs);
    }

    public int getMaxCraftsLimited(CraftingRecipe recipe, int max, @Nullable IntList outputs)
    {
        return (new RecipeSolver(this, recipe)).findMaxCrafts(max, outputs);
    }

    /**
     * Reverses getItemKey into a one-item stack, so 327683 gives id 5 and damage 3. Key 0 gives
     * the empty stack, the same value takeItem returns on failure.
     */
    public static ItemStack stackFromKey(int key)
    {
        return key == 0 ? ItemStack.EMPTY : new ItemStack(Item.getItemById(key >> 16 & 65535), 1, key & 65535);
    }

    public void clear()
    {
        this.itemCounts.clear();
    }
}
