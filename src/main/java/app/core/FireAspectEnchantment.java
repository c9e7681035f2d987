/*
 * Weapon enchantment named "fire" with two levels.
 */
package app.core;

public class FireAspectEnchantment extends Enchantment {
	protected FireAspectEnchantment(Rarity2 rarity, EquipmentSlot... slots) {
		super(rarity, EnchantmentCategory.WEAPON, slots);
		this.setName("fire");
	}

	@Override
	public int getMinEnchantability(int level) {
		// Level 1 needs 10, level 2 needs 30.
		return 10 + 20 * (level - 1);
	}

	@Override
	public int getMaxEnchantability(int level) {
		// Adds 50 to the minimum that the parent class computes.
		return super.getMinEnchantability(level) + 50;
	}

	@Override
	public int getMaxLevel() {
		return 2;
	}
}
