/*
 * Computes a packed RGB tint for a stack. Only tint index 1 is coloured, using the explosion
 * Colors int array. A lone colour is returned directly, and several are averaged per channel.
 */
package app.core;

public final class AverageColorProvider implements StackMatcher {
   AverageColorProvider() {
   }

   @Override
   public int getSlotFor(ItemStack stack, int tintIndex) {
      if (tintIndex != 1) {
         // Every other tint index yields -1.
         return -1;
      } else {
         Tag colorsTag = FireworkTooltips.getExplosionTag(stack, "Colors");
         if (!(colorsTag instanceof IntArrayTag)) {
            // A missing tag, or one that is not an int array, gives a fixed fallback colour.
            return 9079434;
         } else {
            int[] colors = ((IntArrayTag)colorsTag).getValue();
            if (colors.length == 1) {
               return colors[0];
            } else {
               // average each RGB channel over all colours
               int red = 0;
               int green = 0;
               int blue = 0;

               for (int color : colors) {
                  red += (color & 0xff0000) >> 16;
                  green += (color & 0xff00) >> 8;
                  blue += (color & 0xff) >> 0;
               }

               // Integer division truncates, e.g. reds 0xff and 0x00 average to 0x7f.
               red /= colors.length;
               green /= colors.length;
               blue /= colors.length;
               return red << 16 | green << 8 | blue;
            }
         }
      }
   }
}
