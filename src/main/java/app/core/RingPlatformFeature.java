/*
 * Within the 16 by 16 area starting at pos, sets each position inside a 33 by 33 square centred on
 * the world spawn point, one block below spawn height, to a platform floor block, with a center
 * block directly below spawn.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class RingPlatformFeature extends BiomeDecorator {

    @Override
    public void decorate(World world, Random random, Biome biome, BlockPos pos) {
        BlockPos enderDragonLocation = world.getSpawnPoint();
        // Radius 16 makes the square run from spawn minus 16 to spawn plus 16, so spawn x 0 covers
        // -16 to 16.
        int radius = 16;
        BlockPos start = new BlockPos(enderDragonLocation.getX() - radius, enderDragonLocation.getY() - 1, enderDragonLocation.getZ() - radius);
        BlockPos end = new BlockPos(enderDragonLocation.getX() + radius, enderDragonLocation.getY() - 1, enderDragonLocation.getZ() + radius);

        MutableBlockPos mutablePos = new MutableBlockPos(start);
        // The outer variable x walks Z coordinates and z walks X coordinates; setPos puts them
        // back in X, Y, Z order.
        for(int x = pos.getZ(); x < pos.getZ() + 16; x++) {
            for(int z = pos.getX(); z < pos.getX() + 16; z++) {
                if(x >= start.getZ() && x <= end.getZ() && z >= start.getX() && z <= end.getX()) {
                    // Y comes from the position built from start, which is spawn height minus 1.
                    mutablePos.setPos(z, mutablePos.getY(), x);
                    if(enderDragonLocation.getX() == z && enderDragonLocation.getZ() == x) {
                        world.setBlockState(mutablePos, Blocks.PLATFORM_CENTER.getDefaultState(), 2);
                    } else {
                        world.setBlockState(mutablePos, Blocks.PLATFORM_FLOOR.getDefaultState(), 2);
                    }
                }
            }
        }
    }

}
