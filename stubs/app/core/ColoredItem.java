// Stand-in for the game's filled map colour: the display colour stored on the stack, or the default map tint.
package app.core;

public class ColoredItem {
   public static int getColor(ItemStack stack) {
      CompoundTag display = stack.getTagElement("display");
      if (display != null && display.hasTagOfType("MapColor", 99)) {
         return 0xff000000 | display.getInt("MapColor");
      }
      return 0xff46402e;
   }
}
