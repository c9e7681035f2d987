/*
 * Undead horse-like mob with base health 15, speed 0.2 and a random jump strength. It reports the
 * UNDEAD creature type and supplies its own sounds and loot table. Its item interaction replaces
 * the parent's for tamed, non-loot-disabled animals that nobody is riding.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class UndeadEntity extends AbstractRidingHorse {

	public UndeadEntity(World worldIn) {
		super(worldIn);
	}

	public static void registerFixes(DataFixerChain fixer) {
		AbstractRidingHorse.registerDataFixers(fixer, UndeadEntity.class);
	}

	@Override
	protected void registerAttributes() {
		super.registerAttributes();
		this.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(15.0D);
		this.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue((double) 0.20F);
		this.getEntityAttribute(jumpStrengthAttr).setBaseValue(this.randomJumpStrength());
	}

	@Override
	public MobType getCreatureAttribute() {
		return MobType.UNDEAD;
	}

	@Override
	protected SoundEvent getLootTable() {
		// The parent's result is discarded and the undead ambient sound is returned instead.
		super.getLootTable();
		return SoundEvents.undeadHorseAmbient;
	}

	@Override
	protected SoundEvent getDeathSound() {
		super.getDeathSound();
		return SoundEvents.undeadHorseDeath;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		super.getHurtSound(source);
		return SoundEvents.undeadHorseHurt;
	}

	/**
	 * Returns the default loot table for the entity.
	 */
	@Override
	@Nullable
	protected ResourceLocation getDefaultLootTable() {
		return LootTables.undeadHorse;
	}

	@Override
	public boolean interactWithItem(AbstractPlayer player, Hand hand) {
		ItemStack itemstack = player.getHeldItemFromHand(hand);
		boolean flag = !itemstack.isEmpty();

		// The order of the checks matters. A spawn egg goes to the parent even on an untamed
		// animal, an untamed one then refuses everything else, and sneaking opens the inventory
		// before the rider check is reached.
		if (flag && itemstack.getItem() == Items.spawnEgg) {
			return super.interactWithItem(player, hand);
		} else if (!this.isTame()) {
			return false;
		} else if (this.isLootDisabled()) {
			return super.interactWithItem(player, hand);
		} else if (player.isSneaking()) {
			this.openInventory(player);
			return true;
		} else if (this.isBeingRidden()) {
			return super.interactWithItem(player, hand);
		} else {
			if (flag) {
				// A saddle held while the animal is unsaddled opens the inventory instead of being
				// used on the entity.
				if (!this.isSaddled() && itemstack.getItem() == Items.saddle) {
					this.openInventory(player);
					return true;
				}

				if (itemstack.interactWithEntity(player, this, hand)) {
					return true;
				}
			}

			// Reached with an empty hand, or when the held item's interaction returned false; it
			// still reports the interaction as handled.
			this.transferStatsTo(player);
			return true;
		}
	}

}
