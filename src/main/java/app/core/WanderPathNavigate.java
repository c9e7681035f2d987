/*
 * Chooses wander targets. In water it asks SpawnFinder.findSpawnNearby with 15 and 7 and falls
 * back to the parent's choice on null. On land it usually uses 10 and 7, and randomChance (default
 * 0.001) picks the parent's choice instead.
 */
package app.core;

import javax.annotation.Nullable;

public class WanderPathNavigate extends WanderGoal {
	protected final float randomChance;

	public WanderPathNavigate(MobEntity entityIn, double speedIn) {
		this (entityIn, speedIn, 0.001F);
	}

	public WanderPathNavigate(MobEntity entityIn, double speedIn, float randomLookChanceIn) {
		super (entityIn, speedIn);
		randomChance = randomLookChanceIn;
	}

	@Override
	@Nullable
	protected Vec3 findRandomTarget() {
		if (mob.isInWater ()) {
			Vec3 Vector32d = SpawnFinder.findSpawnNearby (mob, 15, 7);
			return null == Vector32d ? super.findRandomTarget () : Vector32d;
		} else {
			// With the default 0.001, only a float below 0.001 (about one call in a thousand) uses
			// super. Otherwise a null from findSpawnNearby is returned as is.
			return mob.getRandom ().nextFloat () >= randomChance ? SpawnFinder.findSpawnNearby (mob, 10, 7) : super.findRandomTarget ();
		}
	}
}
