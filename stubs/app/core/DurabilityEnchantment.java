// Stand-in for the game's unbreaking enchantment.
package app.core;

public class DurabilityEnchantment extends Enchantment {
   public DurabilityEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
      super(rarity, EnchantmentCategory.BREAKABLE, slots);
      this.setName("durability");
   }

   @Override
   public int getMinEnchantability(int level) {
      return 5 + (level - 1) * 8;
   }

   @Override
   public int getMaxEnchantability(int level) {
      return super.getMinEnchantability(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 3;
   }

   /** Whether Unbreaking at this level saves one point of damage; armour is spared less often than tools. */
   public static boolean shouldDamageItem(ItemStack stack, int level, java.util.Random random) {
      if (stack.getItem() instanceof LeatherArmor && random.nextFloat() < 0.6F) {
         return false;
      }
      return random.nextInt(level + 1) > 0;
   }
}
