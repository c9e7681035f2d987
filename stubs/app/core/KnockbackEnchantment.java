// Stand-in for the game's knockback enchantment.
package app.core;

public class KnockbackEnchantment extends Enchantment {
   public KnockbackEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.WEAPON, slots);
      this.setName("knockback");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 5 + 20 * (level - 1);
   }

   @Override
   public int getMaxEnchantability(int level) {
      return super.getMinEnchantability(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 2;
   }
}
