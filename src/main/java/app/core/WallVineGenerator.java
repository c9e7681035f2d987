package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class WallVineGenerator extends WorldFeature {
    @Override
    public boolean generate(World world, Random rand, BlockPos position) {
        for(; position.getY() < 128; position = position.up()) {
            if(world.isAirBlock(position)) {
                for(Direction facing : FacingPlane.HORIZONTAL.getFacings()) {
                    if(Blocks.VINE.canPlaceBlockOnSide(world, position, facing)) {
                        BlockState blockstate = Blocks.VINE.getDefaultState().withValue(VineBlock2.NORTH, facing == Direction.NORTH).withValue(VineBlock2.EAST, facing == Direction.EAST).withValue(VineBlock2.SOUTH, facing == Direction.SOUTH).withValue(VineBlock2.WEST, facing == Direction.WEST);
                        world.setBlockState(position, blockstate, 2);
                        break;
                    }
                }
            }
            else
            {
                position = position.addInt(rand.nextInt(4) - rand.nextInt(4), 0, rand.nextInt(4) - rand.nextInt(4));
            }
        }

        return true;
    }
}
