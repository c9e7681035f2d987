// Stand-in for the game's damage enchantments: sharpness (kind 0), smite (1) against the undead, bane of arthropods (2).
package app.core;

public class DamageEnchantment extends Enchantment {
   private static final String[] NAMES = new String[]{"all", "undead", "arthropods"};
   public final int damageType;

   public DamageEnchantment(Rarity2 rarity, int damageType, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.WEAPON, slots);
      this.damageType = damageType;
      this.setName("damage." + NAMES[damageType]);
   }

   @Override
   public int getMaxLevel() {
      return 5;
   }

   @Override
   public float calcDamageByCreature(int level, MobType creatureType) {
      if (this.damageType == 0) {
         return 1.0F + (float)Math.max(0, level - 1) * 0.5F;
      } else if (this.damageType == 1 && creatureType == MobType.UNDEAD) {
         return (float)level * 2.5F;
      } else if (this.damageType == 2 && creatureType == MobType.ARTHROPOD) {
         return (float)level * 2.5F;
      }
      return 0.0F;
   }

   @Override
   protected boolean canApplyTogether(Enchantment other) {
      return !(other instanceof DamageEnchantment);
   }
}
