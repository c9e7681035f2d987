/*
 * Chest armour enchantment that hurts attackers and wears down armour. Its enchantability ranges
 * grow with level, up to a maximum of level 3, and any leather armour is accepted. When the wearer
 * is hit, onTargetHurt rolls shouldApplyThorns to decide whether to damage the attacker, then
 * wears an enchanted item.
 */
package app.core;

import java.util.Random;

import net.minecraft.entity.Entity;

public class ThornsEnchantment extends Enchantment {
   public ThornsEnchantment(Rarity2 rarityIn, EquipmentSlot... slots) {
      super(rarityIn, EnchantmentCategory.ARMOR_CHEST, slots);
      this.setName("thorns");
   }

   @Override
   public int getMinEnchantability(int enchantmentLevel) {
      // Level 1 gives 10, level 2 gives 30 and level 3 gives 50.
      return 10 + 20 * (enchantmentLevel - 1);
   }

   @Override
   public int getMaxEnchantability(int enchantmentLevel) {
      // The upper bound is built on the base class's minimum, not the overridden one above, plus
      // 50.
      return super.getMinEnchantability(enchantmentLevel) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 3;
   }

   @Override
   public boolean canApply(ItemStack stack) {
      return stack.getItem() instanceof LeatherArmor ? true : super.canApply(stack);
   }

   @Override
   public void onTargetHurt(LivingEntity user, Entity attacker, int level) {
      Random random = user.getRandom();
      // A random item on the user carrying this enchantment; it may be empty, which is checked
      // before it is damaged.
      ItemStack itemstack = EnchantmentUtil.pickRandomEnchantment(Enchantments.THORNS, user);
      // When triggered, the attacker, if present, takes thorns damage and the item loses 3
      // durability. When not triggered, the item loses only 1.
      if (shouldApplyThorns(level, random)) {
         if (attacker != null) {
            attacker.hurt(DamageSource.thorns(user), getThornsDamage(level, random));
         }

         if (!itemstack.isEmpty()) {
            itemstack.hurtAndBreak(3, user);
         }
      } else if (!itemstack.isEmpty()) {
         itemstack.hurtAndBreak(1, user);
      }

   }

   public static boolean shouldApplyThorns(int enchantmentLevel, Random random) {
      if (enchantmentLevel <= 0) {
         return false;
      } else {
         // Chance is 15% per level: level 3 gives 45%. From level 7 upward, 0.15 × level reaches
         // at least 1.0, so thorns always triggers. Level 0 or below never triggers.
         return random.nextFloat() < 0.15F * enchantmentLevel;
      }
   }

   public static int getThornsDamage(int enchantmentLevel, Random random) {
      // Levels above 10 deal level − 10 damage, for example 5 at level 15. Other levels deal a
      // random 1 to 4.
      return enchantmentLevel > 10 ? enchantmentLevel - 10 : 1 + random.nextInt(4);
   }
}
