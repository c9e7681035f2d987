// Stand-in for the game's recipe book: unlocked recipes and recipes still to be shown, as bits by recipe id, and the book's two options.
package app.core;

import java.util.BitSet;

public class BlockFlagSet {
   protected final BitSet enabled = new BitSet();
   protected final BitSet secondary = new BitSet();
   protected boolean guiOpen;
   protected boolean filteringCraftable;

   protected static int getIndex(CraftingRecipe recipe) {
      return RecipeManager.idOf(recipe);
   }

   public void unlock(CraftingRecipe recipe) {
      this.enabled.set(getIndex(recipe));
   }

   public boolean isUnlocked(CraftingRecipe recipe) {
      return this.enabled.get(getIndex(recipe));
   }

   public void remove(CraftingRecipe recipe) {
      int index = getIndex(recipe);
      this.enabled.clear(index);
      this.secondary.clear(index);
   }

   public boolean containsSecondary(CraftingRecipe recipe) {
      return this.secondary.get(getIndex(recipe));
   }

   public void addSecondary(CraftingRecipe recipe) {
      this.secondary.set(getIndex(recipe));
   }

   public void removeSecondary(CraftingRecipe recipe) {
      this.secondary.clear(getIndex(recipe));
   }

   /** Takes over the other book's recipes and options, as when a player respawns. */
   public void copyFrom(BlockFlagSet that) {
      this.enabled.clear();
      this.enabled.or(that.enabled);
      this.secondary.clear();
      this.secondary.or(that.secondary);
      this.guiOpen = that.guiOpen;
      this.filteringCraftable = that.filteringCraftable;
   }
}
