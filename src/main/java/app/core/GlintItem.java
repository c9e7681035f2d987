/*
 * Item whose stacks always report the enchantment glint effect.
 */
package app.core;

public class GlintItem extends Item {
   @Override
   public boolean hasEffectForStack(ItemStack stack) {
      return true;
   }
}
