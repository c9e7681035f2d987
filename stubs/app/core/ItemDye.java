// Stand-in for the game's dye item: its damage value picks the colour.
package app.core;

public class ItemDye extends Item {
   /** Colour value of each dye, indexed by the dye's damage value. */
   public static final int[] COLORS = new int[16];

   static {
      for (DyeColor color : DyeColor.values()) {
         COLORS[color.getDyeDamage()] = color.getColorValue();
      }
   }

   public ItemDye() {
      this.setToolClass(CreativeTabs.MISC_ALIAS);
   }

   @Override
   public String getUnlocalizedNameForStack(ItemStack stack) {
      return super.getUnlocalizedName() + "." + DyeColor.byDyeDamage(stack.getDamage()).getUnlocalizedName();
   }
}
