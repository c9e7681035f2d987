// Stand-in for the game's recipe ingredient: the stacks it accepts, and their packed item keys.
package app.core;

import com.google.common.base.Predicate;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import javax.annotation.Nullable;

public class Ingredient implements Predicate<ItemStack> {
   public static final Ingredient EMPTY = new Ingredient(new ItemStack[0]);
   private final ItemStack[] matchingStacks;
   private IntList sortedIds;

   private Ingredient(ItemStack... stacks) {
      this.matchingStacks = stacks;
   }

   public static Ingredient of(ItemStack... stacks) {
      for (ItemStack stack : stacks) {
         if (!stack.isEmpty()) {
            return new Ingredient(stacks);
         }
      }
      return EMPTY;
   }

   public static Ingredient ofItems(Item... items) {
      ItemStack[] stacks = new ItemStack[items.length];
      for (int i = 0; i < items.length; ++i) {
         stacks[i] = new ItemStack(items[i]);
      }
      return of(stacks);
   }

   public ItemStack[] getMatchingStacks() {
      return this.matchingStacks;
   }

   /** A stack matches when it has the item and, for items with variants, the same damage value. */
   @Override
   public boolean apply(@Nullable ItemStack stack) {
      if (stack == null) {
         return false;
      }
      for (ItemStack match : this.matchingStacks) {
         if (match.getItem() == stack.getItem() && (!match.getItem().getHasSubtypes() || match.getDamage() == stack.getDamage())) {
            return true;
         }
      }
      return false;
   }

   /** The packed item keys (see RecipeItemCounter.getItemKey) of the accepted stacks, sorted. */
   public IntList getSortedIds() {
      if (this.sortedIds == null) {
         this.sortedIds = new IntArrayList(this.matchingStacks.length);
         for (ItemStack stack : this.matchingStacks) {
            this.sortedIds.add(RecipeItemCounter.getItemKey(stack));
         }
         this.sortedIds.sort(null);
      }
      return this.sortedIds;
   }

   public boolean isEmpty() {
      return this.matchingStacks.length == 0;
   }
}
