/*
 * Defines a thin post block that joins to its four horizontal neighbours. The connection flags are
 * not taken from the stored state: getActualState recomputes them from each neighbour's facing
 * shape through canConnectTo, and both collision and bounding boxes use that result. The flags
 * form a 4-bit index, one bit per side from getDirectionBit, into a 16-entry box table. rotate and
 * mirror permute the flags, and the block reports MIDDLE_POLE_THIN for its side faces, a shape
 * canConnectTo accepts.
 */
package app.core;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class SideConnectingBlock extends Block
{
    public static final BooleanProperty CONNECT_NORTH = BooleanProperty.create("north");
    public static final BooleanProperty CONNECT_EAST = BooleanProperty.create("east");
    public static final BooleanProperty CONNECT_SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty CONNECT_WEST = BooleanProperty.create("west");
    /**
     * Indexed by the connection bit mask. Entry 0 is the centre post from 0.4375 to 0.5625 on x
     * and z; each set bit stretches one side to the block edge: bit 1 to z=1, bit 2 to x=0, bit 4
     * to z=0, bit 8 to x=1. Example: index 5 spans z 0 to 1, and index 15 covers the whole cross.
     */
    protected static final AxisAlignedBox[] BOUNDING_BOXES = new AxisAlignedBox[]{new AxisAlignedBox(0.4375D, 0.0D, 0.4375D, 0.5625D, 1.0D, 0.5625D), new AxisAlignedBox(0.4375D, 0.0D, 0.4375D, 0.5625D, 1.0D, 1.0D), new AxisAlignedBox(0.0D, 0.0D, 0.4375D, 0.5625D, 1.0D, 0.5625D), new AxisAlignedBox(0.0D, 0.0D, 0.4375D, 0.5625D, 1.0D, 1.0D), new AxisAlignedBox(0.4375D, 0.0D, 0.0D, 0.5625D, 1.0D, 0.5625D), new AxisAlignedBox(0.4375D, 0.0D, 0.0D, 0.5625D, 1.0D, 1.0D), new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.5625D, 1.0D, 0.5625D), new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.5625D, 1.0D, 1.0D), new AxisAlignedBox(0.4375D, 0.0D, 0.4375D, 1.0D, 1.0D, 0.5625D), new AxisAlignedBox(0.4375D, 0.0D, 0.4375D, 1.0D, 1.0D, 1.0D), new AxisAlignedBox(0.0D, 0.0D, 0.4375D, 1.0D, 1.0D, 0.5625D), new AxisAlignedBox(0.0D, 0.0D, 0.4375D, 1.0D, 1.0D, 1.0D), new AxisAlignedBox(0.4375D, 0.0D, 0.0D, 1.0D, 1.0D, 0.5625D), new AxisAlignedBox(0.4375D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D), new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.5625D), new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D)};
    /**
     * When false, harvesting drops Items.AIR instead of the parent class's drop.
     */
    private final boolean dropsSelf;

    protected SideConnectingBlock(Material materialIn, boolean dropsSelf)
    {
        super(materialIn);
        // Every new state starts unconnected; real flags come only from getActualState.
        this.setDefaultState(BlockDefaults.getBaseState().withValue(CONNECT_NORTH, Boolean.valueOf(false)).withValue(CONNECT_EAST, Boolean.valueOf(false)).withValue(CONNECT_SOUTH, Boolean.valueOf(false)).withValue(CONNECT_WEST, Boolean.valueOf(false)));
        this.dropsSelf = dropsSelf;
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    /**
     * Adds the collision boxes of this block for the given mask to the list.
     *
     * @param isActualState when false, the actual state is resolved first.
     */
    @Override
    public void addCollisionBoxes(BlockState state, World worldIn, BlockPos pos, AxisAlignedBox mask, List<AxisAlignedBox> list, @Nullable Entity collidingEntity, boolean isActualState)
    {
        // Unlike getBoundingBox, this adds separate boxes rather than one combined box: the centre
        // post always, then one arm for each connected side. Example: north and east connected
        // give three boxes.
        if (!isActualState)
        {
            state = this.getActualState(state, worldIn, pos);
        }

        addCollisionBoxToList(pos, mask, list, BOUNDING_BOXES[0]);

        if (state.getValue(CONNECT_NORTH).booleanValue())
        {
            addCollisionBoxToList(pos, mask, list, BOUNDING_BOXES[getDirectionBit(Direction.NORTH)]);
        }

        if (state.getValue(CONNECT_SOUTH).booleanValue())
        {
            addCollisionBoxToList(pos, mask, list, BOUNDING_BOXES[getDirectionBit(Direction.SOUTH)]);
        }

        if (state.getValue(CONNECT_EAST).booleanValue())
        {
            addCollisionBoxToList(pos, mask, list, BOUNDING_BOXES[getDirectionBit(Direction.EAST)]);
        }

        if (state.getValue(CONNECT_WEST).booleanValue())
        {
            addCollisionBoxToList(pos, mask, list, BOUNDING_BOXES[getDirectionBit(Direction.WEST)]);
        }
    }

    /**
     * Get the {@code Direction} bit mask corresponding to the given {@code Direction}.
     */
    private static int getDirectionBit(Direction facing)
    {
        // Gives 1, 2, 4 or 8 for horizontal indices 0 to 3; any larger index would fall outside
        // the 16-entry table.
        return 1 << facing.getHorizontalIndex();
    }

    /**
     * Get the bounding box for the actual state of this block.
     */
    @Override
    public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos)
    {
        // Neighbours are read again on every call, so the box follows changes next to the block.
        state = this.getActualState(state, source, pos);
        return BOUNDING_BOXES[getConnectionIndex(state)];
    }

    private static int getConnectionIndex(BlockState state)
    {
        // ORs one bit per connected side. Example: two sides with bits 1 and 4 give 5, the box
        // reaching both z edges.
        int i = 0;

        if (state.getValue(CONNECT_NORTH).booleanValue())
        {
            i |= getDirectionBit(Direction.NORTH);
        }

        if (state.getValue(CONNECT_EAST).booleanValue())
        {
            i |= getDirectionBit(Direction.EAST);
        }

        if (state.getValue(CONNECT_SOUTH).booleanValue())
        {
            i |= getDirectionBit(Direction.SOUTH);
        }

        if (state.getValue(CONNECT_WEST).booleanValue())
        {
            i |= getDirectionBit(Direction.WEST);
        }

        return i;
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos)
    {
        // Each neighbour is checked on the face that points back at this block, so the north
        // neighbour is asked about its SOUTH face.
        return state.withValue(CONNECT_NORTH, Boolean.valueOf(this.canConnectTo(worldIn, worldIn.getBlockState(pos.north()), pos.north(), Direction.SOUTH))).withValue(CONNECT_SOUTH, Boolean.valueOf(this.canConnectTo(worldIn, worldIn.getBlockState(pos.south()), pos.south(), Direction.NORTH))).withValue(CONNECT_WEST, Boolean.valueOf(this.canConnectTo(worldIn, worldIn.getBlockState(pos.west()), pos.west(), Direction.EAST))).withValue(CONNECT_EAST, Boolean.valueOf(this.canConnectTo(worldIn, worldIn.getBlockState(pos.east()), pos.east(), Direction.WEST)));
    }

    /**
     * Get the Item that this Block should drop when harvested.
     */
    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        return !this.dropsSelf ? Items.AIR : super.getItemDropped(state, rand, fortune);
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
    public boolean shouldSideBeRendered(BlockState blockState, BlockAccess blockAccess, BlockPos pos, Direction side)
    {
        // Faces touching a block whose getBlock() is this block are skipped, which hides faces
        // shared between neighbours.
        return blockAccess.getBlockState(pos.offset(side)).getBlock() == this ? false : super.shouldSideBeRendered(blockState, blockAccess, pos, side);
    }

    public final boolean canConnectTo(BlockAccess worldIn, BlockState state, BlockPos pos, Direction facing)
    {
        Block block = state.getBlock();
        FaceShape blockfaceshape = state.getFaceShape(worldIn, pos, facing);
        // && binds tighter than ||, so a SOLID face connects only on a non-excluded block, but a
        // MIDDLE_POLE_THIN face connects even on an excluded one.
        return !isExcludedBlock(block) && blockfaceshape == FaceShape.SOLID || blockfaceshape == FaceShape.MIDDLE_POLE_THIN;
    }

    protected static boolean isExcludedBlock(Block blockIn)
    {
        // Blocks that are never joined through a SOLID face.
        return blockIn instanceof ShulkerBoxBlock || blockIn instanceof TransparentLeafBlock || blockIn == Blocks.BEACON || blockIn == Blocks.CAULDRON || blockIn == Blocks.GLOWSTONE || blockIn == Blocks.ICE || blockIn == Blocks.SEA_LANTERN || blockIn == Blocks.PISTON || blockIn == Blocks.STICKY_PISTON || blockIn == Blocks.PISTON_HEAD || blockIn == Blocks.MELON_BLOCK || blockIn == Blocks.PUMPKIN || blockIn == Blocks.LIT_PUMPKIN || blockIn == Blocks.BARRIER;
    }

    @Override
    protected boolean isNormalCube()
    {
        return true;
    }

    @Override
    public BlockRenderLayer getRenderLayer()
    {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }

    /**
     * How much light is subtracted for going through this block
     */
    @Override
    public int getLightOpacity(BlockState state)
    {
        // Light passes through without loss.
        return 0;
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot)
    {
        // Moves each flag to the side it turns to; for CLOCKWISE_90 the new east flag is the old
        // north flag. Any other rotation leaves the state unchanged.
        switch (rot)
        {
            case CLOCKWISE_180:
                return state.withValue(CONNECT_NORTH, state.getValue(CONNECT_SOUTH)).withValue(CONNECT_EAST, state.getValue(CONNECT_WEST)).withValue(CONNECT_SOUTH, state.getValue(CONNECT_NORTH)).withValue(CONNECT_WEST, state.getValue(CONNECT_EAST));
            case COUNTERCLOCKWISE_90:
                return state.withValue(CONNECT_NORTH, state.getValue(CONNECT_EAST)).withValue(CONNECT_EAST, state.getValue(CONNECT_SOUTH)).withValue(CONNECT_SOUTH, state.getValue(CONNECT_WEST)).withValue(CONNECT_WEST, state.getValue(CONNECT_NORTH));
            case CLOCKWISE_90:
                return state.withValue(CONNECT_NORTH, state.getValue(CONNECT_WEST)).withValue(CONNECT_EAST, state.getValue(CONNECT_NORTH)).withValue(CONNECT_SOUTH, state.getValue(CONNECT_EAST)).withValue(CONNECT_WEST, state.getValue(CONNECT_SOUTH));
            default:
                return state;
        }
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn)
    {
        // LEFT_RIGHT swaps only north and south, FRONT_BACK only east and west; any other mirror
        // goes to the parent class.
        switch (mirrorIn)
        {
            case LEFT_RIGHT:
                return state.withValue(CONNECT_NORTH, state.getValue(CONNECT_SOUTH)).withValue(CONNECT_SOUTH, state.getValue(CONNECT_NORTH));
            case FRONT_BACK:
                return state.withValue(CONNECT_EAST, state.getValue(CONNECT_WEST)).withValue(CONNECT_WEST, state.getValue(CONNECT_EAST));
            default:
                return super.mirror(state, mirrorIn);
        }
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // All four properties must be registered here for the withValue and getValue calls above
        // to find them.
        return new BlockStateContainer(this, CONNECT_NORTH, CONNECT_EAST, CONNECT_WEST, CONNECT_SOUTH);
    }

    @Override
    public FaceShape getBlockFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face)
    {
        // Side faces report the thin pole that canConnectTo accepts, so neighbouring copies join;
        // top and bottom report CENTER_SMALL.
        return face != Direction.UP && face != Direction.DOWN ? FaceShape.MIDDLE_POLE_THIN : FaceShape.CENTER_SMALL;
    }
}
