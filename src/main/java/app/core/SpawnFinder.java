/*
 * Picks a random position near a mob. It tries 10 random offsets within the given ranges, filters
 * out positions that fail its checks, and keeps the one with the highest path weight. findSpawn
 * and the two target variants skip the surface step. findSpawnNearby lifts each candidate out of
 * solid blocks and rejects water. The target variants limit offsets to the half-plane pointing
 * toward or away from the target, using the static lastSpawn as the shared direction.
 */
package app.core;

import java.util.Random;

import javax.annotation.Nullable;

public class SpawnFinder
{
    /**
     * Static, so every caller shares it; only the two target variants write it.
     */
    private static Vec3 lastSpawn = Vec3.ZERO;

    @Nullable
    public static Vec3 findSpawn(MobEntity creature, int xzRange, int yRange)
    {
        return findSpawnInternal(creature, xzRange, yRange, (Vec3)null);
    }

    @Nullable
    public static Vec3 findSpawnNearby(MobEntity creature, int xzRange, int yRange)
    {
        return searchSpawn(creature, xzRange, yRange, (Vec3)null, false);
    }

    @Nullable
    public static Vec3 findSpawnRelative(MobEntity creature, int xzRange, int yRange, Vec3 target)
    {
        // The direction is target minus the mob's position, so offsets lean toward the target.
        lastSpawn = target.subtract(creature.posX, creature.posY, creature.posZ);
        return findSpawnInternal(creature, xzRange, yRange, lastSpawn);
    }

    @Nullable
    public static Vec3 findSpawnOffset(MobEntity creature, int xzRange, int yRange, Vec3 target)
    {
        // The direction is the mob's position minus target, so offsets lean away from it.
        lastSpawn = (new Vec3(creature.posX, creature.posY, creature.posZ)).subtract(target);
        return findSpawnInternal(creature, xzRange, yRange, lastSpawn);
    }

    @Nullable
    private static Vec3 findSpawnInternal(MobEntity creature, int xzRange, int yRange, @Nullable Vec3 direction)
    {
        return searchSpawn(creature, xzRange, yRange, direction, true);
    }

    @Nullable
    private static Vec3 searchSpawn(MobEntity creature, int xzRange, int yRange, @Nullable Vec3 direction, boolean skipSurfaceCheck)
    {
        PathNavigator pathnavigate = creature.getNavigator();
        Random random = creature.getRandom();
        int nearFleeOrigin;

        if (creature.hasFleeFrom())
        {
            // Example: with a flee distance of 10 and xzRange 6, reach is 16. A mob 15 blocks from
            // the origin gives 225 + 4 = 229 < 256, so nearFleeOrigin is 1.
            double originDistanceSq = creature.getFleeOrigin().distanceSqr(MathHelper.floor(creature.posX), MathHelper.floor(creature.posY), MathHelper.floor(creature.posZ)) + 4.0D;
            double reach = (double)(creature.getFleeDistance() + (float)xzRange);
            nearFleeOrigin = originDistanceSq < reach * reach ? 1 : 0;
        }
        else
        {
            nearFleeOrigin = 0;
        }

        boolean found = false;
        float bestWeight = -99999.0F;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;

        for (int attempt = 0; attempt < 10; ++attempt)
        {
            // Offsets are uniform in [-range, range]. A range of 0 always gives 0, and a negative
            // range makes nextInt throw.
            int dx = random.nextInt(2 * xzRange + 1) - xzRange;
            int dy = random.nextInt(2 * yRange + 1) - yRange;
            int dz = random.nextInt(2 * xzRange + 1) - xzRange;

            // The horizontal dot product with the direction must be 0 or more. Perpendicular
            // offsets are kept, and a rejected try still counts toward the 10.
            if (direction == null || (double)dx * direction.xCoord + (double)dz * direction.zCoord >= 0.0D)
            {
                // xzRange > 1 keeps xzRange / 2 at 1 or more, which nextInt needs; with xzRange 1
                // the bound would be 0.
                if (creature.hasFleeFrom() && xzRange > 1)
                {
                    BlockPos origin = creature.getFleeOrigin();

                    // Each axis is pulled toward the flee origin. For example, with xzRange 10,
                    // nextInt(5) moves it by 0 to 4 blocks.
                    if (creature.posX > (double)origin.getX())
                    {
                        dx -= random.nextInt(xzRange / 2);
                    }
                    else
                    {
                        dx += random.nextInt(xzRange / 2);
                    }

                    if (creature.posZ > (double)origin.getZ())
                    {
                        dz -= random.nextInt(xzRange / 2);
                    }
                    else
                    {
                        dz += random.nextInt(xzRange / 2);
                    }
                }

                BlockPos candidate = new BlockPos((double)dx + creature.posX, (double)dy + creature.posY, (double)dz + creature.posZ);

                // The flee-range check applies only when the mob started near the flee origin.
                if ((nearFleeOrigin == 0 || creature.isWithinFleeRange(candidate)) && pathnavigate.isPositionClear(candidate))
                {
                    if (!skipSurfaceCheck)
                    {
                        candidate = moveToSurface(candidate, creature);

                        if (isBarrierBlock(candidate, creature))
                        {
                            // A candidate that ends up in water is dropped, and the loop moves on
                            // to the next try.
                            continue;
                        }
                    }

                    float weight = creature.getPathWeight(candidate);

                    // The comparison is strict, so when weights tie the earlier candidate wins.
                    // The -99999 start lets any weight above it count.
                    if (weight > bestWeight)
                    {
                        bestWeight = weight;
                        bestX = dx;
                        bestY = dy;
                        bestZ = dz;
                        found = true;
                    }
                }
            }
        }

        if (found)
        {
            return new Vec3((double)bestX + creature.posX, (double)bestY + creature.posY, (double)bestZ + creature.posZ);
        }
        else
        {
            // Null when all 10 tries were rejected.
            return null;
        }
    }

    private static BlockPos moveToSurface(BlockPos center, MobEntity pathfinder)
    {
        // A block that isn't solid is kept as is; otherwise the walk goes up to the first block
        // that isn't solid or the world height.
        if (!pathfinder.world.getBlockState(center).getMaterialInfo().isSolid())
        {
            return center;
        }
        else
        {
            BlockPos blockpos;

            // The walk stops at the first non-solid block or at getHeight, so the result can lie
            // at the height limit.
            for (blockpos = center.up(); blockpos.getY() < pathfinder.world.getHeight() && pathfinder.world.getBlockState(blockpos).getMaterialInfo().isSolid(); blockpos = blockpos.up())
            {
                ;
            }

            return blockpos;
        }
    }

    private static boolean isBarrierBlock(BlockPos blockpos, MobEntity pathfinder)
    {
        // Only the WATER material counts; every other material passes.
        return pathfinder.world.getBlockState(blockpos).getMaterialInfo() == Material.WATER;
    }
}
