/*
 * Decides whether a recipe can be filled from a RecipeItemCounter by bipartite matching between
 * the recipe's non-empty ingredients and the distinct inventory items they accept. All graph state
 * lives in one BitSet: visited flags for ingredients and items, a filled flag per ingredient, then
 * two bits per item and ingredient pair marking that the item fits and that the pair is matched.
 * craft grows the matching one augmenting path at a time, taking items from the counter as it
 * goes, then clears the matching and adds those items back. findMaxCrafts binary-searches the
 * largest count that craft accepts.
 */
package app.core;

import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.ints.IntAVLTreeSet;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntCollection;
import it.unimi.dsi.fastutil.ints.IntIterator;
import it.unimi.dsi.fastutil.ints.IntList;

import java.util.BitSet;
import java.util.List;

import javax.annotation.Nullable;

public class RecipeSolver
{
    private final CraftingRecipe recipe;
    private final List<Ingredient> ingredients;
    private final int ingredientCount;
    private final int[] itemIds;
    private final int itemCount;
    private final BitSet state;
    private IntList stack;
    final RecipeItemCounter inventory;

    public RecipeSolver(RecipeItemCounter inventory, CraftingRecipe recipe)
    {
        this.inventory = inventory;
        this.ingredients = Lists.newArrayList();
        this.stack = new IntArrayList();
        this.recipe = recipe;
        this.ingredients.addAll(recipe.getIngredients());
        // Empty slots are dropped so they need no match; craft later walks the full recipe list so
        // outputs can line up with the recipe's slots.
        this.ingredients.removeIf((ingredient) ->
        {
            return ingredient == Ingredient.EMPTY;
        });
        this.ingredientCount = this.ingredients.size();
        // Ids that some ingredient accepts and the counter holds; positions in this array, not raw
        // ids, name the item nodes.
        this.itemIds = this.getRelevantItems();
        this.itemCount = this.itemIds.length;
        this.state = new BitSet(this.ingredientCount + this.itemCount + this.ingredientCount + this.ingredientCount * this.itemCount);

        for (int i = 0; i < this.ingredients.size(); ++i)
        {
            IntList intlist = this.ingredients.get(i).getSortedIds();

            for (int j = 0; j < this.itemCount; ++j)
            {
                if (intlist.contains(this.itemIds[j]))
                {
                    // Sets the first bit of the pair, meaning the item fits the ingredient.
                    this.state.set(this.edgeIndex(true, j, i));
                }
            }
        }
    }

    /**
     * Each path found fills one more ingredient and takes times units of its starting item, so an
     * item counted at 2 * times can fill two ingredients. Success needs one path per non-empty
     * ingredient.
     */
    public boolean craft(int times, @Nullable IntList outputs)
    {
        if (times <= 0)
        {
            return true;
        }
        else
        {
            int i = 0;

            while (this.findAugmentingPath(times))
            {
                this.inventory.takeItem(this.itemIds[this.stack.getInt(0)], times);
                int j = this.stack.size() - 1;
                this.markItemVisited(this.stack.getInt(j));

                for (int k = 0; k < j; ++k)
                {
                    // Even steps run from item to ingredient and odd steps from ingredient to
                    // item; both address the same pair bits, and flipping the matched bit swaps
                    // which pairs along the path are matched.
                    this.flipEdge((k & 1) == 0, this.stack.get(k), this.stack.get(k + 1));
                }

                this.stack.clear();
                // Only the visited flags are reset between paths; filled flags stay set for the
                // next search.
                this.state.clear(0, this.ingredientCount + this.itemCount);
                ++i;
            }

            boolean flag = i == this.ingredientCount;
            boolean flag1 = flag && outputs != null;

            if (flag1)
            {
                outputs.clear();
            }

            // Clears the visited and filled flags before the matching is undone below.
            this.state.clear(0, this.ingredientCount + this.itemCount + this.ingredientCount);
            int i2 = 0;
            List<Ingredient> nonnulllist = this.recipe.getIngredients();

            for (int l = 0; l < nonnulllist.size(); ++l)
            {
                // When outputs is being filled, an empty recipe slot adds 0 so outputs keep one
                // entry per slot.
                if (flag1 && nonnulllist.get(l) == Ingredient.EMPTY)
                {
                    outputs.add(0);
                }
                else
                {
                    // Seen from the ingredient side, isEdgeFree means the pair is matched;
                    // flipping it back and adding times returns the units taken while matching.
                    for (int i1 = 0; i1 < this.itemCount; ++i1)
                    {
                        if (this.isEdgeFree(false, i2, i1))
                        {
                            this.flipEdge(true, i1, i2);
                            this.inventory.addItem(this.itemIds[i1], times);

                            if (flag1)
                            {
                                outputs.add(this.itemIds[i1]);
                            }
                        }
                    }

                    ++i2;
                }
            }

            return flag;
        }
    }

    /**
     * The AVL set keeps ids sorted and unique, so item node positions follow ascending id.
     */
    private int[] getRelevantItems()
    {
        IntCollection intcollection = new IntAVLTreeSet();

        for (Ingredient ingredient : this.ingredients)
        {
            intcollection.addAll(ingredient.getSortedIds());
        }

        IntIterator intiterator = intcollection.iterator();

        while (intiterator.hasNext())
        {
            if (!this.inventory.hasItem(intiterator.nextInt()))
            {
                intiterator.remove();
            }
        }

        return intcollection.toIntArray();
    }

    /**
     * Depth-first search from each item holding at least times units. An odd stack size has an
     * item on top, which moves to an unvisited ingredient it fits through an unmatched pair; an
     * ingredient on top that is already filled moves back to an item matched to it, while an
     * unfilled one ends the search with the path left on the stack. A node with no move is popped.
     */
    private boolean findAugmentingPath(int times)
    {
        int i = this.itemCount;

        for (int j = 0; j < i; ++j)
        {
            if (this.inventory.itemCounts.get(this.itemIds[j]) >= times)
            {
                this.visitNode(false, j);

                while (!this.stack.isEmpty())
                {
                    int k = this.stack.size();
                    boolean flag = (k & 1) == 1;
                    int l = this.stack.getInt(k - 1);

                    if (flag || this.isItemVisited(l))
                    {
                        int i1 = flag ? this.ingredientCount : i;

                        for (int j1 = 0; j1 < i1; ++j1)
                        {
                            if (!this.isNodeVisited(flag, j1) && this.hasEdge(flag, l, j1) && this.isEdgeFree(flag, l, j1))
                            {
                                this.visitNode(flag, j1);
                                break;
                            }
                        }

                        int k1 = this.stack.size();

                        if (k1 == k)
                        {
                            this.stack.removeInt(k1 - 1);
                        }

                        continue;
                    }

                    break;
                }

                if (!this.stack.isEmpty())
                {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isItemVisited(int itemId)
    {
        return this.state.get(this.itemNodeIndex(itemId));
    }

    private void markItemVisited(int itemId)
    {
        this.state.set(this.itemNodeIndex(itemId));
    }

    /**
     * Called with ingredient positions taken from the stack; the bit marks that ingredient as
     * filled.
     */
    private int itemNodeIndex(int itemId)
    {
        return this.ingredientCount + this.itemCount + itemId;
    }

    private boolean hasEdge(boolean reversed, int fromIdx, int toIdx)
    {
        return this.state.get(this.edgeIndex(reversed, fromIdx, toIdx));
    }

    private boolean isEdgeFree(boolean reversed, int fromIdx, int toIdx)
    {
        // True for an unmatched pair when reversed is true and for a matched pair when reversed is
        // false, the direction an alternating path may take from each side.
        return reversed != this.state.get(1 + this.edgeIndex(reversed, fromIdx, toIdx));
    }

    private void flipEdge(boolean reversed, int fromIdx, int toIdx)
    {
        this.state.flip(1 + this.edgeIndex(reversed, fromIdx, toIdx));
    }

    private int edgeIndex(boolean reversed, int fromIdx, int toIdx)
    {
        // Both directions give item * ingredientCount + ingredient, so each pair owns one pair of
        // bits. Example: with 2 ingredients and 3 items, item 1 with ingredient 0 is pair 2, using
        // bits 2 + 3 + 2 + 4 = 11 and 12.
        int i = reversed ? fromIdx * this.ingredientCount + toIdx : toIdx * this.ingredientCount + fromIdx;
        return this.ingredientCount + this.itemCount + this.ingredientCount + 2 * i;
    }

    private void visitNode(boolean reversed, int nodeIdx)
    {
        this.state.set(this.nodeIndex(reversed, nodeIdx));
        this.stack.add(nodeIdx);
    }

    private boolean isNodeVisited(boolean reversed, int nodeIdx)
    {
        return this.state.get(this.nodeIndex(reversed, nodeIdx));
    }

    private int nodeIndex(boolean reversed, int nodeIdx)
    {
        // Ingredient visited flags come first, then item visited flags.
        return (reversed ? 0 : this.ingredientCount) + nodeIdx;
    }

    /**
     * Binary search keeping craft(i) true and j one past the upper bound. Example with a limit of
     * 3: i 0, j 4; k 2 passes so i becomes 2; k 3 passes, i becomes 3; k 3 passes with j - i at 1,
     * so 3 is returned after one more craft that fills outputs.
     */
    public int findMaxCrafts(int max, @Nullable IntList outputs)
    {
        int i = 0;
        int j = Math.min(max, this.getLimitingCount()) + 1;

        while (true)
        {
            int k = (i + j) / 2;

            if (this.craft(k, (IntList)null))
            {
                if (j - i <= 1)
                {
                    if (k > 0)
                    {
                        // The search calls pass null, so this repeat run fills outputs; it is
                        // skipped for 0, leaving outputs untouched.
                        this.craft(k, outputs);
                    }

                    return k;
                }

                i = k;
            }
            else
            {
                j = k;
            }
        }
    }

    private int getLimitingCount()
    {
        // Upper bound for the search: the smallest, over ingredients, of the largest count among
        // the ids each accepts. Example: one ingredient with counts 3 and 5 and another with 2
        // gives 2. Once it reaches 0 it stays 0, and with no ingredients it stays
        // Integer.MAX_VALUE.
        int i = Integer.MAX_VALUE;

        for (Ingredient ingredient : this.ingredients)
        {
            int j = 0;

            for (int k : ingredient.getSortedIds())
            {
                j = Math.max(j, this.inventory.itemCounts.get(k));
            }

            if (i > 0)
            {
                i = Math.min(i, j);
            }
        }

        return i;
    }
}
