/*
 * Shared base for rail blocks. Rails get a thin flat box or a half-height sloped box, have no
 * collision box, and can be placed only on a full cube. On the server, placement runs the state
 * through RailConnector. A neighbour change either drops a rail that has lost its support or
 * passes the change to the onRailNeighborChange hook. Subclasses supply the shape property that
 * getBoundingBox, neighborChanged and breakBlock read, and powered variants also notify neighbours
 * when placed or broken.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public abstract class RailBase extends Block
{
    /**
     * Flat rails fill one eighth of a block in height (0.125).
     */
    protected static final AxisAlignedBox FLAT_SHAPE = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, (double)0.125F, 1.0D);
    /**
     * Sloped rails use a half-block-high box.
     */
    protected static final AxisAlignedBox ASCENDING_SHAPE = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
    /**
     * When true, placement also calls onPlaced, and breaking notifies neighbours at the rail's own
     * position and below it.
     */
    protected final boolean powered;

    public static boolean isRailAt(World world, BlockPos pos)
    {
        return isRail(world.getBlockState(pos));
    }

    public static boolean isRail(BlockState state)
    {
        Block block = state.getBlock();
        // Only these four rail blocks count, so a subclass outside this list returns false here.
        return block == Blocks.RAIL || block == Blocks.POWERED_RAIL || block == Blocks.DETECTOR_RAIL || block == Blocks.ACTIVATOR_RAIL;
    }

    protected RailBase(boolean powered)
    {
        super(BlockProperties.CIRCUITS);
        this.powered = powered;
        this.setCreativeTab(CreativeTabs.TRANSPORTATION);
    }

    @Override
    @Nullable
    public AxisAlignedBox getCollisionBox(BlockState state, BlockAccess world, BlockPos pos)
    {
        // Returning the empty box lets entities pass through the rail.
        return NULL_AABB;
    }

    @Override
    public boolean isFullCube(BlockState state)
    {
        return false;
    }

    @Override
    public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos)
    {
        // A state from another block has no shape property to read, so the shape is treated as
        // null and the flat box is used.
        RailShape shape = state.getBlock() == this ? state.getValue(this.getShapeProperty()) : null;
        return shape != null && shape.isAscending() ? ASCENDING_SHAPE : FLAT_SHAPE;
    }

    @Override
    public FaceShape getFaceShape(BlockAccess world, BlockState state, BlockPos pos, Direction face)
    {
        return FaceShape.UNDEFINED;
    }

    public abstract ValueCodec<RailShape> getShapeProperty();

    @Override
    public boolean canProvidePower(BlockState state)
    {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos)
    {
        // Only the block directly below is checked here; the slope support of ascending rails is
        // enforced later in neighborChanged.
        return worldIn.getBlockState(pos.down()).isNormalCubeFullBlock();
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, BlockState state)
    {
        // Shape fixing runs only on the server; updateRailState also returns the state unchanged
        // on the client.
        if (!worldIn.isRemote)
        {
            state = this.updateRailState(worldIn, pos, state, true);

            if (this.powered)
            {
                state.onPlaced(worldIn, pos, this, pos);
            }
        }
    }

    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if (!worldIn.isRemote)
        {
            RailShape shape = state.getValue(this.getShapeProperty());
            boolean flag = false;

            // The rail loses its support when the block below, or the block an ascending rail leans on, is gone
            if (!worldIn.getBlockState(pos.down()).isNormalCubeFullBlock())
            {
                flag = true;
            }

            if (shape == RailShape.ASCENDING_EAST && !worldIn.getBlockState(pos.east()).isNormalCubeFullBlock())
            {
                flag = true;
            }
            else if (shape == RailShape.ASCENDING_WEST && !worldIn.getBlockState(pos.west()).isNormalCubeFullBlock())
            {
                flag = true;
            }
            else if (shape == RailShape.ASCENDING_NORTH && !worldIn.getBlockState(pos.north()).isNormalCubeFullBlock())
            {
                flag = true;
            }
            else if (shape == RailShape.ASCENDING_SOUTH && !worldIn.getBlockState(pos.south()).isNormalCubeFullBlock())
            {
                flag = true;
            }

            // Example: an ASCENDING_EAST rail whose east neighbour is removed sets flag, so it
            // drops as an item and becomes air. The air check avoids dropping a rail that is
            // already gone.
            if (flag && !worldIn.isAirBlock(pos))
            {
                this.dropBlockAsItem(worldIn, pos, state, 0);
                worldIn.setBlockToAir(pos);
            }
            else
            {
                this.onRailNeighborChange(state, worldIn, pos, blockIn);
            }
        }
    }

    /**
     * No-op by default; subclasses override it to react to neighbours while the rail is still
     * supported.
     */
    protected void onRailNeighborChange(BlockState state, World worldIn, BlockPos pos, Block blockIn)
    {
    }

    protected BlockState updateRailState(World worldIn, BlockPos pos, BlockState state, boolean initialPlacement)
    {
        // Connects the rail to its neighbours, passing in the current redstone power and whether
        // this is the first placement, and returns the resulting state.
        return worldIn.isRemote ? state : (new RailConnector(this, worldIn, pos, state)).place(worldIn.isBlockPowered(pos), initialPlacement).getState();
    }

    @Override
    public EnumBlockRenderType getRenderType(BlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public BlockRenderLayer getRenderLayer()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public void breakBlock(World worldIn, BlockPos pos, BlockState state)
    {
        // The parent break logic runs first, then the neighbour notifications.
        super.breakBlock(worldIn, pos, state);

        // An ascending rail can support another rail at the position above, so that position's
        // neighbours are told about the change.
        if (state.getValue(this.getShapeProperty()).isAscending())
        {
            worldIn.notifyNeighbors(pos.up(), this, false);
        }

        if (this.powered)
        {
            // Powered rails may have fed power into blocks here and below, so both positions are
            // notified.
            worldIn.notifyNeighbors(pos, this, false);
            worldIn.notifyNeighbors(pos.down(), this, false);
        }
    }
}
