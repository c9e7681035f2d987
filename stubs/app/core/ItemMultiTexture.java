// Stand-in for the game's block item with named sub-variants.
package app.core;

public class ItemMultiTexture extends BlockItem {
   private final boolean colored;
   private String[] subNames;

   public ItemMultiTexture(Block block, boolean colored) {
      super(block);
      this.colored = colored;
   }

   public ItemMultiTexture setSubNames(String[] names) {
      this.subNames = names;
      return this;
   }

   @Override
   public String getUnlocalizedNameForStack(ItemStack stack) {
      if (this.subNames == null) {
         return super.getUnlocalizedNameForStack(stack);
      }
      int meta = stack.getDamage();
      // Out-of-range damage takes the first name here; the game asks a name function instead.
      return super.getUnlocalizedNameForStack(stack) + "." + this.subNames[meta >= 0 && meta < this.subNames.length ? meta : 0];
   }
}
