package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class TeleportBlock extends Block {
	/**
	 * The box is inset 1/16 on each horizontal side, from 0.0625 to 0.9375, and spans the full
	 * block height.
	 */
	protected static final AxisAlignedBox SHAPE = new AxisAlignedBox(0.0625D, 0.0D, 0.0625D, 0.9375D, 1.0D, 0.9375D);

	public TeleportBlock() {
		super(BlockProperties.DRAGON_EGG, MapColor.BLACK);
	}

	@Override
	public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos) {
		return SHAPE;
	}

	/**
	 * Called after the block is set in the Chunk data, but before the Tile Entity
	 * is set
	 */
	@Override
	public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
		// The fall check runs tickRate ticks after placement rather than at once.
		worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
	}

	/**
	 * Called when a neighboring block was changed and marks that this state should
	 * perform any checks during a neighbor change. Cases may include when redstone
	 * power is updated, cactus blocks popping off due to a neighboring solid block,
	 * etc.
	 */
	@Override
	public void neighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
		// A neighbour change can free the space below, so the fall check is scheduled again.
		worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
	}

	@Override
	public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
		this.tryTeleport(worldIn, pos);
	}

	/**
	 * Lets the block fall while the space below it is free.
	 */
	private void tryTeleport(World worldIn, BlockPos pos) {
		// The block falls only when the block below can be fallen through and y is not negative.
		if (FallingBlock.canFallThrough(worldIn.getBlockState(pos.down())) && pos.getY() >= 0) {
			int i = 32;
			// A falling entity, centred at x+0.5 and z+0.5, is used only when no generation is
			// running and the area 32 blocks around is loaded. Otherwise the block is moved down
			// at once, with no entity.
			if (!FallingBlock.generating
					&& worldIn.isAreaLoaded(pos.addInt(-32, -32, -32), pos.addInt(32, 32, 32))) {
				worldIn.spawnEntity(
						new FallingBlockEntity(worldIn, (double) ((float) pos.getX() + 0.5F), (double) pos.getY(),
								(double) ((float) pos.getZ() + 0.5F), this.getDefaultState()));
			} else {
				worldIn.setBlockToAir(pos);
				BlockPos blockpos;
				// The walk stops at the first position that cannot be fallen through, or at y 0.
				for (blockpos = pos; FallingBlock
						.canFallThrough(worldIn.getBlockState(blockpos)) && blockpos.getY() > 0; blockpos = blockpos
								.down()) {
					;
				}

				// Nothing is placed when the walk reaches y 0.
				if (blockpos.getY() > 0) {
					worldIn.setBlockState(blockpos, this.getDefaultState(), 2);
				}
			}
		}
	}

	/**
	 * Called when the block is right clicked by a player.
	 */
	@Override
	public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, AbstractPlayer playerIn,
			Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
		this.tryLinkPortal(worldIn, pos);
		return true;
	}

	@Override
	public void onEntityCollision(World worldIn, BlockPos pos, AbstractPlayer entityIn) {
		this.tryLinkPortal(worldIn, pos);
	}

	/**
	 * Moves this block to a random free spot nearby; on the client only portal
	 * particles are shown along the way.
	 */
	private void tryLinkPortal(World worldIn, BlockPos pos) {
		BlockState iblockstate = worldIn.getBlockState(pos);

		// The method acts only while the block at pos is still this block.
		if (iblockstate.getBlock() == this) {
			// There are at most 1000 random tries. When none of them lands on air, nothing
			// happens.
			for (int i = 0; i < 1000; ++i) {
				// Each offset is the difference of two draws: x and z fall in -15..15, and y falls
				// in -7..7.
				BlockPos blockpos = pos.addInt(worldIn.rand.nextInt(16) - worldIn.rand.nextInt(16),
						worldIn.rand.nextInt(8) - worldIn.rand.nextInt(8),
						worldIn.rand.nextInt(16) - worldIn.rand.nextInt(16));

				if (worldIn.getBlockState(blockpos).getBlock().material == BlockProperties.AIR) {
					if (worldIn.isRemote) {
						// On the client, 128 particles are spread along the line between the new
						// and old spots. d0 sets how far along each particle sits.
						for (int j = 0; j < 128; ++j) {
							double d0 = worldIn.rand.nextDouble();
							float f = (worldIn.rand.nextFloat() - 0.5F) * 0.2F;
							float f1 = (worldIn.rand.nextFloat() - 0.5F) * 0.2F;
							float f2 = (worldIn.rand.nextFloat() - 0.5F) * 0.2F;
							double d1 = (double) blockpos.getX()
									+ (double) ((float) (pos.getX() - blockpos.getX()) * d0)
									+ (worldIn.rand.nextDouble() - 0.5D) * 1.0D + 0.5D;
							double d2 = (double) blockpos.getY()
									+ (double) ((float) (pos.getY() - blockpos.getY()) * d0) + worldIn.rand.nextDouble()
									- 0.5D;
							double d3 = (double) blockpos.getZ()
									+ (double) ((float) (pos.getZ() - blockpos.getZ()) * d0)
									+ (worldIn.rand.nextDouble() - 0.5D) * 1.0D + 0.5D;
							worldIn.spawnParticle(EnumParticleTypes.PORTAL, d1, d2, d3, (double) f, (double) f1,
									(double) f2);
						}
					} else {
						worldIn.setBlockState(blockpos, iblockstate, 2);
						worldIn.setBlockToAir(pos);
					}

					// The loop ends after the first air spot on both client and server.
					break;
				}
			}
		}
	}

	/**
	 * How many world ticks before ticking
	 */
	@Override
	public int tickRate(World worldIn) {
		// Scheduled updates fire 5 ticks after placement or a neighbour change.
		return 5;
	}

	/**
	 * Used to determine ambient occlusion and culling when rebuilding chunks for
	 * render
	 */
	@Override
	public boolean isFullCube(BlockState state) {
		// The shape is inset, so the block does not fill the cube.
		return false;
	}

	@Override
	public boolean isOpaqueCube(BlockState state) {
		return false;
	}

	@Override
	public boolean isSideSolid(BlockState state, BlockAccess world, BlockPos pos, Direction side) {
		return true;
	}

	@Override
	public FaceShape getFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face) {
		return FaceShape.UNDEFINED;
	}
}
