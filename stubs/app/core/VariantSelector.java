// Stand-in for the game's multipart case: a condition on the block state and the variants applied when it holds.
package app.core;

public class VariantSelector {
   private final BlockMatcher condition;
   private final ItemList2 variants;

   public VariantSelector(BlockMatcher condition, ItemList2 variants) {
      this.condition = condition;
      this.variants = variants;
   }

   public BlockMatcher getCondition() {
      return this.condition;
   }

   public ItemList2 getVariants() {
      return this.variants;
   }
}
