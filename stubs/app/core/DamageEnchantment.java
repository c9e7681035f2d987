// Stand-in for the game's damage enchantments: sharpness (kind 0), smite (1) against the undead, bane of arthropods (2).
package app.core;

public class DamageEnchantment extends Enchantment {
   private static final String[] NAMES = new String[]{"all", "undead", "arthropods"};
   // For each kind: the enchantability level 1 needs, what each further level adds, and the window's width.
   private static final int[] MIN_ENCHANTABILITY = new int[]{1, 5, 5};
   private static final int[] LEVEL_COST = new int[]{11, 8, 8};
   private static final int[] WINDOW = new int[]{20, 20, 20};
   public final int damageType;

   public DamageEnchantment(Rarity2 rarity, int damageType, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.WEAPON, slots);
      this.damageType = damageType;
      this.setName("damage." + NAMES[damageType]);
   }

   @Override
   public int getMinEnchantability(int level) {
      return MIN_ENCHANTABILITY[this.damageType] + (level - 1) * LEVEL_COST[this.damageType];
   }

   @Override
   public int getMaxEnchantability(int level) {
      return this.getMinEnchantability(level) + WINDOW[this.damageType];
   }

   @Override
   public int getMaxLevel() {
      return 5;
   }

   /**
    * Only the damage bonus is here: the game's bane of arthropods also slows each arthropod it
    * hits, which this stub never does.
    */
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
