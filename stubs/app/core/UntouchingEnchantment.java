// Stand-in for the game's silk touch enchantment.
package app.core;

public class UntouchingEnchantment extends Enchantment {
   public UntouchingEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.DIGGER, slots);
      this.setName("untouching");
   }

   @Override
   protected boolean canApplyTogether(Enchantment other) {
      return super.canApplyTogether(other) && other != Enchantments.FORTUNE;
   }

   @Override
   public int getMinEnchantability(int level) {
      return 15;
   }

   @Override
   public int getMaxEnchantability(int level) {
      return super.getMinEnchantability(level) + 50;
   }
}
