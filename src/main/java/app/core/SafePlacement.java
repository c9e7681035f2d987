package app.core;

public class SafePlacement extends FollowOwnerGoal2
{
    public SafePlacement(TameableCreature entity, double speed, float minDist, float maxDist)
    {
        super(entity, speed, minDist, maxDist);
    }

    @Override
    protected boolean isTeleportFriendlyBlock(int x, int z, int y, int offsetX, int offsetZ)
    {
        BlockState iblockstate = this.world.getBlockState(new BlockPos(x + offsetX, y - 1, z + offsetZ));
        // The block below must be a full cube or leaves, and the feet and head positions above it
        // must both be air. Parameters are ordered x, z, y.
        return (iblockstate.isNormalCubeFullBlock() || iblockstate.getMaterialInfo() == Material.LEAVES) && this.world.isAirBlock(new BlockPos(x + offsetX, y, z + offsetZ)) && this.world.isAirBlock(new BlockPos(x + offsetX, y + 1, z + offsetZ));
    }
}
