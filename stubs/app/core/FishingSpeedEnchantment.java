// Stand-in for the game's lure enchantment.
package app.core;

public class FishingSpeedEnchantment extends Enchantment {
   public FishingSpeedEnchantment(Rarity2 rarity, EnchantmentCategory category, EquipmentSlot... slots) {
      super(rarity, category, slots);
      this.setName("fishingSpeed");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 15 + (level - 1) * 9;
   }

   @Override
   public int getMaxEnchantability(int level) {
      return super.getMinEnchantability(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 3;
   }
}
