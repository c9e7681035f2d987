// Stand-in for the game's mending enchantment.
package app.core;

public class MendingEnchantment extends Enchantment {
   public MendingEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.BREAKABLE, slots);
      this.setName("mending");
   }

   @Override
   public boolean isTreasure() {
      return true;
   }

   @Override
   public int getMinEnchantability(int level) {
      return level * 25;
   }

   @Override
   public int getMaxEnchantability(int level) {
      return this.getMinEnchantability(level) + 50;
   }
}
