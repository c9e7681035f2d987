// Stand-in for the game's looting, fortune and luck of the sea enchantment.
package app.core;

public class LootBonusEnchantment extends Enchantment {
   public LootBonusEnchantment(Rarity2 rarity, EnchantmentCategory category, EquipmentSlot... slots) {
      super(rarity, category, slots);
      // Always lootBonus here; the game names fortune and fishing versions apart.
      this.setName("lootBonus");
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

   @Override
   protected boolean canApplyTogether(Enchantment other) {
      return super.canApplyTogether(other) && other != Enchantments.SILK_TOUCH;
   }
}
