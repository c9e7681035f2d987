/*
 * Wander goal that prefers a nearby open spot standing on leaves, farmland or grass path. It first
 * tries a nearby spawn position when the mob is in water or lava. A random roll may replace that
 * with the ground search, and the parent's random target is used only when the result is null.
 */
package app.core;

import javax.annotation.Nullable;

public class VillageWanderGoal extends WanderPathNavigate
{
	public VillageWanderGoal(MobEntity creatureIn, double speedIn)
	{
		super(creatureIn, speedIn);
	}

	@Override
	@Nullable
	protected Vec3 findRandomTarget()
	{
		Vec3 target = null;

		if (this.mob.isInWater() || this.mob.isInLava())
		{
			target = SpawnFinder.findSpawnNearby(this.mob, 15, 15);
		}

		// When the roll passes, the search result replaces any water or lava target, even if the
		// search found nothing.
		if (this.mob.getRandom().nextFloat() >= this.randomChance)
		{
			target = this.findNearbyDoor();
		}

		return target == null ? super.findRandomTarget() : target;
	}

	@Nullable
	private Vec3 findNearbyDoor()
	{
		BlockPos mobPos = new BlockPos(this.mob);
		MutableBlockPos abovePos = new MutableBlockPos();
		MutableBlockPos belowPos = new MutableBlockPos();
		// Search box is ±3 blocks horizontally and ±6 vertically around the mob.
		Iterable<MutableBlockPos> nearby = MutableBlockPos.getAllInBoxMutableOf(MathHelper.floor(this.mob.posX - 3.0D), MathHelper.floor(this.mob.posY - 6.0D), MathHelper.floor(this.mob.posZ - 3.0D), MathHelper.floor(this.mob.posX + 3.0D), MathHelper.floor(this.mob.posY + 6.0D), MathHelper.floor(this.mob.posZ + 3.0D));

		for (MutableBlockPos candidate : nearby)
		{
			if (!mobPos.equals(candidate))
			{
				Block block = this.mob.world.getBlockState(belowPos.set(candidate).offset(Direction.DOWN)).getBlock();
				boolean validGround = block instanceof TransparentLeafBlock || block == Blocks.FARMLAND || block == Blocks.GRASS_PATH;

				// Needs two air blocks, at the candidate and above it. The first match in
				// iteration order is returned at its block corner coordinates.
				if (validGround && this.mob.world.isAirBlock(candidate) && this.mob.world.isAirBlock(abovePos.set(candidate).offset(Direction.UP)))
				{
					return new Vec3((double)candidate.getX(), (double)candidate.getY(), (double)candidate.getZ());
				}
			}
		}

		return null;
	}
}
