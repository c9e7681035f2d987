// Stand-in for the game's aqua affinity enchantment.
package app.core;

public class WaterWorkerArmor extends Enchantment {
   public WaterWorkerArmor(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.ARMOR_HEAD, slots);
      this.setName("waterWorker");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 1;
   }

   @Override
   public int getMaxEnchantability(int level) {
      return this.getMinEnchantability(level) + 40;
   }
}
