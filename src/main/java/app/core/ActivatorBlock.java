/*
 * Used on a fence block, this item moves every mob near that fence that is leashed to the using
 * player onto a leash knot at the fence, reusing an existing knot or creating one.
 */
package app.core;

import net.minecraft.world.World;

public class ActivatorBlock extends Item {

    public ActivatorBlock() {
        this.setToolClass(CreativeTabs.TOOLS);
    }

    @Override
    public ActionResultType onItemUse(final AbstractPlayer player, final World world, final BlockPos pos, final Hand hand, final Direction facing, final float hitX, final float hitY, final float hitZ) {
        final Block blockState = world.getBlockState(pos).getBlock();
        // Only fences are handled, and only the side where world.isRemote is false does the
        // reattaching, though both sides return SUCCESS; any other block yields PASS.
        if (blockState instanceof FenceBlock) {
            if (!world.isRemote) {
                activateNearby(player, world, pos);
            }
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.PASS;
    }

    public static boolean activateNearby(final AbstractPlayer player, final World world, final BlockPos pos) {
        LeashKnot leashKnot = LeashKnot.find(world, pos);
        boolean attached = false;
        double radius = 7.0D;
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();
        // The box spans the block's integer corner plus or minus 7 on each axis: pos (10, 64, 10)
        // covers 3 to 17 in x and z and 57 to 71 in y.
        for (final MobEntity mob : world.getEntitiesWithinAABB(MobEntity.class, new AxisAlignedBox(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius))) {
            if (mob.isLeashed() && mob.getLeashHolder() == player) {
                // The knot is made lazily, so no knot appears when no mob matches; the return
                // value is true once at least one mob was moved.
                if (leashKnot == null) {
                    leashKnot = LeashKnot.create(world, pos);
                }
                mob.setLeashHolder(leashKnot, true);
                attached = true;
            }
        }
        return attached;
    }
}
