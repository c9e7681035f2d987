package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class BlockScatterFeature extends WorldFeature {
    @Override
    public boolean generate(World worldIn, Random rand, BlockPos origin) {
        for(int attempt = 0; attempt < 64; ++attempt) {
            // Offsets run -7..7 horizontally and -3..3 vertically, clustered toward origin. Only
            // air above netherrack is filled, and success is always reported.
            BlockPos pos = origin.addInt(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
            if (worldIn.isAirBlock(pos) && worldIn.getBlockState(pos.down()).getBlock() == Blocks.NETHERRACK) {
                worldIn.setBlockState(pos, Blocks.PATCH_BLOCK.getDefaultState(), 2);
            }
        }

        return true;
    }
}
