// Stand-in for the game's depth strider enchantment.
package app.core;

public class WaterWalkerEnchantment extends Enchantment {
   public WaterWalkerEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.ARMOR_FEET, slots);
      this.setName("waterWalker");
   }

   @Override
   public int getMinEnchantability(int level) {
      return level * 10;
   }

   @Override
   public int getMaxEnchantability(int level) {
      return this.getMinEnchantability(level) + 15;
   }

   @Override
   public int getMaxLevel() {
      return 3;
   }

   @Override
   protected boolean canApplyTogether(Enchantment other) {
      return super.canApplyTogether(other) && other != Enchantments.FROST_WALKER;
   }
}
