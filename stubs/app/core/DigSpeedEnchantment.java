// Stand-in for the game's efficiency enchantment.
package app.core;

public class DigSpeedEnchantment extends Enchantment {
   public DigSpeedEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.DIGGER, slots);
      this.setName("digging");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 1 + 10 * (level - 1);
   }

   @Override
   public int getMaxEnchantability(int level) {
      return super.getMinEnchantability(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 5;
   }
}
