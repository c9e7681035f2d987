/*
 * Builds a stack of shrinking filled discs of DISC_BLOCK, one layer per pass, starting at the
 * given position and stepping down. It always returns true.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class DiscFeature extends WorldFeature
{
	@Override
	public boolean generate(World worldIn, Random random, BlockPos position)
    {
        float f = (float)(random.nextInt(3) + 4);

        for (int j = 0; f > 0.5F; --j)
        {
            for (int k = MathHelper.floor(-f); k <= MathHelper.ceil(f); ++k)
            {
                for (int l = MathHelper.floor(-f); l <= MathHelper.ceil(f); ++l)
                {
                    // Fills each offset within radius f+1. With f = 4, (3,4) passes because 25 ≤
                    // 25, but (4,4) fails.
                    if (k * k + l * l <= (f + 1.0F) * (f + 1.0F))
                    {
                        placeBlockWithFlags(worldIn, position.addInt(k, j, l), Blocks.DISC_BLOCK.getDefaultState());
                    }
                }
            }

            // The radius shrinks by 0.5 or 1.5 per layer, so the loop ends once f is 0.5 or less.
            f = (float)((double)f - ((double)random.nextInt(2) + 0.5D));
        }

        return true;
    }
}
