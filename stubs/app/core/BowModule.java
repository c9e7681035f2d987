// Stand-in for the game's flame enchantment.
package app.core;

public class BowModule extends Enchantment {
   public BowModule(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.BOW, slots);
      this.setName("arrowFire");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 20;
   }

   @Override
   public int getMaxEnchantability(int level) {
      return 50;
   }
}
