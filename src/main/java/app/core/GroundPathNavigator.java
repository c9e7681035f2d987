/*
 * Path node evaluator for a walking entity. It classifies blocks as AttributeType values and turns
 * them into PathPoints whose cost is the entity's per-type attribute override, where a negative
 * override forbids that type. getPath picks the start point and findNeighbors expands a point.
 * Both go through getSafePoint, which classifies through getNodeTypeAt, getPathNodeType and
 * collectPathTypes using the entity, world and size fields of the parent. setAvoidsWater saves the
 * entity's WATER override and reset writes back whatever was last saved.
 */
package app.core;

import com.google.common.collect.Sets;

import java.util.EnumSet;
import java.util.Set;

import javax.annotation.Nullable;

public class GroundPathNavigator extends WaterPathEvaluator
{
    @Override
    public void setAvoidsWater(BlockAccess worldIn, MobEntity entityaver)
    {
        super.setAvoidsWater(worldIn, entityaver);
        // Saved only after super has run; reset puts this value back onto the entity before
        // delegating.
        avoidsWater = entityaver.getAttributeOverride(AttributeType.WATER);
    }

    @Override
    public void reset()
    {
        entity.setAttributeOverride(AttributeType.WATER, avoidsWater);
        super.reset();
    }

    @Override
    public PathPoint getPath()
    {
        int i;

        // A swimming entity in water starts at the water surface: i begins at the bottom of its
        // box and climbs while the block is still or flowing water, e.g. minY 60.0 with water at y
        // 60 and 61 and air at 62 gives i = 62.
        if (canSwim() && entity.isInWater())
        {
            i = (int)entity.getBoundingBox().minY;
            MutableBlockPos blockpos$mutableblockpos = new MutableBlockPos(MathHelper.floor(entity.posX), i, MathHelper.floor(entity.posZ));
            for (Block block = world.getBlockState(blockpos$mutableblockpos).getBlock(); block == Blocks.FLOWING_WATER || block == Blocks.WATER; block = world.getBlockState(blockpos$mutableblockpos).getBlock())
            {
                ++i;
                blockpos$mutableblockpos.setPos(MathHelper.floor(entity.posX), i, MathHelper.floor(entity.posZ));
            }
        }
        else
        {
            // Otherwise minY is rounded to the nearest block: 63.5 gives floor(64.0) = 64, 63.2
            // gives floor(63.7) = 63.
            i = MathHelper.floor(entity.getBoundingBox().minY + 0.5D);
        }

        BlockPos blockpos1 = new BlockPos(entity);
        // The start type uses the entity's own block x and z with the y chosen above.
        AttributeType pathnodetype = getNodeTypeAt(entity, blockpos1.getX(), i, blockpos1.getZ());

        // A negative cost forbids the start type, so the four bottom corners of the bounding box
        // at height i are tried instead; the set drops corners in the same block, so a box inside
        // one block leaves one entry.
        if (entity.getAttributeOverride(pathnodetype) < 0.0F)
        {
            Set<BlockPos> set = Sets.newHashSet();
            set.add(new BlockPos(entity.getBoundingBox().minX, i, entity.getBoundingBox().minZ));
            set.add(new BlockPos(entity.getBoundingBox().minX, i, entity.getBoundingBox().maxZ));
            set.add(new BlockPos(entity.getBoundingBox().maxX, i, entity.getBoundingBox().minZ));
            set.add(new BlockPos(entity.getBoundingBox().maxX, i, entity.getBoundingBox().maxZ));

            for (BlockPos blockpos : set)
            {
                AttributeType pathnodetype1 = getNodeTypeAt(entity, blockpos);

                if (entity.getAttributeOverride(pathnodetype1) >= 0.0F)
                {
                    // The first allowed corner wins; HashSet order is unspecified, so which corner
                    // is picked when several qualify is not fixed.
                    return super.getSafePoint(blockpos.getX(), blockpos.getY(), blockpos.getZ());
                }
            }
        }

        // Fallback to the entity's own column; getSafePoint gives null here when that type is
        // forbidden.
        return super.getSafePoint(blockpos1.getX(), i, blockpos1.getZ());
    }

    @Override
    public PathPoint getPathPointTo(double x, double y, double z)
    {
        return super.getSafePoint(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    /**
     * Returns the number of PathPoints in the array
     */
    @Override
    public int findNeighbors(PathPoint[] array, PathPoint original, PathPoint target, float minDistance)
    {
        // Fills array from index 0 with up to 18 candidates, the 6 face neighbours first and then
        // up to 12 edge diagonals, so it needs at least 18 slots. A candidate is kept only if
        // non-null, not visited and closer to target than minDistance.
        int i = 0;
        PathPoint pathpoint1 = getSafePoint(original.posX, original.posY, original.posZ + 1);
        PathPoint pathpoint2 = getSafePoint(original.posX - 1, original.posY, original.posZ);
        PathPoint pathpoint3 = getSafePoint(original.posX + 1, original.posY, original.posZ);
        PathPoint pathpoint4 = getSafePoint(original.posX, original.posY, original.posZ - 1);
        PathPoint pathpoint5 = getSafePoint(original.posX, original.posY + 1, original.posZ);
        PathPoint pathpoint6 = getSafePoint(original.posX, original.posY - 1, original.posZ);

        if (pathpoint1 != null && !pathpoint1.visited && pathpoint1.distanceTo(target) < minDistance)
        {
            array[i++] = pathpoint1;
        }

        if (pathpoint2 != null && !pathpoint2.visited && pathpoint2.distanceTo(target) < minDistance)
        {
            array[i++] = pathpoint2;
        }

        if (pathpoint3 != null && !pathpoint3.visited && pathpoint3.distanceTo(target) < minDistance)
        {
            array[i++] = pathpoint3;
        }

        if (pathpoint4 != null && !pathpoint4.visited && pathpoint4.distanceTo(target) < minDistance)
        {
            array[i++] = pathpoint4;
        }

        if (pathpoint5 != null && !pathpoint5.visited && pathpoint5.distanceTo(target) < minDistance)
        {
            array[i++] = pathpoint5;
        }

        if (pathpoint6 != null && !pathpoint6.visited && pathpoint6.distanceTo(target) < minDistance)
        {
            array[i++] = pathpoint6;
        }

        // Each flag is false only when its face point exists and has distance exactly 0; a missing
        // point counts as true. flag pairs with z-1, flag1 with z+1, flag2 with x+1, flag3 with
        // x-1, flag4 with y+1, flag5 with y-1.
        boolean flag = pathpoint4 == null || pathpoint4.distance != 0.0F;
        boolean flag1 = pathpoint1 == null || pathpoint1.distance != 0.0F;
        boolean flag2 = pathpoint3 == null || pathpoint3.distance != 0.0F;
        boolean flag3 = pathpoint2 == null || pathpoint2.distance != 0.0F;
        boolean flag4 = pathpoint5 == null || pathpoint5.distance != 0.0F;
        boolean flag5 = pathpoint6 == null || pathpoint6.distance != 0.0F;

        // Horizontal diagonals are tried only when both face flags they lie between are true: (-1,
        // 0, -1) needs flag for z-1 and flag3 for x-1.
        if (flag && flag3)
        {
            PathPoint pathpoint7 = getSafePoint(original.posX - 1, original.posY, original.posZ - 1);

            if (pathpoint7 != null && !pathpoint7.visited && pathpoint7.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint7;
            }
        }

        if (flag && flag2)
        {
            PathPoint pathpoint8 = getSafePoint(original.posX + 1, original.posY, original.posZ - 1);

            if (pathpoint8 != null && !pathpoint8.visited && pathpoint8.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint8;
            }
        }

        if (flag1 && flag3)
        {
            PathPoint pathpoint9 = getSafePoint(original.posX - 1, original.posY, original.posZ + 1);

            if (pathpoint9 != null && !pathpoint9.visited && pathpoint9.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint9;
            }
        }

        if (flag1 && flag2)
        {
            PathPoint pathpoint10 = getSafePoint(original.posX + 1, original.posY, original.posZ + 1);

            if (pathpoint10 != null && !pathpoint10.visited && pathpoint10.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint10;
            }
        }

        // Upward diagonals pair flag4 with one horizontal flag, e.g. (0, +1, -1) needs flag and
        // flag4.
        if (flag && flag4)
        {
            PathPoint pathpoint11 = getSafePoint(original.posX, original.posY + 1, original.posZ - 1);

            if (pathpoint11 != null && !pathpoint11.visited && pathpoint11.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint11;
            }
        }

        if (flag1 && flag4)
        {
            PathPoint pathpoint12 = getSafePoint(original.posX, original.posY + 1, original.posZ + 1);

            if (pathpoint12 != null && !pathpoint12.visited && pathpoint12.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint12;
            }
        }

        if (flag2 && flag4)
        {
            PathPoint pathpoint13 = getSafePoint(original.posX + 1, original.posY + 1, original.posZ);

            if (pathpoint13 != null && !pathpoint13.visited && pathpoint13.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint13;
            }
        }

        if (flag3 && flag4)
        {
            PathPoint pathpoint14 = getSafePoint(original.posX - 1, original.posY + 1, original.posZ);

            if (pathpoint14 != null && !pathpoint14.visited && pathpoint14.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint14;
            }
        }

        // Downward diagonals do the same with flag5.
        if (flag && flag5)
        {
            PathPoint pathpoint15 = getSafePoint(original.posX, original.posY - 1, original.posZ - 1);

            if (pathpoint15 != null && !pathpoint15.visited && pathpoint15.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint15;
            }
        }

        if (flag1 && flag5)
        {
            PathPoint pathpoint16 = getSafePoint(original.posX, original.posY - 1, original.posZ + 1);

            if (pathpoint16 != null && !pathpoint16.visited && pathpoint16.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint16;
            }
        }

        if (flag2 && flag5)
        {
            PathPoint pathpoint17 = getSafePoint(original.posX + 1, original.posY - 1, original.posZ);

            if (pathpoint17 != null && !pathpoint17.visited && pathpoint17.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint17;
            }
        }

        if (flag3 && flag5)
        {
            PathPoint pathpoint18 = getSafePoint(original.posX - 1, original.posY - 1, original.posZ);

            if (pathpoint18 != null && !pathpoint18.visited && pathpoint18.distanceTo(target) < minDistance)
            {
                array[i++] = pathpoint18;
            }
        }

        return i;
    }

    @Override
    @Nullable
    protected PathPoint getSafePoint(int x, int y, int z)
    {
        PathPoint pathpoint = null;
        // A point is produced only for types whose entity cost is 0 or more; a negative cost
        // leaves pathpoint null.
        AttributeType pathnodetype = getNodeTypeAt(entity, x, y, z);
        float f = entity.getAttributeOverride(pathnodetype);

        if (f >= 0.0F)
        {
            pathpoint = super.getSafePoint(x, y, z);
            pathpoint.type = pathnodetype;
            // Distance is raised to at least the type cost and WALKABLE adds one: distance 0 with
            // cost 0 becomes 1 on WALKABLE, cost 8 on another type gives 8.
            pathpoint.distance = Math.max(pathpoint.distance, f);

            if (pathnodetype == AttributeType.WALKABLE)
            {
                ++pathpoint.distance;
            }
        }

        return pathnodetype != AttributeType.OPEN && pathnodetype != AttributeType.WALKABLE ? pathpoint: pathpoint;
    }

    /**
     * Returns the path type at the specified position, taking the given size into account.
     */
    @Override
    public AttributeType getPathNodeType(BlockAccess blockaccessIn, int x, int y, int z, MobEntity entitylivingIn, int xSize, int ySize, int zSize, boolean canBreakDoorsIn, boolean canEnterDoorsIn)
    {
        // collectPathTypes gathers the types found into enumset and returns one type for the
        // position, checked against OPEN at the end; BLOCKED is both its input and the starting
        // best.
        EnumSet<AttributeType> enumset = EnumSet.<AttributeType>noneOf(AttributeType.class);
        AttributeType pathnodetype = AttributeType.BLOCKED;
        BlockPos blockpos = new BlockPos(entitylivingIn);
        pathnodetype = collectPathTypes(blockaccessIn, x, y, z, xSize, ySize, zSize, canBreakDoorsIn, canEnterDoorsIn, enumset, pathnodetype, blockpos);

        // FENCE anywhere in the gathered set overrides every other type.
        if (enumset.contains(AttributeType.FENCE))
        {
            return AttributeType.FENCE;
        }
        else
        {
            AttributeType pathnodetype1 = AttributeType.BLOCKED;

            // The first gathered type with a negative cost, in enum declaration order, is returned
            // at once; otherwise the highest cost wins, the later type on ties since the test is
            // >=. WALKABLE at 0 and WATER at 8 gives WATER.
            for (AttributeType pathnodetype2 : enumset)
            {
                if (entitylivingIn.getAttributeOverride(pathnodetype2) < 0.0F)
                {
                    return pathnodetype2;
                }

                if (entitylivingIn.getAttributeOverride(pathnodetype2) >= entitylivingIn.getAttributeOverride(pathnodetype1))
                {
                    pathnodetype1 = pathnodetype2;
                }
            }

            // OPEN is kept only when the best type's cost is exactly 0; with an empty set the
            // result is BLOCKED unless this case applies.
            if (pathnodetype == AttributeType.OPEN && entitylivingIn.getAttributeOverride(pathnodetype1) == 0.0F)
            {
                return AttributeType.OPEN;
            }
            else
            {
                return pathnodetype1;
            }
        }
    }

    @Override
    public AttributeType getNodeTypeForEntity(BlockAccess blockaccessIn, int x, int y, int z)
    {
        // Classifies a single block, then refines an OPEN result by the block below it.
        AttributeType pathnodetype = getBlockPathType(blockaccessIn, x, y, z);

        // y >= 1 keeps the look at y - 1 from going below 0.
        if (pathnodetype == AttributeType.OPEN && y >= 1)
        {
            Block block = blockaccessIn.getBlockState(new BlockPos(x, y - 1, z)).getBlock();
            AttributeType pathnodetype1 = getBlockPathType(blockaccessIn, x, y - 1, z);

            // Fire-type ground, magma or lava below makes the spot DAMAGE_FIRE; cactus below makes
            // it DAMAGE_CACTUS.
            if (pathnodetype1 != AttributeType.DAMAGE_FIRE && block != Blocks.MAGMA && pathnodetype1 != AttributeType.LAVA)
            {
                if (pathnodetype1 == AttributeType.DAMAGE_CACTUS)
                {
                    pathnodetype = AttributeType.DAMAGE_CACTUS;
                }
                else if (pathnodetype1 == AttributeType.WALKABLE || pathnodetype1 == AttributeType.OPEN || pathnodetype1 == AttributeType.WATER)
                {
                    // Walkable, open or water below leaves the spot OPEN; any other type below
                    // makes it WALKABLE.
                    pathnodetype = AttributeType.OPEN;
                }
                else
                {
                    pathnodetype = AttributeType.WALKABLE;
                }
            }
            else
            {
                pathnodetype = AttributeType.DAMAGE_FIRE;
            }
        }

        // checkNeighborDanger has the last say and its result replaces the type computed above.
        pathnodetype = checkNeighborDanger(blockaccessIn, x, y, z, pathnodetype);

        return pathnodetype;
    }

    private AttributeType getNodeTypeAt(MobEntity entitylivingIn, BlockPos pos)
    {
        return getNodeTypeAt(entitylivingIn, pos.getX(), pos.getY(), pos.getZ());
    }

    private AttributeType getNodeTypeAt(MobEntity entitylivingIn, int x, int y, int z)
    {
        // Every lookup uses the evaluator's world, the stored entity size and its door abilities,
        // so getPath and getSafePoint classify with the same settings.
        return getPathNodeType(world, x, y, z, entitylivingIn, entityWidth, entityHeight, entityDepth, canOpenDoors(), canEnterDoors());
    }
}
