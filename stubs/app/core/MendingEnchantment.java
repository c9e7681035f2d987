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
}
