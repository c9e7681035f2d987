/*
 * Lets an Enderman that is carrying a block state put it down at a random nearby spot, but only
 * while the "mobGriefing" game rule is on. shouldExecute checks that a block is carried and the
 * rule is on, then rolls a small random chance. updateTask picks a target cell and asks
 * canPlaceBlock whether it fits. The carried state is cleared only after the block has been
 * placed.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class BlockPlacingGoal extends Goal {
    private final Enderman entity;

    public BlockPlacingGoal(Enderman entity) {
        this.entity = entity;
    }

    @Override
    public boolean shouldExecute() {
        if (this.entity.getCarried() == null) {
            return false;
        } else if (!this.entity.world.getGameRules().getBoolean("mobGriefing")) {
            return false;
        } else {
            // Succeeds with one chance in 2000 on each check, so placement stays rare even while
            // every other condition holds.
            return this.entity.getRandom().nextInt(2000) == 0;
        }
    }

    @Override
    public void updateTask() {
        Random random = this.entity.getRandom();
        World world = this.entity.world;
        // Each horizontal axis is offset by a value in [-1, 1) and then floored; for example, posX
        // 10.3 with a random value of 0.5 gives 10.3 - 1 + 1.0 = 10.3, which floors to 10. The y
        // axis only goes upward, in [posY, posY + 2).
        int x = MathHelper.floorDouble(this.entity.posX - 1.0 + random.nextDouble() * 2.0D);
        int y = MathHelper.floorDouble(this.entity.posY + random.nextDouble() * 2.0D);
        int z = MathHelper.floorDouble(this.entity.posZ - 1.0 + random.nextDouble() * 2.0D);
        BlockPos pos = new BlockPos(x, y, z);
        BlockState state = world.getBlockState(pos);
        BlockState below = world.getBlockState(pos.down());
        BlockState carried = this.entity.getCarried();
        // Reads the carried state again instead of relying on the earlier check in shouldExecute.
        if (carried != null) {
            if (this.canPlaceBlock(world, pos, carried.getBlock(), state, below)) {
                world.setBlockState(pos, carried, 3);
                // Clearing the state after placing it stops the same block from being put down a
                // second time.
                this.entity.setCarried((BlockState) null);
            }
        }
    }

    /**
     * Placement needs all four of these: the block's own placement rule allows the spot, the
     * target cell is air, the cell below is not air, and the cell below is an opaque cube.
     */
    private boolean canPlaceBlock(World world, BlockPos pos, Block block, BlockState state, BlockState below) {
        if (!block.canPlaceBlockAt(world, pos)) {
            return false;
        } else if (state.getMaterialInfo() != BlockProperties.AIR) {
            return false;
        } else if (below.getMaterialInfo() == BlockProperties.AIR) {
            return false;
        } else {
            return below.isOpaqueCube();
        }
    }
}
