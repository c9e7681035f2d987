// Stand-in for the game's protection enchantments: each level lowers damage of its kind.
package app.core;

public class ProtectionEnchantment extends Enchantment {
   public final ProtectionType protectionType;

   public ProtectionEnchantment(Rarity2 rarity, ProtectionType type, EquipmentSlot... slots) {
      super(rarity, type == ProtectionType.FALL ? EnchantmentCategory.ARMOR_FEET : EnchantmentCategory.ARMOR, slots);
      this.protectionType = type;
      this.setName("protect." + type.getTypeName());
   }

   @Override
   public int getMinEnchantability(int level) {
      return this.protectionType.getMinEnchantability() + (level - 1) * this.protectionType.getLevelCost();
   }

   @Override
   public int getMaxEnchantability(int level) {
      // Here the window is one level cost wide, so level 1 of ALL spans 1 to 12; the game adds a
      // separate per-kind width instead, giving 1 to 21.
      return this.getMinEnchantability(level) + this.protectionType.getLevelCost();
   }

   @Override
   public int getMaxLevel() {
      return 4;
   }

   @Override
   public int calcModifierDamage(int level, DamageSource source) {
      if (source.bypassesInvulnerability()) {
         return 0;
      } else if (this.protectionType == ProtectionType.ALL) {
         return level;
      } else if (this.protectionType == ProtectionType.FIRE && source.isFireDamage()) {
         return level * 2;
      } else if (this.protectionType == ProtectionType.FALL && source == DamageSource.FALL) {
         return level * 3;
      } else if (this.protectionType == ProtectionType.EXPLOSION && source.isExplosion()) {
         return level * 2;
      } else if (this.protectionType == ProtectionType.PROJECTILE && source.isProjectile()) {
         return level * 2;
      }
      return 0;
   }

   @Override
   protected boolean canApplyTogether(Enchantment other) {
      if (other instanceof ProtectionEnchantment) {
         ProtectionType otherType = ((ProtectionEnchantment)other).protectionType;
         return this.protectionType != otherType && (this.protectionType == ProtectionType.FALL || otherType == ProtectionType.FALL);
      }
      return super.canApplyTogether(other);
   }

   // Blast protection shortens an explosion's knockback by 15% a level, up to all of it.
   public static double reduceDamageAmount(BaseLivingEntity entity, double knockback) {
      int level = EnchantmentUtil.getMaxEnchantmentLevel(Enchantments.BLAST_PROTECTION, entity);
      if (level > 0) {
         knockback -= (double)MathHelper.floor(knockback * (double)((float)level * 0.15F));
      }
      return knockback;
   }
}
