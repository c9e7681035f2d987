// Stand-in for the game's punch enchantment.
package app.core;

public class ArrowKnockbackEnchantment extends Enchantment {
   public ArrowKnockbackEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.BOW, slots);
      this.setName("arrowKnockback");
   }

   @Override
   public int getMaxLevel() {
      return 2;
   }
}
