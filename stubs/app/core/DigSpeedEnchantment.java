// Stand-in for the game's efficiency enchantment.
package app.core;

public class DigSpeedEnchantment extends Enchantment {
   public DigSpeedEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.DIGGER, slots);
      this.setName("digging");
   }

   @Override
   public int getMaxLevel() {
      return 5;
   }
}
