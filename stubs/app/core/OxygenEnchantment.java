// Stand-in for the game's respiration enchantment.
package app.core;

public class OxygenEnchantment extends Enchantment {
   public OxygenEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.ARMOR_HEAD, slots);
      this.setName("oxygen");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 10 * level;
   }

   @Override
   public int getMaxEnchantability(int level) {
      return this.getMinEnchantability(level) + 30;
   }

   @Override
   public int getMaxLevel() {
      return 3;
   }
}
