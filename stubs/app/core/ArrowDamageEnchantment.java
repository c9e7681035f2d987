// Stand-in for the game's power enchantment.
package app.core;

public class ArrowDamageEnchantment extends Enchantment {
   public ArrowDamageEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.BOW, slots);
      this.setName("arrowDamage");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 1 + (level - 1) * 10;
   }

   @Override
   public int getMaxEnchantability(int level) {
      return this.getMinEnchantability(level) + 15;
   }

   @Override
   public int getMaxLevel() {
      return 5;
   }
}
