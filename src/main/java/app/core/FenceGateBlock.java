/*
 * Defines a wooden gate block whose state holds a facing plus OPEN, POWERED and IN_WALL. The
 * facing, OPEN and POWERED are packed into metadata. IN_WALL is never stored; getActualState works
 * it out again from neighbouring cobblestone walls. Players toggle OPEN through onBlockActivated,
 * and on the server neighborChanged makes OPEN follow redstone power whenever the power flips. The
 * outline box gets shorter when IN_WALL is set, and the collision box depends only on OPEN and the
 * facing axis.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class FenceGateBlock extends AbstractDirectionalBlock
{
    public static final BooleanProperty OPEN = BooleanProperty.create("open");
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final BooleanProperty IN_WALL = BooleanProperty.create("in_wall");
    /**
     * Each box is a thin slab from 0.375 to 0.625 across the facing axis and full width along the
     * other axis. The _X boxes serve gates facing along X, so those slabs span Z. Heights are 1.0
     * for CLOSED, 0.8125 for COLLISION and 1.5 for OPEN.
     */
    protected static final AxisAlignedBox CLOSED_AABB_Z = new AxisAlignedBox(0.0D, 0.0D, 0.375D, 1.0D, 1.0D, 0.625D);
    protected static final AxisAlignedBox CLOSED_AABB_X = new AxisAlignedBox(0.375D, 0.0D, 0.0D, 0.625D, 1.0D, 1.0D);
    protected static final AxisAlignedBox COLLISION_AABB_Z = new AxisAlignedBox(0.0D, 0.0D, 0.375D, 1.0D, 0.8125D, 0.625D);
    protected static final AxisAlignedBox COLLISION_AABB_X = new AxisAlignedBox(0.375D, 0.0D, 0.0D, 0.625D, 0.8125D, 1.0D);
    protected static final AxisAlignedBox OPEN_AABB_Z = new AxisAlignedBox(0.0D, 0.0D, 0.375D, 1.0D, 1.5D, 0.625D);
    protected static final AxisAlignedBox OPEN_AABB_X = new AxisAlignedBox(0.375D, 0.0D, 0.0D, 0.625D, 1.5D, 1.0D);

    public FenceGateBlock(WoodType woodTypeIn)
    {
        super(Material.WOOD, woodTypeIn.getBlock());
        // IN_WALL starts false here and at placement; only getActualState can raise it.
        this.setDefaultState(BlockDefaults.getDefaultState().withValue(OPEN, Boolean.valueOf(false)).withValue(POWERED, Boolean.valueOf(false)).withValue(IN_WALL, Boolean.valueOf(false)));
        this.setCreativeTab(CreativeTabs.REDSTONE);
    }

    @Override
    public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos)
    {
        // This is resolved first so IN_WALL reflects neighbouring walls; a state rebuilt from
        // metadata alone would report false.
        state = this.getActualState(state, source, pos);
        // Example: a north-facing gate (Z axis) next to a wall gets COLLISION_AABB_Z, 0.8125 tall;
        // away from walls it gets CLOSED_AABB_Z, a full block tall.
        return state.getValue(IN_WALL).booleanValue() ? (state.getValue(facingProperty).getAxis() == Axis.X ? COLLISION_AABB_X : COLLISION_AABB_Z) : (state.getValue(facingProperty).getAxis() == Axis.X ? CLOSED_AABB_X : CLOSED_AABB_Z);
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos)
    {
        // Walls are looked for along the gate's length. A Z-facing gate checks west and east, and
        // an X-facing gate checks north and south.
        Axis axis = state.getValue(facingProperty).getAxis();

        // Only ever switches IN_WALL on; an existing true value is left as it is
        if (axis == Axis.Z && (worldIn.getBlockState(pos.west()).getBlock() == Blocks.COBBLESTONE_WALL || worldIn.getBlockState(pos.east()).getBlock() == Blocks.COBBLESTONE_WALL) || axis == Axis.X && (worldIn.getBlockState(pos.north()).getBlock() == Blocks.COBBLESTONE_WALL || worldIn.getBlockState(pos.south()).getBlock() == Blocks.COBBLESTONE_WALL))
        {
            state = state.withValue(IN_WALL, Boolean.valueOf(true));
        }

        return state;
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot)
    {
        // Only the facing turns; OPEN, POWERED and IN_WALL carry over unchanged.
        return state.withValue(facingProperty, rot.rotate(state.getValue(facingProperty)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn)
    {
        return state.withRotation(mirrorIn.toRotation(state.getValue(facingProperty)));
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos)
    {
        // A block of solid material must be directly below before the parent's own check runs;
        // otherwise placement is refused.
        return worldIn.getBlockState(pos.down()).getMaterialInfo().isSolid() ? super.canPlaceBlockAt(worldIn, pos) : false;
    }

    @Override
    @Nullable
    public AxisAlignedBox getCollisionBox(BlockState state, BlockAccess worldIn, BlockPos pos)
    {
        // An open gate has no collision box, so entities pass through it. A closed gate returns
        // the OPEN_AABB box for its axis, which is 1.5 tall, taller than the 1.0 outline from
        // getBoundingBox.
        if (state.getValue(OPEN).booleanValue())
        {
            return NULL_AABB;
        }
        else
        {
            return state.getValue(facingProperty).getAxis() == Axis.Z ? OPEN_AABB_Z : OPEN_AABB_X;
        }
    }

    @Override
    public boolean isFullCube(BlockState state)
    {
        return false;
    }

    @Override
    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }

    @Override
    public boolean isPassable(BlockAccess worldIn, BlockPos pos)
    {
        // This reads the world's current state at pos rather than a passed-in state, so it is true
        // exactly while the gate is open.
        return worldIn.getBlockState(pos).getValue(OPEN).booleanValue();
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, BaseLivingEntity player)
    {
        // A gate placed at an already powered position starts open and marked powered. The next
        // neighborChanged therefore sees no power change and leaves it open.
        boolean flag = worldIn.isBlockPowered(pos);
        return this.getDefaultState().withValue(facingProperty, player.getHorizontalFacing()).withValue(OPEN, Boolean.valueOf(flag)).withValue(POWERED, Boolean.valueOf(flag)).withValue(IN_WALL, Boolean.valueOf(false));
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, AbstractPlayer playerIn, Hand hand, Direction facing, float hitX, float hitY, float hitZ)
    {
        if (state.getValue(OPEN).booleanValue())
        {
            state = state.withValue(OPEN, Boolean.valueOf(false));
            worldIn.setBlockState(pos, state, 10);
        }
        else
        {
            Direction enumfacing = Direction.fromAngle(playerIn.rotationYaw);

            // When the player looks opposite to the gate's facing, the facing is reversed to match
            // the player's look; at any other angle the facing is kept. Closing never changes the
            // facing.
            if (state.getValue(facingProperty) == enumfacing.getOpposite())
            {
                state = state.withValue(facingProperty, enumfacing);
            }

            state = state.withValue(OPEN, Boolean.valueOf(true));
            worldIn.setBlockState(pos, state, 10);
        }

        // The event id is chosen from the new OPEN value, one id for opening and another for
        // closing. The click is always reported as handled.
        worldIn.playEvent(playerIn, state.getValue(OPEN).booleanValue() ? 1008 : 1014, pos, 0);
        return true;
    }

    /**
     * Called when a neighboring block changes.
     */
    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // Power tracking runs only where isRemote is false, that is, on the server.
        if (!worldIn.isRemote)
        {
            boolean flag = worldIn.isBlockPowered(pos);

            // Nothing happens unless the power level actually changed, so updates under steady
            // power leave a hand-toggled gate alone.
            if (state.getValue(POWERED).booleanValue() != flag)
            {
                // OPEN is forced to match the new power, overriding any manual toggle.
                worldIn.setBlockState(pos, state.withValue(POWERED, Boolean.valueOf(flag)).withValue(OPEN, Boolean.valueOf(flag)), 2);

                // The sound plays only if OPEN really changes. For example, a gate opened by hand
                // that then gets power is rewritten but stays silent.
                if (state.getValue(OPEN).booleanValue() != flag)
                {
                    worldIn.playEvent((AbstractPlayer)null, flag ? 1008 : 1014, pos, 0);
                }
            }
        }
    }

    @Override
    public boolean canAttachToSide(BlockState state, BlockAccess world, BlockPos pos, Direction side)
    {
        return true;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // The value 4 bit gives OPEN and the value 8 bit gives POWERED. The whole meta goes to
        // Direction.getHorizontal for the facing, and IN_WALL comes back false from the default
        // state.
        return this.getDefaultState().withValue(facingProperty, Direction.getHorizontal(meta)).withValue(OPEN, Boolean.valueOf((meta & 4) != 0)).withValue(POWERED, Boolean.valueOf((meta & 8) != 0));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        // Example: facing index 2, open and unpowered gives 2 | 4 = 6; adding power gives 14.
        // IN_WALL is not encoded.
        int i = 0;
        i = i | state.getValue(facingProperty).getHorizontalIndex();

        if (state.getValue(POWERED).booleanValue())
        {
            i |= 8;
        }

        if (state.getValue(OPEN).booleanValue())
        {
            i |= 4;
        }

        return i;
    }

    @Override
    protected StateContainer createBlockState()
    {
        return new StateContainer(this, facingProperty, OPEN, POWERED, IN_WALL);
    }

    @Override
    public FaceShape getFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face)
    {
        // Top and bottom faces are UNDEFINED. A side face is MIDDLE_POLE when its quarter turn
        // lies on the gate's facing axis, which picks the two end faces. For example, a
        // north-facing gate reports it for its east and west faces.
        return face != Direction.UP && face != Direction.DOWN ? (state.getValue(facingProperty).getAxis() == face.rotateY().getAxis() ? FaceShape.MIDDLE_POLE : FaceShape.UNDEFINED) : FaceShape.UNDEFINED;
    }
}
