/*
 * Tries ten random spots around the position and places the scatter block's default state wherever
 * the spot is air and placement is allowed; it reports true every time.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class ScatterPatchFeature extends WorldFeature {

	@Override
	public boolean generate(World worldIn, Random rand, BlockPos position) {
		for(int i = 0; i < 10; i++) {
	         // The difference of two nextInt(8) draws spans -7..7 and clusters near the center; Y
	         // spans -3..3.
	         int x = position.getX() + rand.nextInt(8) - rand.nextInt(8);
	         int y = position.getY() + rand.nextInt(4) - rand.nextInt(4);
	         int z = position.getZ() + rand.nextInt(8) - rand.nextInt(8);
	         if (worldIn.isAirBlock(new BlockPos(x, y, z)) && Blocks.scatterBlock.canPlaceBlockAt(worldIn, new BlockPos(x, y, z))) {
	            worldIn.setBlockState(new BlockPos(x, y, z), Blocks.scatterBlock.getDefaultState(), 2);
	         }
	      }
		return true;
	}

}
