/*
 * Plans ground movement for a mob on a block grid. Each cell is sorted into an AttributeType and
 * weighed by the mob's override for that type, where a negative override means the cell cannot be
 * used. getStart chooses the first node, and findNeighbors offers up to eight adjacent nodes, each
 * found through findJumpNode. Every cell type comes from getPathType, which scans the mob's
 * footprint through evaluatePathType, collectPathTypes, getNodeType and getBlockPathType. init
 * saves the mob's WATER override in waterMalus, and reset writes it back before the base reset
 * runs.
 */
package app.core;

import com.google.common.collect.Sets;

import java.util.EnumSet;
import java.util.Set;

import javax.annotation.Nullable;

public class WaterPathEvaluator extends PathEvaluator {
    /**
     * The mob's WATER override, captured in init and given back to the mob in reset.
     */
    protected float waterMalus;

    @Override
    public void init(BlockAccess worldIn, MobEntity mobIn) {
        super.init(worldIn, mobIn);
        this.waterMalus = mobIn.getAttributeOverride(AttributeType.WATER);
    }

    @Override
    public void reset() {
        // Puts back the value saved by init, so the mob leaves the search with the WATER override
        // it had at the start.
        this.entity.setAttributeOverride(AttributeType.WATER, this.waterMalus);
        super.reset();
    }

    @Override
    public PathPoint getStart() {
        // i becomes the start Y, chosen from three cases: swimming in water, in the air, or on the
        // ground.
        int i;

        // In water, i climbs from the bottom of the box while the block in that column is still
        // water or flowing water, so the start sits at the surface. For example, feet at y=60 with
        // water at 60 and 61 give i=62.
        if (this.canSwim() && this.entity.isInWater())
        {
            i = (int)this.entity.getBoundingBox().minY;
            MutableBlockPos blockpos$mutableblockpos = new MutableBlockPos(MathHelper.floor(this.entity.posX), i, MathHelper.floor(this.entity.posZ));

            for (Block block = this.world.getBlockState(blockpos$mutableblockpos).getBlock(); block == Blocks.WATER || block == Blocks.FLOWING_WATER; block = this.world.getBlockState(blockpos$mutableblockpos).getBlock())
            {
                ++i;
                blockpos$mutableblockpos.setPos(MathHelper.floor(this.entity.posX), i, MathHelper.floor(this.entity.posZ));
            }
        }
        else if (!this.entity.onGround)
        {
            BlockPos pos;

            // In the air, pos walks down from the mob's block while the block is air or passable,
            // stopping at y=0. The start is then one above where it stopped. For example, falling
            // over ground whose top block is at y=63 gives i=64.
            for (pos = new BlockPos(this.entity); (this.world.getBlockState(pos).getMaterialInfo() == BlockProperties.AIR || this.world.getBlockState(pos).getBlock().isPassable(this.world, pos)) && pos.getY() > 0; pos = pos.down());

            i = pos.up().getY();
        }
        else
        {
            // On the ground, adding 0.5 before flooring lifts feet on a partial block up to the
            // next level. A minY of 64.5 gives 65, while 64.4 gives 64.
            i = MathHelper.floor(this.entity.getBoundingBox().minY + 0.5D);
        }

        BlockPos pos = new BlockPos(this.entity);
        AttributeType pathnodetype = this.getPathType(this.entity, pos.getX(), i, pos.getZ());

        // If the centre column is unusable, the four corners of the bounding box at height i are
        // tried, and the first usable one becomes the start. The HashSet merges corners that fall
        // in the same block, and its iteration order decides which corner wins. If no corner is
        // usable, the start falls back to the centre.
        if (this.entity.getAttributeOverride(pathnodetype) < 0.0F)
        {
            Set<BlockPos> set = Sets.newHashSet();
            set.add(new BlockPos(this.entity.getBoundingBox().minX, i, this.entity.getBoundingBox().minZ));
            set.add(new BlockPos(this.entity.getBoundingBox().minX, i, this.entity.getBoundingBox().maxZ));
            set.add(new BlockPos(this.entity.getBoundingBox().maxX, i, this.entity.getBoundingBox().minZ));
            set.add(new BlockPos(this.entity.getBoundingBox().maxX, i, this.entity.getBoundingBox().maxZ));

            for (BlockPos blockpos1 : set)
            {
                AttributeType pathnodetype1 = this.getPathTypeFor(this.entity, blockpos1);

                if (this.entity.getAttributeOverride(pathnodetype1) >= 0.0F)
                {
                    return this.createPoint(blockpos1.getX(), blockpos1.getY(), blockpos1.getZ());
                }
            }
        }

        return this.createPoint(pos.getX(), i, pos.getZ());
    }

    @Override
    public PathPoint getPathPointAt(double x, double y, double z) {
        // Flooring each coordinate maps any point inside a block to that block's node.
        return this.createPoint(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    @Override
    public int findNeighbors(PathPoint[] pathOptions, PathPoint currentPoint, PathPoint targetPoint, float maxDistance) {
        // i counts the entries written to pathOptions, so the array must hold at least eight. j is
        // the step allowance: floor(max(1, stepHeight)) when the cell above the current node is
        // usable, and 0 otherwise, which forbids stepping up.
        int i = 0;
        int j = 0;
        AttributeType pathnodetype = this.getPathType(this.entity, currentPoint.posX, currentPoint.posY + 1, currentPoint.posZ);

        if (this.entity.getAttributeOverride(pathnodetype) >= 0.0F)
        {
            j = MathHelper.floor(Math.max(1.0F, this.entity.stepHeight));
        }

        BlockPos blockpos = (new BlockPos(currentPoint.posX, currentPoint.posY, currentPoint.posZ)).down();
        // d0 is the floor height under the current node: posY minus the gap left above the block
        // below. For example, a slab below with a collision maxY of 0.5 at posY 65 gives 64.5.
        double d0 = currentPoint.posY - (1.0D - this.world.getBlockState(blockpos).getCollisionBoundingBox(this.world, blockpos).maxY);
        PathPoint pathpoint = this.findJumpNode(currentPoint.posX, currentPoint.posY, currentPoint.posZ + 1, j, d0, Direction.SOUTH);
        PathPoint pathpoint1 = this.findJumpNode(currentPoint.posX - 1, currentPoint.posY, currentPoint.posZ, j, d0, Direction.WEST);
        PathPoint pathpoint2 = this.findJumpNode(currentPoint.posX + 1, currentPoint.posY, currentPoint.posZ, j, d0, Direction.EAST);
        PathPoint pathpoint3 = this.findJumpNode(currentPoint.posX, currentPoint.posY, currentPoint.posZ - 1, j, d0, Direction.NORTH);

        // A neighbour is kept only if it exists, has not been visited, and lies closer than
        // maxDistance to the target.
        if (pathpoint != null && !pathpoint.visited && pathpoint.distanceTo(targetPoint) < maxDistance)
        {
            pathOptions[i++] = pathpoint;
        }

        if (pathpoint1 != null && !pathpoint1.visited && pathpoint1.distanceTo(targetPoint) < maxDistance)
        {
            pathOptions[i++] = pathpoint1;
        }

        if (pathpoint2 != null && !pathpoint2.visited && pathpoint2.distanceTo(targetPoint) < maxDistance)
        {
            pathOptions[i++] = pathpoint2;
        }

        if (pathpoint3 != null && !pathpoint3.visited && pathpoint3.distanceTo(targetPoint) < maxDistance)
        {
            pathOptions[i++] = pathpoint3;
        }

        // A side passes this test when its node is null, is OPEN, or has a nonzero distance. A
        // diagonal is tried only when both sides next to it pass.
        boolean flag = pathpoint3 == null || pathpoint3.type == AttributeType.OPEN || pathpoint3.distance != 0.0F;
        boolean flag1 = pathpoint == null || pathpoint.type == AttributeType.OPEN || pathpoint.distance != 0.0F;
        boolean flag2 = pathpoint2 == null || pathpoint2.type == AttributeType.OPEN || pathpoint2.distance != 0.0F;
        boolean flag3 = pathpoint1 == null || pathpoint1.type == AttributeType.OPEN || pathpoint1.distance != 0.0F;

        if (flag && flag3)
        {
            // The direction passed for a diagonal is its north or south part. findJumpNode uses it
            // to place the step-up clearance box one cell back, along z only.
            PathPoint pathpoint4 = this.findJumpNode(currentPoint.posX - 1, currentPoint.posY, currentPoint.posZ - 1, j, d0, Direction.NORTH);

            if (pathpoint4 != null && !pathpoint4.visited && pathpoint4.distanceTo(targetPoint) < maxDistance)
            {
                pathOptions[i++] = pathpoint4;
            }
        }

        if (flag && flag2)
        {
            PathPoint pathpoint5 = this.findJumpNode(currentPoint.posX + 1, currentPoint.posY, currentPoint.posZ - 1, j, d0, Direction.NORTH);

            if (pathpoint5 != null && !pathpoint5.visited && pathpoint5.distanceTo(targetPoint) < maxDistance)
            {
                pathOptions[i++] = pathpoint5;
            }
        }

        if (flag1 && flag3)
        {
            PathPoint pathpoint6 = this.findJumpNode(currentPoint.posX - 1, currentPoint.posY, currentPoint.posZ + 1, j, d0, Direction.SOUTH);

            if (pathpoint6 != null && !pathpoint6.visited && pathpoint6.distanceTo(targetPoint) < maxDistance)
            {
                pathOptions[i++] = pathpoint6;
            }
        }

        if (flag1 && flag2)
        {
            PathPoint pathpoint7 = this.findJumpNode(currentPoint.posX + 1, currentPoint.posY, currentPoint.posZ + 1, j, d0, Direction.SOUTH);

            if (pathpoint7 != null && !pathpoint7.visited && pathpoint7.distanceTo(targetPoint) < maxDistance)
            {
                pathOptions[i++] = pathpoint7;
            }
        }

        // Returns the number of filled entries, from 0 to 8.
        return i;
    }

    /**
     * Finds a usable point at the given position, stepping up over obstacles or dropping down to the ground below
     */
    @Nullable
    private PathPoint findJumpNode(int x, int y, int z, int stepHeight, double currentFloorY, Direction facing)
    {
        PathPoint pathpoint = null;
        BlockPos blockpos = new BlockPos(x, y, z);
        BlockPos blockpos1 = blockpos.down();
        // d0 is the candidate's floor height, worked out like the one in findNeighbors. A rise of
        // more than 1.125 over the current floor rejects the cell; for example, going from floor
        // 64 to 65.5 is a rise of 1.5.
        double d0 = y - (1.0D - this.world.getBlockState(blockpos1).getCollisionBoundingBox(this.world, blockpos1).maxY);

        if (d0 - currentFloorY > 1.125D)
        {
            return null;
        }
        else
        {
            AttributeType pathnodetype = this.getPathType(this.entity, x, y, z);
            float f = this.entity.getAttributeOverride(pathnodetype);
            double d1 = (double)this.entity.width / 2.0D;

            // A non-negative override makes the cell usable. Math.max keeps the larger of the
            // point's earlier distance and this override.
            if (f >= 0.0F)
            {
                pathpoint = this.createPoint(x, y, z);
                pathpoint.type = pathnodetype;
                pathpoint.distance = Math.max(pathpoint.distance, f);
            }

            // A WALKABLE cell ends the search here, giving null when its override is negative.
            if (pathnodetype == AttributeType.WALKABLE)
            {
                return pathpoint;
            }
            else
            {

                // An unusable cell that is not a fence or trapdoor is tried again one block up,
                // spending one unit of stepHeight for each level.
                if (pathpoint == null && stepHeight > 0 && pathnodetype != AttributeType.FENCE && pathnodetype != AttributeType.TRAPDOOR)
                {
                    pathpoint = this.findJumpNode(x, y + 1, z, stepHeight - 1, currentFloorY, facing);

                    // For mobs narrower than one block, a step-up is refused if the mob's box
                    // collides with any block. The box is centred one cell back against facing and
                    // stretched upward by the obstacle's collision height minus 0.002.
                    if (pathpoint != null && (pathpoint.type == AttributeType.OPEN || pathpoint.type == AttributeType.WALKABLE) && this.entity.width < 1.0F)
                    {
                        double d2 = (double)(x - facing.getXOffset()) + 0.5D;
                        double d3 = (double)(z - facing.getZOffset()) + 0.5D;
                        AxisAlignedBox axisalignedbb = new AxisAlignedBox(d2 - d1, (double)y + 0.001D, d3 - d1, d2 + d1, (double)((float)y + this.entity.height), d3 + d1);
                        AxisAlignedBox axisalignedbb1 = this.world.getBlockState(blockpos).getCollisionBoundingBox(this.world, blockpos);
                        AxisAlignedBox axisalignedbb2 = axisalignedbb.expand(0.0D, axisalignedbb1.maxY - 0.002D, 0.0D);

                        if (this.entity.world.collidesWithAnyBlock(axisalignedbb2))
                        {
                            pathpoint = null;
                        }
                    }
                }
                // An OPEN cell has no floor. It is rejected if the mob's box at that cell hits a
                // block; otherwise the search drops downward.
                if (pathnodetype == AttributeType.OPEN)
                {
                    AxisAlignedBox axisalignedbb3 = new AxisAlignedBox((double)x - d1 + 0.5D, (double)y + 0.001D, (double)z - d1 + 0.5D, (double)x + d1 + 0.5D, (double)((float)y + this.entity.height), (double)z + d1 + 0.5D);

                    if (this.entity.world.collidesWithAnyBlock(axisalignedbb3))
                    {
                        return null;
                    }

                    // A mob at least one block wide can stand on an OPEN cell whose cell below is
                    // BLOCKED. It is treated as WALKABLE without dropping.
                    if (this.entity.width >= 1.0F)
                    {
                        AttributeType pathnodetype1 = this.getPathType(this.entity, x, y - 1, z);

                        if (pathnodetype1 == AttributeType.BLOCKED)
                        {
                            pathpoint = this.createPoint(x, y, z);
                            pathpoint.type = AttributeType.WALKABLE;
                            pathpoint.distance = Math.max(pathpoint.distance, f);
                            return pathpoint;
                        }
                    }

                    // Drops one level at a time while the type stays OPEN, and i counts the drops.
                    // With a max fall height of 3, three drops are allowed and the fourth returns
                    // null. The first usable cell that is not OPEN becomes the point, and a
                    // negative override returns null. If y reaches 0 while still OPEN, the earlier
                    // pathpoint is returned.
                    int i = 0;

                    while (y > 0 && pathnodetype == AttributeType.OPEN)
                    {
                        --y;

                        if (i++ >= this.entity.getMaxFallHeight())
                        {
                            return null;
                        }

                        pathnodetype = this.getPathType(this.entity, x, y, z);
                        f = this.entity.getAttributeOverride(pathnodetype);

                        if (pathnodetype != AttributeType.OPEN && f >= 0.0F)
                        {
                            pathpoint = this.createPoint(x, y, z);
                            pathpoint.type = pathnodetype;
                            pathpoint.distance = Math.max(pathpoint.distance, f);
                            break;
                        }

                        if (f < 0.0F)
                        {
                            return null;
                        }
                    }
                }

                return pathpoint;
            }
        }
    }

    @Override
    public AttributeType evaluatePathType(BlockAccess worldIn, int x, int y, int z, MobEntity entityIn, int xSize, int ySize, int zSize, boolean canBreakDoorsIn, boolean canEnterDoorsIn) {
        // Classifies an xSize by ySize by zSize box whose lowest corner is at (x,y,z). blockpos is
        // the mob's own block, which is used for the rail check.
        EnumSet<AttributeType> enumset = EnumSet.noneOf(AttributeType.class);
        AttributeType pathnodetype = AttributeType.BLOCKED;
        double d0 = (double)entityIn.width / 2.0D;
        BlockPos blockpos = new BlockPos(entityIn);

        // Returns the corner cell's type and adds every cell's type to enumset.
        pathnodetype = collectPathTypes(worldIn, x, y, z, xSize, ySize, zSize, canBreakDoorsIn, canEnterDoorsIn, enumset, pathnodetype, blockpos);

        // A FENCE anywhere in the box wins over every other type.
        if (enumset.contains(AttributeType.FENCE))
        {
            return AttributeType.FENCE;
        }
        else
        {
            AttributeType pathnodetype1 = AttributeType.BLOCKED;

            // The first type with a negative override is returned at once. Otherwise the type with
            // the highest override wins. EnumSet iterates in declaration order, so because of the
            // >= test, the later type wins a tie.
            for (AttributeType pathnodetype2 : enumset)
            {
                if (entityIn.getAttributeOverride(pathnodetype2) < 0.0F)
                {
                    return pathnodetype2;
                }

                if (entityIn.getAttributeOverride(pathnodetype2) >= entityIn.getAttributeOverride(pathnodetype1))
                {
                    pathnodetype1 = pathnodetype2;
                }
            }

            // An OPEN corner is reported as OPEN when the best override is exactly 0. For example,
            // an OPEN corner with WALKABLE cells whose override is 0 gives OPEN.
            return pathnodetype == AttributeType.OPEN && entityIn.getAttributeOverride(pathnodetype1) == 0.0F ? AttributeType.OPEN : pathnodetype1;
        }
    }

    /**
     * Applies the mob's abilities to each cell. A closed wooden door becomes WALKABLE only if both
     * breaking and entering are allowed, and an open door becomes BLOCKED if entering is not
     * allowed. A rail counts as FENCE unless the block at pos, or the one below it, is a rail. The
     * cell at offset (0,0,0) sets the returned type; if any size is 0, the loops never run and
     * type comes back unchanged.
     */
    public AttributeType collectPathTypes(BlockAccess worldIn, int x, int y, int z, int xSize, int ySize, int zSize, boolean canBreakDoorsIn, boolean canEnterDoorsIn, EnumSet<AttributeType> types, AttributeType type, BlockPos pos)
    {
        for (int i = 0; i < xSize; ++i)
        {
            for (int j = 0; j < ySize; ++j)
            {
                for (int k = 0; k < zSize; ++k)
                {
                    int l = i + x;
                    int i1 = j + y;
                    int j1 = k + z;
                    AttributeType pathnodetype = this.getNodeType(worldIn, l, i1, j1);

                    if (pathnodetype == AttributeType.DOOR_WOOD_CLOSED && canBreakDoorsIn && canEnterDoorsIn)
                    {
                        pathnodetype = AttributeType.WALKABLE;
                    }

                    if (pathnodetype == AttributeType.DOOR_OPEN && !canEnterDoorsIn)
                    {
                        pathnodetype = AttributeType.BLOCKED;
                    }

                    if (pathnodetype == AttributeType.RAIL && !(worldIn.getBlockState(pos).getBlock() instanceof RailBase) && !(worldIn.getBlockState(pos.down()).getBlock() instanceof RailBase))
                    {
                        pathnodetype = AttributeType.FENCE;
                    }

                    if (i == 0 && j == 0 && k == 0)
                    {
                        type = pathnodetype;
                    }

                    types.add(pathnodetype);
                }
            }
        }
        return type;
    }

    private AttributeType getPathTypeFor(MobEntity entity, BlockPos pos) {
        return this.getPathType(entity, pos.getX(), pos.getY(), pos.getZ());
    }

    /**
     * Uses this evaluator's world, size fields and door abilities, so each cell query made in this
     * class goes through evaluatePathType.
     */
    private AttributeType getPathType(MobEntity entityIn, int x, int y, int z) {
        return this.evaluatePathType(this.world, x, y, z, entityIn, this.xSize, this.ySize, this.zSize, this.canOpenDoors(), this.canEnterDoors());
    }

    @Override
    public AttributeType getNodeType(BlockAccess world, int x, int y, int z) {
        AttributeType pathnodetype = this.getBlockPathType(world, x, y, z);

        // An OPEN cell takes its meaning from the block below it. Over anything other than
        // WALKABLE, OPEN, WATER or LAVA it becomes WALKABLE, and otherwise it stays OPEN. Fire or
        // magma below turns it into DAMAGE_FIRE, and cactus below turns it into DAMAGE_CACTUS. At
        // y=0 the block below is not checked.
        if (pathnodetype == AttributeType.OPEN && y >= 1)
        {
            Block block = world.getBlockState(new BlockPos(x, y - 1, z)).getBlock();
            AttributeType pathnodetype1 = this.getBlockPathType(world, x, y - 1, z);
            pathnodetype = pathnodetype1 != AttributeType.WALKABLE && pathnodetype1 != AttributeType.OPEN && pathnodetype1 != AttributeType.WATER && pathnodetype1 != AttributeType.LAVA ? AttributeType.WALKABLE : AttributeType.OPEN;

            if (pathnodetype1 == AttributeType.DAMAGE_FIRE || block == Blocks.MAGMA)
            {
                pathnodetype = AttributeType.DAMAGE_FIRE;
            }

            if (pathnodetype1 == AttributeType.DAMAGE_CACTUS)
            {
                pathnodetype = AttributeType.DAMAGE_CACTUS;
            }
        }

        // A WALKABLE result is then checked against its eight horizontal neighbours.
        pathnodetype = checkNeighborDanger(world, x, y, z, pathnodetype);
        return pathnodetype;
    }

    public AttributeType checkNeighborDanger(BlockAccess world, int x, int y, int z, AttributeType type) {
        // The pooled position taken here is released before the method returns.
        PooledMutableBlockPos blockpos$pooledmutableblockpos = PooledMutableBlockPos.retain();

        // Only WALKABLE is changed. The ring is scanned by x and then by z, and the last cactus or
        // fire found sets DANGER_CACTUS or DANGER_FIRE, replacing any earlier hit.
        if (type == AttributeType.WALKABLE)
        {
            for (int i = -1; i <= 1; ++i)
            {
                for (int j = -1; j <= 1; ++j)
                {
                    if (i != 0 || j != 0)
                    {
                        Block block = world.getBlockState(blockpos$pooledmutableblockpos.setPos(i + x, y, j + z)).getBlock();

                        if (block == Blocks.CACTUS)
                        {
                            type = AttributeType.DANGER_CACTUS;
                        }
                        else if (block == Blocks.FIRE)
                        {
                            type = AttributeType.DANGER_FIRE;
                        }
                    }
                }
            }
        }

        blockpos$pooledmutableblockpos.release();
        return type;
    }

    protected AttributeType getBlockPathType(BlockAccess world, int x, int y, int z) {
        BlockPos blockpos = new BlockPos(x, y, z);
        BlockState iblockstate = world.getBlockState(blockpos);
        Block block = iblockstate.getBlock();
        BlockProperties material = iblockstate.getMaterialInfo();

        // The order of checks decides the result. Air is OPEN, and trapdoors and lily pads become
        // TRAPDOOR before anything else is checked. Then come fire, cactus, closed wooden doors,
        // closed iron doors, open doors and rails.
        if (material == BlockProperties.AIR)
        {
            return AttributeType.OPEN;
        }
        else if (block != Blocks.TRAPDOOR && block != Blocks.IRON_TRAPDOOR && block != Blocks.LILY_PAD)
        {
            if (block == Blocks.FIRE)
            {
                return AttributeType.DAMAGE_FIRE;
            }
            else if (block == Blocks.CACTUS)
            {
                return AttributeType.DAMAGE_CACTUS;
            }
            else if (block instanceof DoorBlock && material == BlockProperties.WOOD && !iblockstate.getValue(DoorBlock.OPEN))
            {
                return AttributeType.DOOR_WOOD_CLOSED;
            }
            else if (block instanceof DoorBlock && material == BlockProperties.IRON && !iblockstate.getValue(DoorBlock.OPEN))
            {
                return AttributeType.DOOR_IRON_CLOSED;
            }
            else if (block instanceof DoorBlock && iblockstate.getValue(DoorBlock.OPEN))
            {
                return AttributeType.DOOR_OPEN;
            }
            else if (block instanceof RailBase)
            {
                return AttributeType.RAIL;
            }
            else if (!(block instanceof FenceBlock) && !(block instanceof WallBlock) && (!(block instanceof FenceGateBlock) || iblockstate.getValue(FenceGateBlock.OPEN)))
            {
                if (material == BlockProperties.WATER)
                {
                    return AttributeType.WATER;
                }
                else if (material == BlockProperties.LAVA)
                {
                    return AttributeType.LAVA;
                }
                else
                {
                    // Any other block is OPEN if it is passable and BLOCKED if not.
                    return block.isPassable(world, blockpos) ? AttributeType.OPEN : AttributeType.BLOCKED;
                }
            }
            else {
                return AttributeType.FENCE;
            }
        }
        else
        {
            return AttributeType.TRAPDOOR;
        }
    }
}
