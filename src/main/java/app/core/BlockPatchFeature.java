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
        if (worldIn.getBlockState(position.up()).getBlock() != Blocks.NETHERRACK)
        {
            return false;
        }
        else if (worldIn.getBlockState(position).getMaterialInfo() != Material.AIR && worldIn.getBlockState(position).getBlock() != Blocks.NETHERRACK)
        {
            return false;
        }
        else
        {
            // Counts netherrack among the five neighbours other than up. The next loop counts air
            // among the same five.
            int i = 0;

            if (worldIn.getBlockState(position.west()).getBlock() == Blocks.NETHERRACK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.east()).getBlock() == Blocks.NETHERRACK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.north()).getBlock() == Blocks.NETHERRACK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.south()).getBlock() == Blocks.NETHERRACK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.down()).getBlock() == Blocks.NETHERRACK)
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
