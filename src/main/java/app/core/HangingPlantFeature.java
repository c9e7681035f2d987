/*
 * Scatters reed columns near water. Each of 20 tries picks an air block within three blocks
 * horizontally of position, and if the block below touches water on a side, it stacks 2 to 4 reeds
 * upward; it always reports success.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class HangingPlantFeature extends WorldFeature {

	@Override
	public boolean generate(World worldIn, Random rand, BlockPos position) {
		for (int i = 0; i < 20; ++i) {
			BlockPos blockpos = position.addInt(rand.nextInt(4) - rand.nextInt(4), 0,
				rand.nextInt(4) - rand.nextInt(4));
			if (worldIn.isAirBlock(blockpos)) {
				BlockPos blockpos1 = blockpos.down();
				if (worldIn.getBlockState(blockpos1.west()).getMaterialInfo() == Material.WATER ||
				    worldIn.getBlockState(blockpos1.east()).getMaterialInfo() == Material.WATER ||
				    worldIn.getBlockState(blockpos1.north()).getMaterialInfo() == Material.WATER ||
				    worldIn.getBlockState(blockpos1.south()).getMaterialInfo() == Material.WATER) {
					// The inner bound is 1 to 3, so nextInt gives 0 to 2 and the height is 2 to 4.
					int k = 2 + rand.nextInt(rand.nextInt(3) + 1);

					for (int l = 0; l < k; ++l) {
						if (Blocks.REEDS.canPlaceBlockAt(worldIn, blockpos)) {
							worldIn.setBlockState(blockpos.up(l), Blocks.REEDS.getDefaultState(), 2);
						}
					}
				}
			}
		}

		return true;
	}

}
