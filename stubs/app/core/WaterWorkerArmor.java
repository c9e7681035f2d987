// Stand-in for the game's aqua affinity enchantment.
package app.core;

public class WaterWorkerArmor extends Enchantment {
   public WaterWorkerArmor(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.ARMOR, slots);
      this.setName("waterWorker");
   }
}
