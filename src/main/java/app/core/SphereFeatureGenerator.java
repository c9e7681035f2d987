/*
 * Carves a round area of radius 3.5 around a position. One block below is a floor: pillar blocks
 * out to radius 2.5, base blocks beyond that. The position's own level gets a pillar ring, and
 * blocks up to 32 above become air. Inside the ring at that level, hollow true places fillBlock
 * and false places air. A four-block pillar column with torches on its horizontal sides is placed
 * last.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class SphereFeatureGenerator extends WorldFeature
{
    public static final BlockPos SPAWN_CENTER = BlockPos.ZERO;
    /**
     * Rounds SPAWN_CENTER minus 4 down to a multiple of 16 on X and Z: from BlockPos.ZERO, -4 &
     * ~0xF gives -16, so the result is (-16, 0, -16).
     */
    public static final BlockPos ALIGNED_CENTER = new BlockPos((SPAWN_CENTER.getX() - 4) & ~0xF, 0, (SPAWN_CENTER.getZ() - 4) & ~0xF);
    private final boolean hollow;

    public SphereFeatureGenerator(boolean hollow)
    {
        this.hollow = hollow;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos position)
    {
        // shape the round area around the position, from one block below up to 32 above
        for(MutableBlockPos pos : BlockPos.getAllInBoxMutable(new BlockPos(position.getX() - 4, position.getY() - 1, position.getZ() - 4), new BlockPos(position.getX() + 4, position.getY() + 32, position.getZ() + 4)))
        {
            // Distance uses the scanned block's own Y, so it is horizontal and every layer gets
            // the same circle; dx 3, dz 2 gives about 3.61, outside 3.5, so that block is left
            // untouched.
            double distance = pos.getDistance(position.getX(), pos.getY(), position.getZ());

            if(distance <= 3.5)
            {
                if(pos.getY() < position.getY())
                {
                    if(distance <= 2.5)
                    {
                        placeBlockWithFlags(world, pos, Blocks.pillarBlock.getDefaultState());
                    }
                    else if(pos.getY() < position.getY())
                    {
                        placeBlockWithFlags(world, pos, Blocks.baseBlock.getDefaultState());
                    }
                }
                else if(pos.getY() > position.getY())
                {
                    placeBlockWithFlags(world, pos, Blocks.air.getDefaultState());
                }
                else if(distance > 2.5)
                {
                    placeBlockWithFlags(world, pos, Blocks.pillarBlock.getDefaultState());
                }
                else if(hollow)
                {
                    placeBlockWithFlags(world, new BlockPos(pos), Blocks.fillBlock.getDefaultState());
                }
                else
                {
                    placeBlockWithFlags(world, new BlockPos(pos), Blocks.air.getDefaultState());
                }
            }
        }

        // central column with a torch on each horizontal side
        for(int y = 0; y < 4; y++)
        {
            placeBlockWithFlags(world, position.up(y), Blocks.pillarBlock.getDefaultState());
        }

        BlockPos beaconCore = position.up(2);

        for(Direction side : FacingPlane.HORIZONTAL)
        {
            // Torches sit at Y+2 right beside the column, inside the cleared circle, each with
            // FACING set to its side.
            placeBlockWithFlags(world, beaconCore.offset(side), Blocks.torch.getDefaultState().withProperty(TorchBlock.FACING, side));
        }

        return true;
    }
}
