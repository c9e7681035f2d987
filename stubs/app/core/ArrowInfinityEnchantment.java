// Stand-in for the game's infinity enchantment.
package app.core;

public class ArrowInfinityEnchantment extends Enchantment {
   public ArrowInfinityEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.BOW, slots);
      this.setName("arrowInfinite");
   }

   @Override
   protected boolean canApplyTogether(Enchantment other) {
      return other != Enchantments.MENDING && super.canApplyTogether(other);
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
