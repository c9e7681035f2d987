/*
 * Scatters plants around a centre position, making 64 tries and placing a plant only where it is
 * allowed and the block below is grass. It always returns true, even when nothing was placed.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class PlantPatchGenerator extends WorldFeature {
    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        for (int i = 0; i < 64; i++) {
            // Each offset is the difference of two draws. Horizontal offsets span −7..7 and
            // vertical offsets span −3..3, and values near zero are most likely, so plants cluster
            // at the centre.
            BlockPos offsetPos = pos.addInt(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
            if (Blocks.PLANT.canPlaceBlockAt(world, offsetPos) && world.getBlockState(offsetPos.down()).getBlock() == Blocks.GRASS) {
                world.setBlockState(offsetPos, Blocks.PLANT.getDefaultState(), 2);
            }
        }
        return true;
    }
}
