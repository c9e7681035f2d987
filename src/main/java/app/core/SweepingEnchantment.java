/*
 * Weapon enchantment with levels 1 to 3 and a sweep damage ratio that grows with level.
 */
package app.core;

public class SweepingEnchantment extends Enchantment
{
    public SweepingEnchantment(Rarity2 rarity, EquipmentSlot... slots)
    {
        super(rarity, EnchantmentCategory.WEAPON, slots);
    }

    @Override
    public int getMinEnchantability(int enchantmentLevel)
    {
        // Level 1 needs 5, level 2 14, level 3 23.
        return 5 + (enchantmentLevel - 1) * 9;
    }

    @Override
    public int getMaxEnchantability(int enchantmentLevel)
    {
        // Each window is 15 wide; level 1 accepts 5 through 20.
        return this.getMinEnchantability(enchantmentLevel) + 15;
    }

    @Override
    public int getMaxLevel()
    {
        return 3;
    }

    public static float getSweepingDamageRatio(int level)
    {
        // Level 1 gives 0.5, level 2 about 0.667, level 3 0.75; level 0 gives 0.
        return 1.0F - 1.0F / (level + 1);
    }

    @Override
    public String getName()
    {
        return "enchantment.sweeping";
    }
}
