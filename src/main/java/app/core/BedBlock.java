/*
 * Implements a two-block bed: a FOOT state and a HEAD state one step along the facing direction.
 * The HEAD keeps the OCCUPIED flag in metadata and holds the colored block entity that supplies
 * drops and the picked item. A click on either half resolves to the head. It then either starts
 * sleep through the player or, where respawn is not allowed or the biome is Biomes.HELL, removes
 * both halves and explodes. In neighborChanged each half removes itself when its partner is gone,
 * and only the head yields a bed item; findRespawnPosition and isValidRespawnSpot search the bed's
 * surroundings for standing room.
 */
package app.core;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BedBlock extends AbstractDirectionalBlock implements BlockEntityFactory
{
	public static final PropertyEnum<BedPart> PART = PropertyEnum.of("part", BedPart.class);
	public static final BooleanProperty OCCUPIED = BooleanProperty.create("occupied");
	/**
	 * Full width and depth, 0.5625 (9/16) of a block tall; getShape returns it for both halves.
	 */
	protected static final AxisAlignedBox BOUNDING_BOX = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5625D, 1.0D);

	public BedBlock()
	{
		super(BlockProperties.CLOTH);
		// New states default to an unoccupied FOOT; OCCUPIED is only stored for the head, see
		// getMetaFromState.
		setDefaultState(BlockDefaults.getBaseState().withValue(PART, BedPart.FOOT).withValue(OCCUPIED, Boolean.valueOf(false)));
		// Marks the block as having a block entity, built by createBlockEntity.
		hasBlockEntity = true;
	}

	@Override
	public MapColor getMapColor(BlockState state, BlockAccess world, BlockPos pos)
	{
		// Only the foot looks up its block entity for a dye-based color; the head, and a foot
		// without a ColoredTileEntity, fall back to WOOL.
		if (state.getValue(PART) == BedPart.FOOT)
		{
			BlockEntity blockEntity = world.getTileEntity(pos);

			if (blockEntity instanceof ColoredTileEntity)
			{
				DyeColor color = ((ColoredTileEntity)blockEntity).getColor();
				return MapColor.fromDyeColor(color);
			}
		}

		return MapColor.WOOL;
	}

	@Override
	public boolean onBlockActivated(World world, BlockPos pos, BlockState state, AbstractPlayer player, Hand hand, Direction facing, float hitX, float hitY, float hitZ)
	{
		// When world.isRemote is set, the click is reported as handled and nothing else happens.
		if (world.isRemote)
		{
			return true;
		}
		else
		{
			// A click on the foot is redirected to the head, one step along facing; if that spot
			// no longer holds this bed, the click is consumed with no effect.
			if (state.getValue(PART) != BedPart.HEAD)
			{
				pos = pos.offset(state.getValue(facingProperty));
				state = world.getBlockState(pos);

				if (state.getBlock() != this)
				{
					return true;
				}
			}

			// Sleeping is only attempted where the provider allows respawn and the biome is not
			// Biomes.HELL; otherwise the else branch destroys the bed.
			if (world.provider.canRespawnHere() && world.getBiome(pos) != Biomes.HELL)
			{
				// An OCCUPIED head with no player found lying in it is treated as stale: the flag
				// is cleared before trying to sleep, so a leftover flag does not refuse every
				// later sleeper.
				if (state.getValue(OCCUPIED).booleanValue())
				{
					AbstractPlayer sleepingPlayer = this.findSleepingPlayer(world, pos);

					if (sleepingPlayer != null)
					{
						player.handleSystemMessage(new TranslatableText("tile.bed.occupied"), true);
						return true;
					}

					state = state.withValue(OCCUPIED, Boolean.valueOf(false));
					world.setBlockState(pos, state, 4);
				}

				// The head is marked occupied only on SleepStatus.OK; other statuses show their
				// matching message, and any status without a message just returns true.
				SleepStatus sleepStatus = player.trySleep(pos);

				if (sleepStatus == SleepStatus.OK)
				{
					state = state.withValue(OCCUPIED, Boolean.valueOf(true));
					world.setBlockState(pos, state, 4);
					return true;
				}
				else
				{
					if (sleepStatus == SleepStatus.NOT_POSSIBLE_NOW)
					{
						player.handleSystemMessage(new TranslatableText("tile.bed.noSleep"), true);
					}
					else if (sleepStatus == SleepStatus.NOT_SAFE)
					{
						player.handleSystemMessage(new TranslatableText("tile.bed.notSafe"), true);
					}
					else if (sleepStatus == SleepStatus.TOO_FAR_AWAY)
					{
						player.handleSystemMessage(new TranslatableText("tile.bed.tooFarAway"), true);
					}

					return true;
				}
			}
			else
			{
				// pos is the head here, so the foot is one step opposite to facing; both halves
				// are cleared before the explosion of strength 5.0 centred on the head block.
				world.setBlockToAir(pos);
				BlockPos otherPos = pos.offset(state.getValue(facingProperty).getOpposite());

				if (world.getBlockState(otherPos).getBlock() == this)
				{
					world.setBlockToAir(otherPos);
				}

				world.newExplosion((Entity)null, (double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, 5.0F, true, true);
				return true;
			}
		}
	}

	@Nullable
	private AbstractPlayer findSleepingPlayer(World world, BlockPos pos)
	{
		// Returns the first player in world.playerEntities whose canDespawn() is true and whose
		// bedPosition equals pos, or null.
		for (AbstractPlayer player : world.playerEntities)
		{
			if (player.canDespawn() && player.bedPosition.equals(pos))
			{
				return player;
			}
		}

		return null;
	}

	@Override
	public boolean isOpaqueCube(BlockState state)
	{
		return false;
	}

	@Override
	public boolean isNormalCube(BlockState state)
	{
		return false;
	}

	@Override
	public void fallOn(World world, BlockPos pos, Entity entity, float fallDistance)
	{
		// Entities landing on a bed pass on half the fall distance, e.g. a fall of 8 is handled as
		// 4.
		super.fallOn(world, pos, entity, fallDistance * 0.5F);
	}

	@Override
	public void onLanded(World world, Entity entity)
	{
		// When entity.OPt() is true the default landing applies; otherwise a falling entity
		// bounces.
		if (entity.OPt())
		{
			super.onLanded(world, entity);
		}
		else if (entity.motionY < 0.0D)
		{
			// The downward speed is reversed and scaled by about 0.66, e.g. -0.5 becomes 0.33;
			// entities that are not BaseLivingEntity are scaled again by 0.8, giving 0.264.
			entity.motionY = -entity.motionY * 0.6600000262260437D;

			if (!(entity instanceof BaseLivingEntity))
			{
				entity.motionY *= 0.8D;
			}
		}
	}

	@Override
	public void neighborChanged(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos)
	{
		Direction facing = state.getValue(facingProperty);

		// The foot looks for the head one step along facing, the head for the foot one step
		// against it; each half clears itself when its partner is gone.
		if (state.getValue(PART) == BedPart.FOOT)
		{
			if (world.getBlockState(pos.offset(facing)).getBlock() != this)
			{
				world.setBlockToAir(pos);
			}
		}
		else if (world.getBlockState(pos.offset(facing.getOpposite())).getBlock() != this)
		{
			// Only the head drops the bed item, and only when world.isRemote is false; the foot
			// disappears without a drop.
			if (!world.isRemote)
			{
				this.dropBlockAsItem(world, pos, state, 0);
			}

			world.setBlockToAir(pos);
		}
	}

	/**
	 * Get the Item that this Block should drop when harvested.
	 */
	@Override
	public Item getItemDropped(BlockState state, Random random, int fortune)
	{
		// Only the head yields Items.BED, so a broken bed gives one item through this path.
		return state.getValue(PART) == BedPart.FOOT ? Items.EMPTY : Items.BED;
	}

	@Override
	public AxisAlignedBox getShape(BlockState state, BlockAccess world, BlockPos pos)
	{
		return BOUNDING_BOX;
	}

	@Override
	public boolean isFullCube(BlockState state)
	{
		return false;
	}

	/**
	 * Returns the index-th free spot in the 3x3 areas around the given position and the one behind it, or null.
	 */
	@Nullable
	public static BlockPos findRespawnPosition(World world, BlockPos pos, int index)
	{
		// The facing is read from the block at pos, so pos must hold a state carrying
		// facingProperty.
		Direction facing = world.getBlockState(pos).getValue(facingProperty);
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();

		// Pass 0 scans the 3x3 square centred on pos, pass 1 the square shifted one step against
		// facing. Positions are tested x-outer, z-inner, and each valid spot decrements index
		// until it reaches 0. E.g. index 2 returns the third valid spot found, and an index of 0
		// or less returns the first. Spots where both squares overlap are tested in each pass.
		for (int i = 0; i <= 1; ++i)
		{
			// x1 and z1 are the low corner (centre minus the pass offset minus 1), so x2 = x1 + 2
			// spans three columns.
			int x1 = x - facing.getXOffset() * i - 1;
			int z1 = z - facing.getZOffset() * i - 1;
			int x2 = x1 + 2;
			int z2 = z1 + 2;

			for (int x3 = x1; x3 <= x2; ++x3)
			{
				for (int z3 = z1; z3 <= z2; ++z3)
				{
					BlockPos blockPos = new BlockPos(x3, y, z3);

					if (isValidRespawnSpot(world, blockPos))
					{
						if (index <= 0)
						{
							return blockPos;
						}

						--index;
					}
				}
			}
		}

		return null;
	}

	protected static boolean isValidRespawnSpot(World world, BlockPos pos)
	{
		// Needs a normal full block below. The spot and the block above must both be of a
		// material that is not solid.
		return world.getBlockState(pos.down()).isNormalCubeFullBlock() && !world.getBlockState(pos).getMaterialInfo().isSolid() && !world.getBlockState(pos.up()).getMaterialInfo().isSolid();
	}

	/**
	 * Spawns this Block's drops into the World as EntityItems.
	 */
	@Override
	public void dropBlockAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune)
	{
		// Only the head spawns a drop; its dye color comes from the block entity, RED when there
		// is no ColoredTileEntity, and the item damage carries color.getId().
		if (state.getValue(PART) == BedPart.HEAD)
		{
			BlockEntity blockEntity = world.getTileEntity(pos);
			DyeColor color = blockEntity instanceof ColoredTileEntity ? ((ColoredTileEntity)blockEntity).getColor() : DyeColor.RED;
			spawnAsEntity(world, pos, new ItemStack(Items.BED, 1, color.getId()));
		}
	}

	@Override
	public PushReaction getPushReaction(BlockState state)
	{
		return PushReaction.DESTROY;
	}

	@Override
	public BlockRenderLayer getRenderLayer()
	{
		return BlockRenderLayer.CUTOUT;
	}

	/**
	 * The type of render function called.
	 */
	@Override
	public EnumBlockRenderType getRenderType(BlockState state)
	{
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public ItemStack getPickBlock(World world, BlockPos pos, BlockState state)
	{
		BlockPos pickPos = pos;

		if (state.getValue(PART) == BedPart.FOOT)
		{
			// A foot resolves to the head's block entity, the same one the drops read their color
			// from.
			pickPos = pos.offset(state.getValue(facingProperty));
		}

		BlockEntity blockEntity = world.getTileEntity(pickPos);
		DyeColor color = blockEntity instanceof ColoredTileEntity ? ((ColoredTileEntity)blockEntity).getColor() : DyeColor.RED;
		return new ItemStack(Items.BED, 1, color.getId());
	}

	@Override
	public void onBlockHarvested(World world, BlockPos pos, BlockState state, AbstractPlayer player)
	{
		// In creative mode, breaking the foot clears the head here instead of leaving it to
		// neighborChanged, which drops a bed when the head loses its foot.
		if (player.abilities.isCreativeMode && state.getValue(PART) == BedPart.FOOT)
		{
			BlockPos otherPos = pos.offset(state.getValue(facingProperty));

			if (world.getBlockState(otherPos).getBlock() == this)
			{
				world.setBlockToAir(otherPos);
			}
		}
	}

	/**
	 * Spawns this Block's drops into the World as EntityItems.
	 */
	@Override
	public void harvestBlock(World world, AbstractPlayer player, BlockPos pos, BlockState state, BlockEntity te, ItemStack stack)
	{
		// A head with a ColoredTileEntity drops whatever stack that entity builds; every other
		// case goes to the default harvest with no block entity passed.
		if (state.getValue(PART) == BedPart.HEAD && te instanceof ColoredTileEntity)
		{
			ColoredTileEntity coloredTileEntity = (ColoredTileEntity)te;
			ItemStack itemStack = coloredTileEntity.createItemStack();
			spawnAsEntity(world, pos, itemStack);
		}
		else
		{
			super.harvestBlock(world, player, pos, state, (BlockEntity)null, stack);
		}
	}

	@Override
	public void breakBlock(World world, BlockPos pos, BlockState state)
	{
		super.breakBlock(world, pos, state);
		world.removeTileEntity(pos);
	}

	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	@Override
	public BlockState getStateFromMeta(int meta)
	{
		Direction facing = Direction.getHorizontal(meta);
		// Bit 8 selects the head and bit 4 the occupied flag, which is read for the head only;
		// facing comes from Direction.getHorizontal applied to the whole value. E.g. 14 gives an
		// occupied head, and a foot is always decoded as unoccupied.
		return (meta & 8) > 0 ? getDefaultState().withValue(PART, BedPart.HEAD).withValue(facingProperty, facing).withValue(OCCUPIED, Boolean.valueOf((meta & 4) > 0)) : getDefaultState().withValue(PART, BedPart.FOOT).withValue(facingProperty, facing);
	}

	/**
	 * Get the actual Block state of this Block at the given position. This applies properties not visible in the
	 * metadata.
	 */
	@Override
	public BlockState getActualState(BlockState state, BlockAccess world, BlockPos pos)
	{
		// OCCUPIED is stored only in the head's metadata, so the foot copies it from the head
		// whenever the head is in place.
		if (state.getValue(PART) == BedPart.FOOT)
		{
			BlockState otherState = world.getBlockState(pos.offset(state.getValue(facingProperty)));

			if (otherState.getBlock() == this)
			{
				state = state.withValue(OCCUPIED, otherState.getValue(OCCUPIED));
			}
		}

		return state;
	}

	/**
	 * Returns the blockstate with the given rotation from the passed blockstate.
	 */
	@Override
	public BlockState withRotation(BlockState state, Rotation rotation)
	{
		return state.withValue(facingProperty, rotation.rotate(state.getValue(facingProperty)));
	}

	/**
	 * Returns the blockstate with the given mirror of the passed blockstate.
	 */
	@Override
	public BlockState withMirror(BlockState state, Mirror mirror)
	{
		// The mirror is turned into a rotation for the current facing and applied through the
		// state.
		return state.applyRotation(mirror.toRotation(state.getValue(facingProperty)));
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int getMetaFromState(BlockState state)
	{
		// Layout: horizontal index in the low bits, 8 for head, 4 for an occupied head. E.g. an
		// occupied head with horizontal index 2 gives 2|8|4 = 14; a foot's occupied flag is not
		// stored.
		int meta = 0;
		meta = meta | state.getValue(facingProperty).getHorizontalIndex();

		if (state.getValue(PART) == BedPart.HEAD)
		{
			meta |= 8;

			if (state.getValue(OCCUPIED).booleanValue())
			{
				meta |= 4;
			}
		}

		return meta;
	}

	@Override
	public FaceShape getFaceShape(BlockAccess world, BlockState state, BlockPos pos, Direction face)
	{
		return FaceShape.UNDEFINED;
	}

	@Override
	protected StateContainer createBlockState()
	{
		// The state holds facing, part and occupancy, and all three round-trip through
		// getMetaFromState and getStateFromMeta.
		return new StateContainer(this, facingProperty, PART, OCCUPIED);
	}

	@Override
	public BlockEntity createBlockEntity(World world, int meta)
	{
		// Both halves get a ColoredTileEntity; drops and the picked item read the head's, while
		// getMapColor reads the foot's.
		return new ColoredTileEntity();
	}

	public static boolean isHeadMeta(int meta)
	{
		// Tests the head bit that getMetaFromState sets.
		return (meta & 8) != 0;
	}
}
