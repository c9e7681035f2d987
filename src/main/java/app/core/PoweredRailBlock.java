/*
 * Rail block that switches on while a minecart is inside a small box over it and switches off once
 * none remain. Collisions and block placement trigger updatePoweredState. That method flips
 * POWERED, notifies connected rails, neighbors and comparators, and reschedules itself every 20
 * ticks while a cart is present. updateTick acts only when the rail is powered, and it is what
 * clears the state after carts leave. POWERED drives redstone and comparator output, and SHAPE and
 * POWERED are packed into metadata and remapped under rotation and mirroring.
 */
package app.core;

import com.google.common.base.Predicate;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PoweredRailBlock extends RailBase
{
	public static final PropertyEnum<RailShape> SHAPE = PropertyEnum.<RailShape>create("shape", RailShape.class, new NonDiagonalShapePredicate());
	public static final BooleanProperty POWERED = BooleanProperty.create("powered");

	public PoweredRailBlock()
	{
		super(true);
		this.setDefaultState(BlockDefaults.getDefaultState().withValue(POWERED, Boolean.valueOf(false)).withValue(SHAPE, RailShape.NORTH_SOUTH));
		this.setTickRandomly(true);
	}


	@Override
	public int getTickRate(World worldIn)
	{
		// Delay between rechecks while a cart is present; updatePoweredState passes this value to
		// scheduleUpdate.
		return 20;
	}

	@Override
	public boolean canProvidePower2(BlockState state)
	{
		return true;
	}


	@Override
	public void onEntityCollision(World worldIn, BlockPos pos, BlockState state, Entity entityIn)
	{
		// Only an unpowered rail reacts to a collision. Once the rail is powered, rechecks come
		// from scheduled ticks instead.
		if (!worldIn.isRemote && !((Boolean)state.getValue(POWERED)).booleanValue())
		{
			this.updatePoweredState(worldIn, pos, state);
		}
	}

	/**
	 * Does nothing, so the random ticking enabled in the constructor never changes state. Power
	 * changes only through collisions, placement and scheduled ticks.
	 */
	@Override
	public void randomTick(World worldIn, BlockPos pos, BlockState state, Random random) {}


	@Override
	public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand)
	{
		// Runs only while powered. Each scheduled tick rechecks for carts and either keeps power
		// on and reschedules, or switches power off.
		if (!worldIn.isRemote && ((Boolean)state.getValue(POWERED)).booleanValue())
		{
			this.updatePoweredState(worldIn, pos, state);
		}
	}


	@Override
	public int getWeakPower(BlockState blockState, BlockAccess blockAccess, BlockPos pos, Direction side)
	{
		// While powered, weak power is full strength (15) toward every side.
		return ((Boolean)blockState.getValue(POWERED)).booleanValue() ? 15 : 0;
	}

	@Override
	public int getStrongPower(BlockState blockState, BlockAccess blockAccess, BlockPos pos, Direction side)
	{
		if (!((Boolean)blockState.getValue(POWERED)).booleanValue())
		{
			return 0;
		}
		else
		{
			// Strong power is reported only for the UP side, and only while powered.
			return side == Direction.UP ? 15 : 0;
		}
	}

	private void updatePoweredState(World worldIn, BlockPos blockpos, BlockState blockState)
	{
		// The stored POWERED value is compared with whether any AbstractMinecart is in the
		// detection box. State and notifications change only on an off-to-on or on-to-off
		// transition.
		boolean flag = ((Boolean)blockState.getValue(POWERED)).booleanValue();
		boolean flag1 = false;
		List<AbstractMinecart> list = this.<AbstractMinecart>getMinecartsInRange(worldIn, blockpos, AbstractMinecart.class);

		if (!list.isEmpty())
		{
			flag1 = true;
		}

		if (flag1 && !flag)
		{
			// Steps run in this order: store the new state, poke the rails returned by
			// getConnections, notify neighbors of this block and of the block below, then update
			// comparators.
			worldIn.setBlockState(blockpos, blockState.withValue(POWERED, Boolean.valueOf(true)), 3);
			this.notifyNeighbors(worldIn, blockpos, blockState, true);
			worldIn.notifyNeighborsOfStateChange(blockpos, this, false);
			worldIn.notifyNeighborsOfStateChange(blockpos.down(), this, false);
			worldIn.updateComparators(blockpos, blockpos);
		}

		if (!flag1 && flag)
		{
			// Same sequence as switching on, with POWERED set back to false.
			worldIn.setBlockState(blockpos, blockState.withValue(POWERED, Boolean.valueOf(false)), 3);
			this.notifyNeighbors(worldIn, blockpos, blockState, false);
			worldIn.notifyNeighborsOfStateChange(blockpos, this, false);
			worldIn.notifyNeighborsOfStateChange(blockpos.down(), this, false);
			worldIn.updateComparators(blockpos, blockpos);
		}

		if (flag1)
		{
			// Rescheduling while any cart remains means a departed cart is noticed at the next
			// tick, at most 20 ticks later.
			worldIn.scheduleUpdate(new BlockPos(blockpos), this, this.getTickRate(worldIn));
		}

		// Runs on every call, even when POWERED did not change.
		worldIn.updateNeighborsAt(blockpos, this);
	}

	protected void notifyNeighbors(World world, BlockPos pos, BlockState state, boolean powered)
	{
		// The connector is built from the state passed in, which callers supply from before the
		// POWERED change. neighborChanged is called on each connected position, and null states
		// are skipped.
		RailConnector railLogic = new RailConnector(this, world, pos, state);
		Iterator<BlockPos> connections = railLogic.getConnections().iterator();

		while(connections.hasNext()) {
			BlockPos neighborPos = connections.next();
			BlockState neighborState = world.getBlockState(neighborPos);
			if (neighborState != null) {
				neighborState.neighborChanged(world, neighborPos, neighborState.getBlock(), pos);
			}
		}

	}


	@Override
	public void onBlockAdded(World worldIn, BlockPos pos, BlockState state)
	{
		super.onBlockAdded(worldIn, pos, state);
		// Checks for carts immediately, so a rail placed under a cart powers up without waiting
		// for a collision.
		this.updatePoweredState(worldIn, pos, state);
	}

	@Override
	public ValueCodec<RailShape> getShapeProperty()
	{
		return SHAPE;
	}


	@Override
	public boolean hasComparatorInputOverride(BlockState state)
	{
		return true;
	}


	@Override
	public int getComparatorInputOverride(BlockState blockState, World world, BlockPos pos)
	{
		// Only a powered rail gives a reading. A command block minecart's success count takes
		// priority over an inventory cart; with neither present the result is 0.
		if (((Boolean)blockState.getValue(POWERED)).booleanValue())
		{
			List<MinecartCommandBlock> list = getMinecartsInRange(world, pos, MinecartCommandBlock.class);

			if (!list.isEmpty())
			{
				return ((MinecartCommandBlock)list.get(0)).getCommandBlockLogic().getSuccessCount();
			}

			// Otherwise the first cart passing EntityPredicates.HAS_INVENTORY is read as an Inventory.
			List<AbstractMinecart> list1 = getMinecartsInRange(world, pos, AbstractMinecart.class, EntityPredicates.HAS_INVENTORY);

			if (!list1.isEmpty())
			{
				return ContainerMenu.calcRedstoneFromInventory((Inventory)list1.get(0));
			}
		}

		return 0;
	}

	protected <T extends AbstractMinecart> List<T> getMinecartsInRange(World world, BlockPos pos, Class<T> entityClass, Predicate<Entity>... predicates)
	{
		AxisAlignedBox box = this.getDetectionBox(pos);
		// Exactly one predicate filters the query. With none, or with two or more, every predicate
		// is ignored and all entities of entityClass in the box are returned.
		return predicates.length != 1 ? world.getEntities(entityClass, box) : world.getEntities(entityClass, box, predicates[0]);
	}

	private AxisAlignedBox getDetectionBox(BlockPos positionIn)
	{
		float f = 0.2F;
		// The box is inset 0.2 on the x and z sides and runs from y to y+0.8. For example, pos
		// (10,64,-3) gives x 10.2-10.8, y 64-64.8 and z -2.8 to -2.2.
		return new AxisAlignedBox((double)((float)positionIn.getX() + 0.2F), (double)positionIn.getY(), (double)((float)positionIn.getZ() + 0.2F), (double)((float)(positionIn.getX() + 1) - 0.2F), (double)((float)(positionIn.getY() + 1) - 0.2F), (double)((float)(positionIn.getZ() + 1) - 0.2F));
	}

	@Override
	public BlockState getStateFromMeta(int meta)
	{
		// Bits 0-2 select the shape through RailShape.byMeta, and bit 3 (value 8) is POWERED. For
		// example, meta 9 decodes to shape meta 1 with power on.
		return this.getDefaultState().withValue(SHAPE, RailShape.byMeta(meta & 7)).withValue(POWERED, Boolean.valueOf((meta & 8) > 0));
	}


	@Override
	public int getMetaFromState(BlockState blockState)
	{
		byte b0 = 0;
		// Inverse of getStateFromMeta: shape meta 1 with power on encodes to 1|8 = 9. b0 is 0, so
		// the first OR adds nothing.
		int i = b0 | ((RailShape)blockState.getValue(SHAPE)).getMeta();

		if (((Boolean)blockState.getValue(POWERED)).booleanValue())
		{
			i |= 8;
		}

		return i;
	}


	@Override
	public BlockState rotate(BlockState state, Rotation rot)
	{
		// Maps SHAPE for each rotation. A half turn reverses each ascending direction and swaps
		// opposite corners. A quarter turn also swaps NORTH_SOUTH with EAST_WEST. Any case that
		// leaves the switch reaches the unchanged state returned below.
		label50:

				switch (rot)
				{
					case CLOCKWISE_180:
						// straight shapes look the same after a half turn
						switch ((RailShape)state.getValue(SHAPE))
						{
							case ASCENDING_EAST:
								return state.withValue(SHAPE, RailShape.ASCENDING_WEST);
							case ASCENDING_WEST:
								return state.withValue(SHAPE, RailShape.ASCENDING_EAST);
							case ASCENDING_NORTH:
								return state.withValue(SHAPE, RailShape.ASCENDING_SOUTH);
							case ASCENDING_SOUTH:
								return state.withValue(SHAPE, RailShape.ASCENDING_NORTH);
							case SOUTH_EAST:
								return state.withValue(SHAPE, RailShape.NORTH_WEST);
							case SOUTH_WEST:
								return state.withValue(SHAPE, RailShape.NORTH_EAST);
							case NORTH_WEST:
								return state.withValue(SHAPE, RailShape.SOUTH_EAST);
							case NORTH_EAST:
								return state.withValue(SHAPE, RailShape.SOUTH_WEST);
							default:
								break label50;
						}
					case COUNTERCLOCKWISE_90:

							// Counterclockwise quarter turn: for example, ASCENDING_EAST becomes
							// ASCENDING_NORTH and SOUTH_EAST becomes NORTH_EAST.
							switch ((RailShape)state.getValue(SHAPE))
							{
								case ASCENDING_EAST:
									return state.withValue(SHAPE, RailShape.ASCENDING_NORTH);
								case ASCENDING_WEST:
									return state.withValue(SHAPE, RailShape.ASCENDING_SOUTH);
								case ASCENDING_NORTH:
									return state.withValue(SHAPE, RailShape.ASCENDING_WEST);
								case ASCENDING_SOUTH:
									return state.withValue(SHAPE, RailShape.ASCENDING_EAST);
								case SOUTH_EAST:
									return state.withValue(SHAPE, RailShape.NORTH_EAST);
								case SOUTH_WEST:
									return state.withValue(SHAPE, RailShape.SOUTH_EAST);
								case NORTH_WEST:
									return state.withValue(SHAPE, RailShape.SOUTH_WEST);
								case NORTH_EAST:
									return state.withValue(SHAPE, RailShape.NORTH_WEST);
								case NORTH_SOUTH:
									return state.withValue(SHAPE, RailShape.EAST_WEST);
								case EAST_WEST:
									return state.withValue(SHAPE, RailShape.NORTH_SOUTH);
							}
					case CLOCKWISE_90:
						switch ((RailShape)state.getValue(SHAPE))
						{
							case ASCENDING_EAST:
								return state.withValue(SHAPE, RailShape.ASCENDING_SOUTH);
							case ASCENDING_WEST:
								return state.withValue(SHAPE, RailShape.ASCENDING_NORTH);
							case ASCENDING_NORTH:
								return state.withValue(SHAPE, RailShape.ASCENDING_EAST);
							case ASCENDING_SOUTH:
								return state.withValue(SHAPE, RailShape.ASCENDING_WEST);
							case SOUTH_EAST:
								return state.withValue(SHAPE, RailShape.SOUTH_WEST);
							case SOUTH_WEST:
								return state.withValue(SHAPE, RailShape.NORTH_WEST);
							case NORTH_WEST:
								return state.withValue(SHAPE, RailShape.NORTH_EAST);
							case NORTH_EAST:
								return state.withValue(SHAPE, RailShape.SOUTH_EAST);
							case NORTH_SOUTH:
								return state.withValue(SHAPE, RailShape.EAST_WEST);
							case EAST_WEST:
								return state.withValue(SHAPE, RailShape.NORTH_SOUTH);
						}
				}

		return state;
	}


	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn)
	{
		RailShape railshape = (RailShape)state.getValue(SHAPE);

		// LEFT_RIGHT swaps north and south, and FRONT_BACK swaps east and west, in the ascending
		// and corner shapes. Every other shape or mirror value is handed to super.mirror.
		label50:

				switch (mirrorIn)
				{
					case LEFT_RIGHT:
						switch (railshape)
						{
							case ASCENDING_NORTH:
								return state.withValue(SHAPE, RailShape.ASCENDING_SOUTH);
							case ASCENDING_SOUTH:
								return state.withValue(SHAPE, RailShape.ASCENDING_NORTH);
							case SOUTH_EAST:
								return state.withValue(SHAPE, RailShape.NORTH_EAST);
							case SOUTH_WEST:
								return state.withValue(SHAPE, RailShape.NORTH_WEST);
							case NORTH_WEST:
								return state.withValue(SHAPE, RailShape.SOUTH_WEST);
							case NORTH_EAST:
								return state.withValue(SHAPE, RailShape.SOUTH_EAST);
							default:
								break label50;
						}
					case FRONT_BACK:
						switch (railshape)
						{
							case ASCENDING_EAST:
								return state.withValue(SHAPE, RailShape.ASCENDING_WEST);
							case ASCENDING_WEST:
								return state.withValue(SHAPE, RailShape.ASCENDING_EAST);
							case SOUTH_EAST:
								return state.withValue(SHAPE, RailShape.SOUTH_WEST);
							case SOUTH_WEST:
								return state.withValue(SHAPE, RailShape.SOUTH_EAST);
							case NORTH_WEST:
								return state.withValue(SHAPE, RailShape.NORTH_EAST);
							case NORTH_EAST:
								return state.withValue(SHAPE, RailShape.NORTH_WEST);
							default:
								break label50;
						}
				}

		return super.mirror(state, mirrorIn);
	}

	@Override
	protected StateContainer createBlockState()
	{
		// Registers the block's two properties, SHAPE and POWERED; both are given values in the
		// constructor's default state.
		return new StateContainer(this, new ValueCodec[] {SHAPE, POWERED});
	}
}
