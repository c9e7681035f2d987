/*
 * Models a powered rail block whose state pairs a track shape with a powered flag. On a neighbor
 * change, onRailNeighborChange sets the flag from direct redstone power or from findPowerSource.
 * findPowerSource walks along aligned powered rails in each direction, calling checkRailPower,
 * which calls back into it with the depth raised by one per rail. Metadata conversion packs both
 * properties into one small integer. The rotation and mirror methods remap only the shape and
 * leave the powered flag as it is.
 */
package app.core;

import net.minecraft.world.World;

public class PoweredRail extends RailBase
{
    public static final PropertyEnum<RailShape> SHAPE = PropertyEnum.create("shape", RailShape.class, new NonDiagonalShapePredicate());
    /**
     * Set by onRailNeighborChange when the rail has direct redstone power or reaches it through a
     * chain of powered rails.
     */
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");

    protected PoweredRail()
    {
        super(true);
        // New rails start as a flat north-south track without power.
        this.setDefaultState(this.blockState.getBaseState().withValue(SHAPE, RailShape.NORTH_SOUTH).withValue(POWERED, Boolean.valueOf(false)));
    }

    // Follows connected powered rails in one direction, at most 8 rails deep, looking for a powered one.
    protected boolean findPowerSource(World worldIn, BlockPos pos, BlockState state, boolean searchForward, int depth)
    {
        // Reaching depth 8 ends this branch with false, which also bounds the mutual recursion
        // with checkRailPower.
        if (depth >= 8)
        {
            return false;
        }
        else
        {
            int i = pos.getX();
            int j = pos.getY();
            int k = pos.getZ();
            // When the step leaves at track level, the next rail may sit one block lower at the
            // foot of a slope, so the spot below is tried too; steps that climb a slope clear this
            // flag and test only the raised spot.
            boolean checkBelow = true;
            RailShape shape = state.getValue(SHAPE);

            // A forward search moves toward +z on north-south tracks and toward -x on east-west
            // tracks.
            switch (shape)
            {
                case NORTH_SOUTH:

                    if (searchForward)
                    {
                        ++k;
                    }
                    else
                    {
                        --k;
                    }

                    break;

                case EAST_WEST:

                    if (searchForward)
                    {
                        --i;
                    }
                    else
                    {
                        ++i;
                    }

                    break;

                // On a slope the uphill side raises j. For example, an ASCENDING_EAST rail at (10,
                // 64, 5) searched backward tests only (11, 65, 5), while a forward search tests
                // (9, 64, 5) and then (9, 63, 5).
                case ASCENDING_EAST:

                    if (searchForward)
                    {
                        --i;
                    }
                    else
                    {
                        ++i;
                        ++j;
                        checkBelow = false;
                    }

                    // Slopes are reduced to their flat axis so checkRailPower can compare the
                    // neighbor's alignment against a straight direction.
                    shape = RailShape.EAST_WEST;
                    break;

                case ASCENDING_WEST:

                    if (searchForward)
                    {
                        --i;
                        ++j;
                        checkBelow = false;
                    }
                    else
                    {
                        ++i;
                    }

                    shape = RailShape.EAST_WEST;
                    break;

                case ASCENDING_NORTH:

                    if (searchForward)
                    {
                        ++k;
                    }
                    else
                    {
                        --k;
                        ++j;
                        checkBelow = false;
                    }

                    shape = RailShape.NORTH_SOUTH;
                    break;

                case ASCENDING_SOUTH:

                    if (searchForward)
                    {
                        ++k;
                        ++j;
                        checkBelow = false;
                    }
                    else
                    {
                        --k;
                    }

                    shape = RailShape.NORTH_SOUTH;
            }

            // The spot at track level is tried first; the lower spot is consulted only when that
            // fails and checkBelow is still set.
            if (this.checkRailPower(worldIn, new BlockPos(i, j, k), searchForward, depth, shape))
            {
                return true;
            }
            else
            {
                return checkBelow && this.checkRailPower(worldIn, new BlockPos(i, j - 1, k), searchForward, depth, shape);
            }
        }
    }

    /**
     * Accepts the rail at pos as a link only if it is this same block, lies along the given axis
     * and is already marked powered; such a link counts as a source when it has direct redstone
     * power.
     */
    protected boolean checkRailPower(World worldIn, BlockPos pos, boolean searchForward, int depth, RailShape direction)
    {
        BlockState neighborState = worldIn.getBlockState(pos);

        if (neighborState.getBlock() != this)
        {
            return false;
        }
        else
        {
            RailShape neighborShape = neighborState.getValue(SHAPE);

            // An east-west search rejects neighbors laid north-south, flat or sloped, and the next
            // branch does the same for the other axis; other neighbor shapes pass.
            if (direction == RailShape.EAST_WEST && (neighborShape == RailShape.NORTH_SOUTH || neighborShape == RailShape.ASCENDING_NORTH || neighborShape == RailShape.ASCENDING_SOUTH))
            {
                return false;
            }
            else if (direction == RailShape.NORTH_SOUTH && (neighborShape == RailShape.EAST_WEST || neighborShape == RailShape.ASCENDING_EAST || neighborShape == RailShape.ASCENDING_WEST))
            {
                return false;
            }
            else if (neighborState.getValue(POWERED).booleanValue())
            {
                // searchForward is passed on unchanged, so the walk keeps its heading and never
                // turns back toward the rail it came from.
                return worldIn.isBlockPowered(pos) ? true : this.findPowerSource(worldIn, pos, neighborState, searchForward, depth + 1);
            }
            else
            {
                // An unpowered rail breaks the chain, so power travels only through rails that
                // already carry the flag.
                return false;
            }
        }
    }

    /**
     * Recomputes the powered flag after a neighbor change and writes it back only when it differs,
     * so an unchanged rail causes no further updates.
     */
    @Override
    protected void onRailNeighborChange(BlockState state, World worldIn, BlockPos pos, Block neighborBlock)
    {
        boolean wasPowered = state.getValue(POWERED).booleanValue();
        // Direct power is checked first. The two searches start at depth 0 and run in opposite
        // directions, and the second runs only when the first finds nothing.
        boolean isPowered = worldIn.isBlockPowered(pos) || this.findPowerSource(worldIn, pos, state, true, 0) || this.findPowerSource(worldIn, pos, state, false, 0);

        if(isPowered != wasPowered)
		{
			worldIn.setBlockState(pos, state.withValue(POWERED, Boolean.valueOf(isPowered)), 3);
			// Blocks around the position below, and for a sloped rail around the one above, are
			// told of the change as well.
			worldIn.notifyNeighbors(pos.down(), this, false);

			if(state.getValue(SHAPE).isAscending())
				worldIn.notifyNeighbors(pos.up(), this, false);
		}
    }

    @Override
    public ValueCodec<RailShape> getShapeProperty()
    {
        return SHAPE;
    }

    // Low three bits hold the shape, bit 8 the powered flag.
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // For example, meta 10 gives shape metadata 10 & 7 = 2 and powered true, because 10 & 8 =
        // 8.
        return this.getDefaultState().withValue(SHAPE, RailShape.fromMetadata(meta & 7)).withValue(POWERED, Boolean.valueOf((meta & 8) > 0));
    }

    /**
     * Inverse of getStateFromMeta: the shape's metadata is ORed with 8 when powered, so round
     * trips hold only while shape metadata stays within 0 to 7.
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        int i = 0;
        i = i | state.getValue(SHAPE).getMetadata();

        if (state.getValue(POWERED).booleanValue())
        {
            i |= 8;
        }

        return i;
    }

    /**
     * Straight flat tracks swap axes on quarter turns and keep their shape on a half turn;
     * rotation values without a case return the state unchanged through the default branch.
     */
    @Override
    public BlockState withRotation(BlockState state, Rotation rot)
    {
        switch (rot)
        {
            // A half turn swaps each direction with its opposite, so SOUTH_EAST becomes
            // NORTH_WEST, while NORTH_SOUTH and EAST_WEST fall to the default and stay.
            case CLOCKWISE_180:

                switch (state.getValue(SHAPE))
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
                        return state;
                }

            // Counterclockwise turns east into north, so ASCENDING_EAST becomes ASCENDING_NORTH
            // and SOUTH_EAST becomes NORTH_EAST.
            case COUNTERCLOCKWISE_90:

                switch (state.getValue(SHAPE))
                {
                    case NORTH_SOUTH:
                        return state.withValue(SHAPE, RailShape.EAST_WEST);
                    case EAST_WEST:
                        return state.withValue(SHAPE, RailShape.NORTH_SOUTH);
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
                }

            // Clockwise turns east into south, so ASCENDING_EAST becomes ASCENDING_SOUTH and
            // SOUTH_EAST becomes SOUTH_WEST.
            case CLOCKWISE_90:

                switch (state.getValue(SHAPE))
                {
                    case NORTH_SOUTH:
                        return state.withValue(SHAPE, RailShape.EAST_WEST);
                    case EAST_WEST:
                        return state.withValue(SHAPE, RailShape.NORTH_SOUTH);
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
                }

                default:
                    return state;
        }
    }

    /**
     * Each mirror swaps one compass axis and leaves the other; shapes a given mirror does not
     * change, and mirror values without a case, go to the base class implementation.
     */
    @Override
    public BlockState withMirror(BlockState state, Mirror mirror)
    {
        RailShape shape = state.getValue(SHAPE);

        switch (mirror)
        {
            // LEFT_RIGHT swaps north and south, so ASCENDING_NORTH becomes ASCENDING_SOUTH and
            // NORTH_EAST becomes SOUTH_EAST.
            case LEFT_RIGHT:

                switch (shape)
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
                        return super.withMirror(state, mirror);
                }

            // FRONT_BACK swaps east and west, so ASCENDING_EAST becomes ASCENDING_WEST and
            // SOUTH_EAST becomes SOUTH_WEST.
            case FRONT_BACK:

                switch (shape)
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
                        return super.withMirror(state, mirror);
                }
        }

        return super.withMirror(state, mirror);
    }

    /**
     * Both properties are registered here, which the withValue calls on SHAPE and POWERED
     * elsewhere in this class rely on.
     */
    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, SHAPE, POWERED);
    }
}
