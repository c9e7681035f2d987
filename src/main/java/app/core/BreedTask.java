/*
 * Runs villager breeding as a goal: canUse picks a willing adult partner near the owner, start
 * sets a 300-tick timer, and tick walks toward the partner until spawnChild creates the baby.
 * canUse stores the village and partner in fields that canContinue, tick and isVillageValid then
 * read, and stop clears them.
 */
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BreedTask extends Goal {
	private final Villager owner;
	private Villager partner;
	private final World world;
	private int breedTimer;
	Village village;

	public BreedTask(Villager owner) {
		this.owner = owner;
		this.world = owner.world;
		this.setMutexBits(3);
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	@Override
	public boolean canUse() {
		if (this.owner.getAge() != 0) {
			return false;
		} else if (this.owner.getRandom().nextInt(500) != 0) {
			return false;
		} else {
			// A null village ends the check here, before isVillageValid dereferences it.
			this.village = this.world.getVillageCollection().findNearestVillage(new BlockPos(this.owner), 0);
			if (this.village == null) {
				return false;
			} else if (!this.isVillageValid()) {
				return false;
			} else if (this.owner.tryBecomeWilling(true)) {
				// Searches a box grown 8 blocks horizontally and 3 vertically around the owner,
				// excluding the owner; the partner must also be at age 0 and agree to become
				// willing.
				Entity entity = this.world.findNearestEntity(Villager.class, this.owner.getBoundingBox().grow(8.0D, 3.0D, 8.0D), this.owner);

				if (entity == null) {
					return false;
				} else {
					this.partner = (Villager) entity;
					return this.partner.getAge() == 0 && this.partner.tryBecomeWilling(true);
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void start() {
		this.breedTimer = 300;
		this.owner.setChasing(true);
	}

	/**
	 * Resets the task
	 */
	@Override
	public void stop() {
		this.village = null;
		this.partner = null;
		this.owner.setChasing(false);
	}

	/**
	 * Returns whether an in-progress EntityAIBase should continue executing
	 */
	@Override
	public boolean canContinue() {
		// The timer allows one tick after it reaches zero: the 300th tick leaves 0, which still
		// passes, and the next leaves -1. A birth also ends the task, because spawnChild sets the
		// owner's age to 6000.
		return this.breedTimer >= 0 && this.isVillageValid() && this.owner.getAge() == 0 && this.owner.tryBecomeWilling(false);
	}

	/**
	 * Keep ticking a continuous task that has already been started
	 */
	@Override
	public void tick() {
		--this.breedTimer;
		this.owner.getLookHelper().setLookPositionWithEntity(this.partner, 10.0F, 30.0F);

		// 2.25 is a squared distance, so the owner walks until it is within 1.5 blocks; a child
		// spawns only if it is that close on the tick the timer is exactly 0.
		if (this.owner.getDistanceSq(this.partner) > 2.25D) {
			this.owner.getNavigator().tryMoveToEntity(this.partner, 0.25D);
		} else if (this.breedTimer == 0 && this.partner.isChasing()) {
			this.spawnChild();
		}

		if (this.owner.getRandom().nextInt(35) == 0) {
			this.world.setEntityState(this.owner, (byte) 12);
		}
	}

	private boolean isVillageValid() {
		if (!this.village.isMTickDue()) {
			return false;
		} else {
			// Example: 10 doors gives 3.5, cast down to 3, so a birth is allowed only while the
			// population is under 3.
			int i = (int) ((float) this.village.getDoorCount() * 0.35D);
			return this.village.getPopulation() < i;
		}
	}

	private void spawnChild() {
		Villager entityvillager = this.owner.createChild(this.partner);
		// Both parents get age 6000 and lose willingness, so neither passes canUse again until its
		// age is back to 0; the child starts at -24000.
		this.partner.setAge(6000);
		this.owner.setAge(6000);
		this.partner.setWilling(false);
		this.owner.setWilling(false);
		entityvillager.setAge(-24000);
		entityvillager.setLocationAndAngles(this.owner.posX, this.owner.posY, this.owner.posZ, 0.0F, 0.0F);
		this.world.spawnEntity(entityvillager);
		this.world.setEntityState(entityvillager, (byte) 12);
	}
}
