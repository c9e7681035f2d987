/*
 * A block that hangs on a wall, with its facing stored in FACING. The facing selects a collision
 * box, drives rotation and mirroring, and is saved as metadata through the direction's id. When a
 * neighbour changes, the block drops itself as an item and turns to air if the block behind it is
 * no longer solid.
 */
package app.core;

import net.minecraft.world.World;

public class WallHangingBlock
	extends DirectionalBlock {
	/**
	 * Each box spans the full width, rises 0.78125 of the block and is 0.125 deep. It sits against
	 * the side opposite the facing, so facing north puts it at z 0.875 to 1, beside the supporting
	 * block to the south.
	 */
	protected static final AxisAlignedBox NORTH_SHAPE = new AxisAlignedBox(
		0d,
		0d, 
		0.875d,
		1d,
		0.78125d,
		1d
	);
	protected static final AxisAlignedBox SOUTH_SHAPE = new AxisAlignedBox(
		0d,
		0d, 
		0d,
		1d,
		0.78125d,
		0.125d
	);
	protected static final AxisAlignedBox WEST_SHAPE = new AxisAlignedBox(
		0.875d,
		0d, 
		0d,
		1d,
		0.78125d,
		1d
	);
	protected static final AxisAlignedBox EAST_SHAPE = new AxisAlignedBox(
		0d,
		0d, 
		0d,
		0.125d,
		0.78125d,
		1d
	);
	
	public WallHangingBlock(){
		super();
		setDefaultState(
			this.BlockDefaults.getDefaultState()
			.withValue(FACING,Direction.NORTH)
		);
	}
	
	@Override
	public BlockState rotate(BlockState state, Rotation rot)
	{
		return state.withValue(
			FACING, 
			rot.rotate(state.getValue(FACING))
		);
	}
	
	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn)
	{
		// The mirror is turned into the rotation it applies to this facing, so mirroring goes
		// through withRotation.
		return state.withRotation(
			mirrorIn.toRotation(state.getValue(FACING))
		);
	}
	
	@Override
	public AxisAlignedBox getShape(
		BlockState state,
		BlockAccess source,
		BlockPos pos
	){
		switch(state.getValue(FACING)){
			case SOUTH :return SOUTH_SHAPE;
			case WEST: return WEST_SHAPE;
			case EAST: return EAST_SHAPE;
			// Any facing that is not matched, including up or down, falls back to the north box.
			default: return NORTH_SHAPE;
		}
	}
	
	@Override
    public void neighborChanged(
		BlockState state, World world, BlockPos pos,
        Block blockIn, BlockPos fromPos
    ) {
        Direction direction = state.getValue(FACING);
        // Drop the block once the block it hangs on is no longer solid
        if (!world.getBlockState(pos.offset(direction.getOpposite())).getMaterialInfo().isSolid()) {
            this.dropAsItem(world, pos, state, 0);
            world.setAir(pos);
        }

        // The parent handler still runs, even after the block has been set to air.
        super.neighborChanged(
			state,
			world,
			pos,
			blockIn,
			fromPos
		);
    }
	
	@Override
	public BlockState getStateFromMeta(int meta)
    {
        Direction direction = Direction.byId(meta);
        // Ids that decode to up or down become north, which keeps FACING horizontal.
        if(direction.getAxis()==Axis.Y)direction = Direction.NORTH;

        return this.getDefaultBlockState().withValue(FACING, direction);
    }
	
	@Override
	public int getMetaFromState(BlockState state)
    {
        // Stores the facing's id, the inverse of getStateFromMeta for horizontal facings.
        return state.getValue(FACING).getId();
    }
	
	@Override
	protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, FACING);
    }
	
}
