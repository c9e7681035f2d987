// Stand-in for the game's punch enchantment.
package app.core;

public class ArrowKnockbackEnchantment extends Enchantment {
   public ArrowKnockbackEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.BOW, slots);
      this.setName("arrowKnockback");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 12 + (level - 1) * 20;
   }

   @Override
   public int getMaxEnchantability(int level) {
      return this.getMinEnchantability(level) + 25;
   }

   @Override
   public int getMaxLevel() {
      return 2;
   }
}
