/*
 * Block that acts as the extended head of a piston. Its state holds a facing, a normal or sticky
 * type and a short flag. Metadata stores only the facing index in the low three bits plus 8 for
 * sticky, so the short flag is not kept there. Its selection box is a quarter-block plate on the
 * facing side, and collision adds an arm reaching back. On break and on updates it checks the
 * block one step opposite the facing for a piston: it drops it if extended, removes it in creative
 * mode, or forwards updates to it. The block can't be placed directly and drops nothing itself.
 */
package app.core;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PistonBaseBlock extends AbstractFacingBlock
{
    /**
     * Selects the sticky or normal variant, which is saved in meta bit 8 and decides which item
     * createTileEntity returns.
     */
    public static final PropertyEnum<PistonType> TYPE = PropertyEnum.create("type", PistonType.class);
    public static final BooleanProperty SHORT = BooleanProperty.create("short");
    /**
     * These are plates a quarter block thick on each face, returned as the selection box for the
     * matching facing.
     */
    protected static final AxisAlignedBox EAST_AABB = new AxisAlignedBox(0.75D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBox WEST_AABB = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.25D, 1.0D, 1.0D);
    protected static final AxisAlignedBox SOUTH_AABB = new AxisAlignedBox(0.0D, 0.0D, 0.75D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBox NORTH_AABB = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.25D);
    protected static final AxisAlignedBox UP_AABB = new AxisAlignedBox(0.0D, 0.75D, 0.0D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBox DOWN_AABB = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.25D, 1.0D);
    /**
     * Arm boxes are a quarter block square across and stick out a quarter block past the cell,
     * e.g. DOWN_ARM spans y −0.25 to 0.75.
     */
    protected static final AxisAlignedBox DOWN_ARM_AABB = new AxisAlignedBox(0.375D, -0.25D, 0.375D, 0.625D, 0.75D, 0.625D);
    protected static final AxisAlignedBox UP_ARM_AABB = new AxisAlignedBox(0.375D, 0.25D, 0.375D, 0.625D, 1.25D, 0.625D);
    protected static final AxisAlignedBox NORTH_ARM_AABB = new AxisAlignedBox(0.375D, 0.375D, -0.25D, 0.625D, 0.625D, 0.75D);
    protected static final AxisAlignedBox SOUTH_ARM_AABB = new AxisAlignedBox(0.375D, 0.375D, 0.25D, 0.625D, 0.625D, 1.25D);
    protected static final AxisAlignedBox WEST_ARM_AABB = new AxisAlignedBox(-0.25D, 0.375D, 0.375D, 0.75D, 0.625D, 0.625D);
    protected static final AxisAlignedBox EAST_ARM_AABB = new AxisAlignedBox(0.25D, 0.375D, 0.375D, 1.25D, 0.625D, 0.625D);
    /**
     * Short variants stop at the cell edge instead, e.g. DOWN_SHORT spans y 0 to 0.75.
     */
    protected static final AxisAlignedBox DOWN_SHORT_AABB = new AxisAlignedBox(0.375D, 0.0D, 0.375D, 0.625D, 0.75D, 0.625D);
    protected static final AxisAlignedBox UP_SHORT_AABB = new AxisAlignedBox(0.375D, 0.25D, 0.375D, 0.625D, 1.0D, 0.625D);
    protected static final AxisAlignedBox NORTH_SHORT_AABB = new AxisAlignedBox(0.375D, 0.375D, 0.0D, 0.625D, 0.625D, 0.75D);
    protected static final AxisAlignedBox SOUTH_SHORT_AABB = new AxisAlignedBox(0.375D, 0.375D, 0.25D, 0.625D, 0.625D, 1.0D);
    protected static final AxisAlignedBox WEST_SHORT_AABB = new AxisAlignedBox(0.0D, 0.375D, 0.375D, 0.75D, 0.625D, 0.625D);
    protected static final AxisAlignedBox EAST_SHORT_AABB = new AxisAlignedBox(0.25D, 0.375D, 0.375D, 1.0D, 0.625D, 0.625D);

    public PistonBaseBlock()
    {
        super(BlockProperties.PISTON);
        this.setDefaultState(this.blockState.getBaseState().withValue(FACING, Direction.NORTH).withValue(TYPE, PistonType.DEFAULT).withValue(SHORT, Boolean.valueOf(false)));
        this.setHarvestTool(ToolProfile.LIGHT);
        this.setHardness(0.5F);
    }

    @Override
    public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos)
    {
        // DOWN and any unlisted value take the default branch.
        switch (state.getValue(FACING))
        {
            case DOWN:
            default:
                return DOWN_AABB;
            case UP:
                return UP_AABB;
            case NORTH:
                return NORTH_AABB;
            case SOUTH:
                return SOUTH_AABB;
            case WEST:
                return WEST_AABB;
            case EAST:
                return EAST_AABB;
        }
    }

    @Override
    public void addCollisionBoxes(BlockState state, World worldIn, BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
    {
        // The plate and the arm are added as two separate boxes, each tested against the entity
        // box.
        addCollisionBoxToList(pos, entityBox, collidingBoxes, state.getCollisionBoundingBox(worldIn, pos));
        addCollisionBoxToList(pos, entityBox, collidingBoxes, this.getArmShape(state));
    }

    // The arm reaches back towards the base, i.e. opposite to the facing.
    private AxisAlignedBox getArmShape(BlockState state)
    {
        boolean flag = state.getValue(SHORT).booleanValue();

        switch (state.getValue(FACING))
        {
            case DOWN:
            default:
                // e.g. facing DOWN with SHORT set gives UP_SHORT_AABB, which spans y 0.25 to 1.0
                // above the bottom plate.
                return flag ? UP_SHORT_AABB : UP_ARM_AABB;
            case UP:
                return flag ? DOWN_SHORT_AABB : DOWN_ARM_AABB;
            case NORTH:
                return flag ? SOUTH_SHORT_AABB : SOUTH_ARM_AABB;
            case SOUTH:
                return flag ? NORTH_SHORT_AABB : NORTH_ARM_AABB;
            case WEST:
                return flag ? EAST_SHORT_AABB : EAST_ARM_AABB;
            case EAST:
                return flag ? WEST_SHORT_AABB : WEST_ARM_AABB;
        }
    }

    @Override
    public boolean isUpFacing(BlockState blockState)
    {
        return blockState.getValue(FACING) == Direction.UP;
    }

    @Override
    public void neighborChanged(World worldIn, BlockPos pos, BlockState state, AbstractPlayer player)
    {
        // In creative mode, a piston behind this block, opposite the facing, is removed before the
        // normal handling runs.
        if (player.abilities.isCreativeMode)
        {
            BlockPos blockpos = pos.offset(state.getValue(FACING).getOpposite());
            Block block = worldIn.getBlockState(blockpos).getBlock();
            if (block == Blocks.PISTON || block == Blocks.STICKY_PISTON_HEAD)
            {
                worldIn.setBlockToAir(blockpos);
            }
        }

        // The parent handling runs after any removal.
        super.neighborChanged(worldIn, pos, state, player);
    }

    @Override
    public void onPlace(World worldIn, BlockPos pos, BlockState state)
    {
        // When this head is broken, an extended piston found behind it is dropped as an item and
        // then removed.
        super.onPlace(worldIn, pos, state);
        // The facing is flipped to look behind the head.
        Direction enumfacing = state.getValue(FACING).getOpposite();
        pos = pos.offset(enumfacing);
        BlockState iblockstate = worldIn.getBlockState(pos);
        // Only an extended piston is dropped and cleared; a retracted one is left alone.
        if ((iblockstate.getBlock() == Blocks.PISTON || iblockstate.getBlock() == Blocks.STICKY_PISTON_HEAD) && iblockstate.getValue(PistonBlock.EXTENDED).booleanValue())
        {
            // The drop uses the state read before the block is set to air, with a fortune level of
            // 0.
            iblockstate.getBlock().dropBlockAsItem(worldIn, pos, iblockstate, 0);
            worldIn.setBlockToAir(pos);
        }
    }

    @Override
    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }

    @Override
    public boolean isFullCube(BlockState state)
    {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos)
    {
        // Placement checks fail for every position and side.
        return false;
    }

    @Override
    public boolean canPlaceBlockOnSide(World world, BlockPos pos, Direction side)
    {
        return false;
    }

    @Override
    public int quantityDropped(Random random)
    {
        // Drops no items of its own.
        return 0;
    }

    @Override
    public void breakPistonHead(BlockState iblockstate, World world, BlockPos blockpos, Block fromBlock, BlockPos fromPos)
    {
        Direction enumfacing = (iblockstate.getValue(FACING));
        BlockPos blockpos1 = blockpos.offset(enumfacing.getOpposite());
        BlockState iblockstate1 = world.getBlockState(blockpos1);
        // If a piston sits behind, the update is passed on to it; otherwise this block removes
        // itself.
        if (iblockstate1.getBlock() == Blocks.PISTON || iblockstate1.getBlock() == Blocks.STICKY_PISTON_HEAD)
        {
            // The update is forwarded with the original source block and position, not this
            // head's.
            iblockstate1.neighborChanged(world, blockpos1, fromBlock, fromPos);
        }
        else
        {
            world.setBlockToAir(blockpos);
        }
    }

    @Override
    public boolean shouldSideBeRendered(BlockState blockState, BlockAccess blockAccess, BlockPos pos, Direction side)
    {
        return true;
    }

    @Nullable
    public static Direction getFacingFromMeta(int meta)
    {
        // The low three bits give the facing, and 6 or 7 yield null; e.g. meta 13 gives 13 & 7 =
        // 5, which maps to Direction.byId(5).
        int i = meta & 7;
        return i > 5 ? null : Direction.byId(i);
    }

    @Override
    public ItemStack createTileEntity(World world, BlockPos pos, BlockState state)
    {
        // Returns the item for the sticky or the normal variant, chosen by TYPE.
        return new ItemStack(state.getValue(TYPE) == PistonType.STICKY ? Blocks.STICKY_PISTON_HEAD : Blocks.PISTON);
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Bit 8 picks sticky; e.g. meta 9 gives facing id 1 and the sticky type, while SHORT keeps
        // its default of false.
        return this.getDefaultState().withValue(FACING, getFacingFromMeta(meta)).withValue(TYPE, (meta & 8) > 0 ? PistonType.STICKY : PistonType.DEFAULT);
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        int i = 0;
        // The facing index fills the low bits and sticky adds 8; e.g. index 3 sticky gives 11.
        i = i | state.getValue(FACING).getIndex();

        if (state.getValue(TYPE) == PistonType.STICKY)
        {
            i |= 8;
        }

        return i;
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rot)
    {
        return state.withValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn)
    {
        return state.withFacing(mirrorIn.mirror(state.getValue(FACING)));
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // All three properties must be listed here for withValue on them to work on this block's
        // states.
        return new BlockStateContainer(this, FACING, TYPE, SHORT);
    }

    @Override
    public FaceShape getBlockFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face)
    {
        // Only the face pointing along the facing reports as solid; all others are undefined.
        return face == state.getValue(FACING) ? FaceShape.SOLID : FaceShape.UNDEFINED;
    }
}
