package app.core;

import java.util.Random;

import net.minecraft.world.World;

/**
 * Places the block only where the space above is netherrack and the spot itself is air or netherrack.
 */
public class BlockPatchFeature extends WorldFeature
{
    private final Block block;
    private final boolean strict;

    public BlockPatchFeature(Block blockIn, boolean strictMode)
    {
        this.block = blockIn;
        this.strict = strictMode;
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos position)
    {
        if (worldIn.getBlockState(position.up()).getMaterial() != Blocks.NETHERRACK)
        {
            return false;
        }
        else if (worldIn.getBlockState(position).getMaterialInfo() != Material.AIR && worldIn.getBlockState(position).getMaterial() != Blocks.NETHERRACK)
        {
            return false;
        }
        else
        {
            // Counts netherrack among the five neighbours other than up. The next loop counts air
            // among the same five.
            int i = 0;

            if (worldIn.getBlockState(position.west()).getMaterial() == Blocks.NETHERRACK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.east()).getMaterial() == Blocks.NETHERRACK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.north()).getMaterial() == Blocks.NETHERRACK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.south()).getMaterial() == Blocks.NETHERRACK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.down()).getMaterial() == Blocks.NETHERRACK)
            {
                ++i;
            }

            int j = 0;

            if (worldIn.isAirBlock(position.west()))
            {
                ++j;
            }

            if (worldIn.isAirBlock(position.east()))
            {
                ++j;
            }

            if (worldIn.isAirBlock(position.north()))
            {
                ++j;
            }

            if (worldIn.isAirBlock(position.south()))
            {
                ++j;
            }

            if (worldIn.isAirBlock(position.down()))
            {
                ++j;
            }

            // && binds tighter than ||. Full enclosure (5) is always accepted, and non-strict mode
            // also accepts 4 netherrack with 1 air.
            if (!this.strict && i == 4 && j == 1 || i == 5)
            {
                BlockState iblockstate = this.block.getDefaultState();
                worldIn.setBlockState(position, iblockstate, 2);
                worldIn.onBlockPlaced(position, iblockstate, rand);
            }

            // Returns true once the first checks pass, even when nothing was placed.
            return true;
        }
    }
}
