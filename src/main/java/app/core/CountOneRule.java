/*
 * Item whose stack counts as broken at exactly one; enchantability 1.
 */
package app.core;

public class CountOneRule extends Item
{
  @Override
  public boolean isBroken(ItemStack stack) {
    return stack.getCount() == 1;
  }

  @Override
  public int getItemEnchantability() {
    return 1;
  }
}
