// Stand-in for the game's armour materials: durability and protection per slot, toughness, repair item.
package app.core;

/**
 * The game's materials also carry a name and an equip sound, which this stub leaves out.
 */
public enum ArmorMaterial {
   LEATHER(5, new int[]{1, 2, 3, 1}, 15, 0.0F),
   CHAIN(15, new int[]{1, 4, 5, 2}, 12, 0.0F),
   IRON(15, new int[]{2, 5, 6, 2}, 9, 0.0F),
   GOLD(7, new int[]{1, 3, 5, 2}, 25, 0.0F),
   DIAMOND(33, new int[]{3, 6, 8, 3}, 10, 2.0F);

   private static final int[] BASE_DURABILITY = new int[]{13, 15, 16, 11};
   private final int durabilityFactor;
   private final int[] reductionBySlot;
   private final int enchantability;
   private final float toughness;

   ArmorMaterial(int durabilityFactor, int[] reductionBySlot, int enchantability, float toughness) {
      this.durabilityFactor = durabilityFactor;
      this.reductionBySlot = reductionBySlot;
      this.enchantability = enchantability;
      this.toughness = toughness;
   }

   public int getDurability(EquipmentSlot slot) {
      return BASE_DURABILITY[slot.getIndex()] * this.durabilityFactor;
   }

   public int getDamageReduction(EquipmentSlot slot) {
      return this.reductionBySlot[slot.getIndex()];
   }

   public int getEnchantability() {
      return this.enchantability;
   }

   public float getToughness() {
      return this.toughness;
   }

   /** The item that repairs armour of this material. */
   public Item getEquipSound() {
      switch (this) {
         case LEATHER:
            return Items.LEATHER;
         case GOLD:
            return Items.GOLD_INGOT;
         case DIAMOND:
            return Items.DIAMOND;
         default:
            return Items.IRON_INGOT;
      }
   }
}
