/*
 * Block item with subtypes whose translation key is the item's own key followed by a dot and a
 * label that nameGenerator derives from the stack.
 */
package app.core;

public class SuffixedBlock extends BlockItem {
   protected final Block baseBlock;
   protected final Labeled nameGenerator;

   public SuffixedBlock(Block block, Block baseBlock, Labeled nameGenerator) {
      super(block);
      this.baseBlock = baseBlock;
      this.nameGenerator = nameGenerator;
      this.setDamage(0);
      this.setHasSubtypes(true);
   }

   public SuffixedBlock(Block block, Block baseBlock, String[] suffixes) {
      this(block, baseBlock, new StringArrayTranslator(suffixes));
   }

   @Override
   public int fixMetadata(int metadata) {
      // Returns metadata unchanged, so every value passes through as is.
      return metadata;
   }

   @Override
   public String getUnlocalizedNameForStack(ItemStack stack) {
      return super.getUnlocalizedName() + "." + this.nameGenerator.getLabel(stack);
   }
}
