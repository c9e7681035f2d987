/*
 * Labels an item by the wood type found four past the item's damage value.
 */
package app.core;

public final class ChatFormatter implements Labeled {
   @Override
   public String getLabel(ItemStack stack) {
      return WoodType.byId(stack.getDamage() + 4).getAltName();
   }

   ChatFormatter() {
   }
}
