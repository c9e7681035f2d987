/*
 * Enchantment applying to all item categories, capped at level 1, flagged as both treasure and
 * curse. Its enchantability window is 25 to 50 at every level, since both bounds ignore the level
 * argument.
 */
package app.core;

public class CurseOfVanishingEnchantment extends Enchantment {

	/**
	* Constructs a new Enchantment with the provided Field Data
	*/
	public CurseOfVanishingEnchantment(Rarity2 rar, EquipmentSlot... slots)
	{
		super(rar, EnchantmentCategory.ALL, slots);
		this.setName("vanishing_curse");
	}

	@Override
	public int getMinEnchantability(int enchantmentLevel)
	{
		return 25;
	}

	@Override
	public int getMaxEnchantability(int enchantmentLevel)
	{
		return 50;
	}
	
	@Override
	public int getMaxLevel()
	{
		return 1;
	}

	@Override
	public boolean isTreasure()
	{
		return true;
	}
	
	@Override
	public boolean isCurse()
	{
		return true;
	}
	
}
