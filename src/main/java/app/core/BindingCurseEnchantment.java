/*
 * Defines a curse enchantment for the wearable category. It only goes to level 1, counts as
 * treasure, and asks for an enchantability between 25 and 50 whatever level is passed.
 */
package app.core;

public class BindingCurseEnchantment extends Enchantment {
	public BindingCurseEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
		super(rarity, EnchantmentCategory.WEARABLE, slots);
		this.setName("binding_curse");
	}

	@Override
	public int getMinEnchantability(int level) {
		return 25;
	}

	@Override
	public int getMaxEnchantability(int level) {
		return 50;
	}

	@Override
	public int getMaxLevel() {
		return 1;
	}

	@Override
	public boolean isTreasure() {
		return true;
	}

	@Override
	public boolean isCurse() {
		return true;
	}
}
