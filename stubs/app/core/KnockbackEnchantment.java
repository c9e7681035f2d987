// Stand-in for the game's knockback enchantment.
package app.core;

public class KnockbackEnchantment extends Enchantment {
   public KnockbackEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.WEAPON, slots);
      this.setName("knockback");
   }

   @Override
   public int getMaxLevel() {
      return 2;
   }
}
