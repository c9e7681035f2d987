/*
 * Block that takes a snowy flag from the block above and, on random server ticks, either decays
 * into plain dirt under dim, opaque cover or spreads onto nearby plain dirt in bright light. The
 * flag is worked out each time the state is read in getActualState and is never stored in
 * metadata. Breaking the block yields the same drop as plain dirt.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class BlockGrass extends Block {
	public static final BooleanProperty SNOWY = BooleanProperty.create("snowy");

	protected BlockGrass() {
		super(BlockProperties.GRASS, MapColor.PURPLE);
		this.setDefaultState(BlockDefaults.getDefaultState().withValue(SNOWY, false));
		// Random ticking is what drives the decay and spreading in updateTick.
		this.setTickRandomly(true);
		this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}

	@Override
	public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos) {
		Block above = worldIn.getBlockState(pos.up()).getBlock();
		// This is recomputed on every read because getMetaFromState keeps nothing.
		return state.withValue(SNOWY, above == Blocks.SNOW || above == Blocks.SNOW_LAYER);
	}

	@Override
	public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
		if (!worldIn.isRemote) {
			// Decay needs both conditions: light above below 4 and a block above with opacity over
			// 2.
			if (worldIn.getLightLevel(pos.up()) < 4 && worldIn.getBlockState(pos.up()).getLightOpacity() > 2) {
				worldIn.setBlockState(pos, Blocks.DIRT.getDefaultState().withValue(DirtBlock.VARIANT, DirtVariant.DIRT));
			} else {
				if (worldIn.getLightLevel(pos.up()) >= 9) {
					for (int i = 0; i < 4; ++i) {
						// The offsets run -1..1 on x and z and -3..1 on y, so grass spreads mostly
						// level or downward, and each of the four tries picks its own target.
						BlockPos target = pos.addInt(rand.nextInt(3) - 1, rand.nextInt(5) - 3, rand.nextInt(3) - 1);
						BlockState targetState = worldIn.getBlockState(target);
						BlockState aboveTarget = worldIn.getBlockState(target.up());

						// Only plain dirt converts, and only where the space above it has light of
						// at least 4 and opacity of at most 2.
						if (targetState.getBlock() == Blocks.DIRT
								&& targetState.get(DirtBlock.VARIANT) == DirtVariant.DIRT
								&& worldIn.getLightLevel(target.up()) >= 4 && aboveTarget.getLightOpacity() <= 2) {
							worldIn.setBlockState(target, this.getDefaultState());
						}
					}
				}
			}
		}
	}

	@Override
	public void randomDisplayTick(BlockState state, World worldIn, BlockPos pos, Random rand) {
		super.randomDisplayTick(state, worldIn, pos, rand);

		// One display tick in ten spawns a particle at a random point over the block, 0.1 above
		// its top face.
		if (rand.nextInt(10) == 0) {
			worldIn.addParticle(EnumParticleTypes.TOWN_AURA, pos.getX() + rand.nextFloat(), pos.getY() + 1.1F,
					pos.getZ() + rand.nextFloat(), 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	public Item getItemDropped(BlockState state, Random rand, int fortune) {
		return Blocks.DIRT.getItemDropped(Blocks.DIRT.getDefaultState().withValue(DirtBlock.VARIANT, DirtVariant.DIRT),
				rand, fortune);
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return 0;
	}

	@Override
	protected StateContainer createBlockState() {
		return new StateContainer(this, SNOWY);
	}
}
