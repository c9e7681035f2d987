/*
 * Defines a block that hangs on a wall and faces one of the horizontal directions. Its facing sets
 * the bounding box, the metadata value, rotation and mirroring. It also sets which neighbour must
 * stay solid, or the block drops as an item.
 */
package app.core;

import net.minecraft.world.World;

public class WallMountedBlock extends TileEntityBlock2 {

    public static final DirectionProperty FACING = AbstractDirectionalBlock.facingProperty;

    /**
     * Each box is a slab 0.125 thick, from height 0.28125 to 0.78125, set against the side
     * opposite the facing: EAST lies at x 0 to 0.125.
     */
    protected static final AxisAlignedBox SHAPE_EAST = new AxisAlignedBox(0.0D, 0.28125D, 0.0D, (double)0.125F, 0.78125D, 1.0D);
    protected static final AxisAlignedBox SHAPE_WEST = new AxisAlignedBox(0.875D, 0.28125D, 0.0D, 1.0D, 0.78125D, 1.0D);
    protected static final AxisAlignedBox SHAPE_SOUTH = new AxisAlignedBox(0.0D, 0.28125D, 0.0D, 1.0D, 0.78125D, (double)0.125F);
    protected static final AxisAlignedBox SHAPE_NORTH = new AxisAlignedBox(0.0D, 0.28125D, 1.0D - (double)0.125F, 1.0D, 0.78125D, 1.0D);

    public WallMountedBlock() {
        super();
        setDefaultState(BlockDefaults.getDefaultState()
                        .withValue(FACING, Direction.NORTH));
    }

    @Override
    public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos) {
        switch(state.getValue(FACING)) {
            case SOUTH:
                return SHAPE_SOUTH;
            case WEST:
                return SHAPE_WEST;
            case EAST:
                return SHAPE_EAST;
            case NORTH:
            // Any facing without its own case falls back to the north box.
            default:
                return SHAPE_NORTH;
        }
    }

    @Override
    public void neighborChanged(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos) {
        // The supporting block is the neighbour opposite the facing, so a NORTH-facing block
        // checks the block to its south.
        final Direction facing = state.getValue(FACING);

        // Drop the block when the block it hangs on is no longer solid
        if (!world.getBlockState(pos.offset(facing.getOpposite()))
                .getMaterialInfo()
                .isSolid()) {
            dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
        }

        super.neighborChanged(state, world, pos, neighborBlock, neighborPos);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        Direction direction = Direction.byId(meta);

        // Metadata that decodes to up or down becomes NORTH, so getMetaFromState may not return
        // the same meta.
        if (direction.getAxis() == Axis.Y) {
            direction = Direction.NORTH;
        }

        return getBaseState().withValue(FACING, direction);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(FACING).getId();
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rot) {
        return state.withValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState withMirror(BlockState state, Mirror mirror) {
        // A mirror is applied as the rotation it yields for the current facing.
        return state.applyRotation(mirror.toRotation(state.getValue(FACING)));
    }

    @Override
    protected StateContainer createBlockState() {
        return new StateContainer(this, FACING);
    }
}
