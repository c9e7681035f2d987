/*
 * Models a stair block that takes its material, sound and hardness, and most of its behaviour,
 * from another block's state, and adds its own facing, half and shape. Only facing and half are
 * packed into metadata. Shape is recomputed from the neighbouring stairs by getActualState, so the
 * collision, face-shape and ray-trace code call it before reading SHAPE. getBoxesForState turns a
 * full state into a slab plus one or two step boxes, and both collision and ray tracing use that
 * list.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BlockStairs extends Block
{
    public static final PropertyDirection FACING = AbstractDirectionalBlock.facingProperty;
    public static final PropertyEnum<SlabHalf> HALF = PropertyEnum.create("half", SlabHalf.class);
    public static final PropertyEnum<StairShape> SHAPE = PropertyEnum.create("shape", StairShape.class);
    /**
     * Boxes are in block-local units from 0 to 1. TOP variants fill y 0.5 to 1 and BOTTOM variants
     * fill y 0 to 0.5, while halves and quarters split x and z at 0.5.
     */
    protected static final AxisAlignedBox AABB_TOP_SLAB = new AxisAlignedBox(0.0D, 0.5D, 0.0D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBox AABB_TOP_WEST_HALF = new AxisAlignedBox(0.0D, 0.5D, 0.0D, 0.5D, 1.0D, 1.0D);
    protected static final AxisAlignedBox AABB_TOP_EAST_HALF = new AxisAlignedBox(0.5D, 0.5D, 0.0D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBox AABB_TOP_NORTH_HALF = new AxisAlignedBox(0.0D, 0.5D, 0.0D, 1.0D, 1.0D, 0.5D);
    protected static final AxisAlignedBox AABB_TOP_SOUTH_HALF = new AxisAlignedBox(0.0D, 0.5D, 0.5D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBox AABB_TOP_NORTHWEST_QUARTER = new AxisAlignedBox(0.0D, 0.5D, 0.0D, 0.5D, 1.0D, 0.5D);
    protected static final AxisAlignedBox AABB_TOP_NORTHEAST_QUARTER = new AxisAlignedBox(0.5D, 0.5D, 0.0D, 1.0D, 1.0D, 0.5D);
    protected static final AxisAlignedBox AABB_TOP_SOUTHWEST_QUARTER = new AxisAlignedBox(0.0D, 0.5D, 0.5D, 0.5D, 1.0D, 1.0D);
    protected static final AxisAlignedBox AABB_TOP_SOUTHEAST_QUARTER = new AxisAlignedBox(0.5D, 0.5D, 0.5D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBox AABB_BOTTOM_SLAB = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
    protected static final AxisAlignedBox AABB_BOTTOM_WEST_HALF = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.5D, 0.5D, 1.0D);
    protected static final AxisAlignedBox AABB_BOTTOM_EAST_HALF = new AxisAlignedBox(0.5D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
    protected static final AxisAlignedBox AABB_BOTTOM_NORTH_HALF = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 0.5D);
    protected static final AxisAlignedBox AABB_BOTTOM_SOUTH_HALF = new AxisAlignedBox(0.0D, 0.0D, 0.5D, 1.0D, 0.5D, 1.0D);
    protected static final AxisAlignedBox AABB_BOTTOM_NORTHWEST_QUARTER = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.5D, 0.5D, 0.5D);
    protected static final AxisAlignedBox AABB_BOTTOM_NORTHEAST_QUARTER = new AxisAlignedBox(0.5D, 0.0D, 0.0D, 1.0D, 0.5D, 0.5D);
    protected static final AxisAlignedBox AABB_BOTTOM_SOUTHWEST_QUARTER = new AxisAlignedBox(0.0D, 0.0D, 0.5D, 0.5D, 0.5D, 1.0D);
    protected static final AxisAlignedBox AABB_BOTTOM_SOUTHEAST_QUARTER = new AxisAlignedBox(0.5D, 0.0D, 0.5D, 1.0D, 0.5D, 1.0D);
    /**
     * The block that most of the overrides below forward to.
     */
    private final Block modelBlock;
    /**
     * The exact state given to the constructor, passed to the model block where a full state is
     * needed instead of the stair's own state.
     */
    private final BlockState baseState;

    protected BlockStairs(BlockState state)
    {
        super(state.getBlock().material);
        // A state read from metadata carries this STRAIGHT shape until getActualState recomputes
        // it.
        this.setDefaultState(BlockDefaults.getDefaultState().withValue(FACING, Direction.NORTH).withValue(HALF, SlabHalf.BOTTOM).withValue(SHAPE, StairShape.STRAIGHT));
        this.modelBlock = state.getBlock();
        this.baseState = state;
        this.setSoundType(this.modelBlock.soundType);
        // A model resistance of 30 gives the stair 10, while hardness on the next line is copied
        // unchanged.
        this.setResistance(this.modelBlock.resistance / 3.0F);
        this.setHardness(this.modelBlock.hardness);
        this.setLightOpacity(255);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    /**
     * Adds the collision boxes of this block that intersect with the given mask to the list.
     */
    @Override
    public void addCollisionBoxToList(BlockState state, World world, BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable Entity entity, boolean isActualState)
    {
        // A stored state has no shape bits, so its shape is recomputed from the neighbours before
        // boxes are chosen. Callers passing true must already have done this.
        if (!isActualState)
        {
            state = getActualState(state, world, pos);
        }

        // STRAIGHT and OUTER shapes give two boxes here and INNER shapes give three.
        for (AxisAlignedBox axisalignedbb : getBoxesForState(state))
        {
            addCollisionBox(pos, entityBox, collidingBoxes, axisalignedbb);
        }
    }

    /**
     * Builds the stair from a full slab on the HALF side plus step pieces. STRAIGHT adds one
     * half-box, OUTER shapes add one quarter, and INNER shapes add a half-box and a quarter, so a
     * BOTTOM INNER_LEFT stair yields three boxes.
     */
    private static List<AxisAlignedBox> getBoxesForState(BlockState state)
    {
        List<AxisAlignedBox> list = Lists.newArrayList();
        boolean flag = state.getValue(HALF) == SlabHalf.TOP;
        list.add(flag ? AABB_TOP_SLAB : AABB_BOTTOM_SLAB);
        StairShape blockstairs$enumshape = state.getValue(SHAPE);

        // The half-box covers the side FACING points to. It is left out for OUTER shapes, which
        // keep only a quarter.
        if (blockstairs$enumshape == StairShape.STRAIGHT || blockstairs$enumshape == StairShape.INNER_LEFT || blockstairs$enumshape == StairShape.INNER_RIGHT)
        {
            list.add(getOuterCornerBox(state));
        }

        if (blockstairs$enumshape != StairShape.STRAIGHT)
        {
            list.add(getInnerCornerBox(state));
        }

        return list;
    }

    /**
     * Returns the half-box on the FACING side, taken from the vertical half opposite the slab. For
     * a BOTTOM stair facing SOUTH this is AABB_TOP_SOUTH_HALF, which spans x 0 to 1, y 0.5 to 1
     * and z 0.5 to 1. Unlisted facings fall back to NORTH.
     */
    private static AxisAlignedBox getOuterCornerBox(BlockState state)
    {
        boolean flag = state.getValue(HALF) == SlabHalf.TOP;

        switch (state.getValue(FACING))
        {
            case SOUTH:
                return flag ? AABB_BOTTOM_SOUTH_HALF : AABB_TOP_SOUTH_HALF;
            case WEST:
                return flag ? AABB_BOTTOM_WEST_HALF : AABB_TOP_WEST_HALF;
            case EAST:
                return flag ? AABB_BOTTOM_EAST_HALF : AABB_TOP_EAST_HALF;
            case NORTH:
            default:
                return flag ? AABB_BOTTOM_NORTH_HALF : AABB_TOP_NORTH_HALF;
        }
    }

    /**
     * The shape first turns FACING into a direction, which then selects a quarter: SOUTH gives
     * southeast, WEST southwest, EAST northeast and NORTH northwest. Example: a BOTTOM INNER_RIGHT
     * stair facing NORTH reverses to SOUTH, so it gets AABB_TOP_SOUTHEAST_QUARTER.
     */
    private static AxisAlignedBox getInnerCornerBox(BlockState state)
    {
        Direction enumfacing;

        Direction facing = state.getValue(FACING);
        switch (state.getValue(SHAPE))
        {
            case OUTER_RIGHT:
                enumfacing = facing.rotateY();
                break;
            case INNER_RIGHT:
                enumfacing = facing.getOpposite();
                break;
            case INNER_LEFT:
                enumfacing = facing.rotateCounterClockwise();
                break;
            case OUTER_LEFT:
            case STRAIGHT:
            default:
                enumfacing = facing;
        }

        boolean flag = state.getValue(HALF) == SlabHalf.TOP;

        switch (enumfacing)
        {
            case SOUTH:
                return flag ? AABB_BOTTOM_SOUTHEAST_QUARTER : AABB_TOP_SOUTHEAST_QUARTER;
            case WEST:
                return flag ? AABB_BOTTOM_SOUTHWEST_QUARTER : AABB_TOP_SOUTHWEST_QUARTER;
            case EAST:
                return flag ? AABB_BOTTOM_NORTHEAST_QUARTER : AABB_TOP_NORTHEAST_QUARTER;
            case NORTH:
            default:
                return flag ? AABB_BOTTOM_NORTHWEST_QUARTER : AABB_TOP_NORTHWEST_QUARTER;
        }
    }

    @Override
    public FaceShape getBlockFaceShape(BlockAccess access, BlockState state, BlockPos pos, Direction facing)
    {
        // SHAPE is recomputed first because the stored state lacks it and the side-face answers
        // depend on it.
        state = getActualState(state, access, pos);

        if (facing.getAxis() == Axis.Y)
        {
            // A vertical face is SOLID only on the slab side, meaning UP for TOP stairs and DOWN
            // for BOTTOM stairs.
            return (facing == Direction.UP) == (state.getValue(HALF) == SlabHalf.TOP) ? FaceShape.SOLID : FaceShape.UNDEFINED;
        }
        else
        {
            StairShape blockstairs$enumshape = state.getValue(SHAPE);

            // Outer corners have no full side face.
            if (blockstairs$enumshape != StairShape.OUTER_LEFT && blockstairs$enumshape != StairShape.OUTER_RIGHT)
            {
                Direction enumfacing = state.getValue(FACING);

                switch (blockstairs$enumshape)
                {
                    case INNER_RIGHT:
                        // An inner corner has two full sides: FACING itself, and the face whose
                        // rotateCounterClockwise equals FACING. INNER_LEFT uses rotateY instead.
                        return enumfacing != facing && enumfacing != facing.rotateCounterClockwise() ? FaceShape.UNDEFINED : FaceShape.SOLID;
                    case INNER_LEFT:
                        return enumfacing != facing && enumfacing != facing.rotateY() ? FaceShape.UNDEFINED : FaceShape.SOLID;
                    case STRAIGHT:
                        return enumfacing == facing ? FaceShape.SOLID : FaceShape.UNDEFINED;
                    case OUTER_LEFT:
                    case OUTER_RIGHT:
                    default:
                        return FaceShape.UNDEFINED;
                }
            }
            else
            {
                return FaceShape.UNDEFINED;
            }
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

    /**
     * From here on most hooks forward to modelBlock. Those that pass baseState give the model
     * block its own state rather than the stair state.
     */
    @Override
    public void updateTick(BlockState state, World world, BlockPos pos, Random rand)
    {
        this.modelBlock.updateTick(state, world, pos, rand);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, AbstractPlayer state)
    {
        this.modelBlock.onBlockAdded(world, pos, state);
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state)
    {
        this.modelBlock.breakBlock(world, pos, state);
    }

    /**
     * Power is read from the base state at this position, and the stair's state argument is not
     * used.
     */
    @Override
    public int getWeakPower(BlockState state, BlockAccess blockAccess, BlockPos pos)
    {
        return this.baseState.getWeakPower(blockAccess, pos);
    }

    @Override
    public float getSlipperiness(Entity entity)
    {
        return this.modelBlock.getSlipperiness(entity);
    }

    @Override
    public BlockRenderLayer getBlockTileEntity()
    {
        return this.modelBlock.getBlockTileEntity();
    }

    @Override
    public int quantityDropped(World world)
    {
        return this.modelBlock.quantityDropped(world);
    }

    @Override
    public AxisAlignedBox getSelectedBoundingBox(BlockState state, World world, BlockPos pos)
    {
        // The selection outline is the base state's box rather than the stair's step boxes.
        return this.baseState.getSelectedBoundingBox(world, pos);
    }

    @Override
    public Vec3 rayTrace(World world, BlockPos pos, Entity start, Vec3 end)
    {
        return this.modelBlock.rayTrace(world, pos, start, end);
    }

    @Override
    public boolean isBlockNormalCube()
    {
        return this.modelBlock.isBlockNormalCube();
    }

    @Override
    public boolean shouldSideBeRendered(BlockState state, boolean shouldRender)
    {
        return this.modelBlock.shouldSideBeRendered(state, shouldRender);
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos)
    {
        return this.modelBlock.canPlaceBlockAt(world, pos);
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state)
    {
        this.baseState.onPlaced(world, pos, Blocks.AIR, pos);
        this.modelBlock.neighborChanged(world, pos, this.baseState);
    }

    @Override
    public void onBlockHarvested(World world, BlockPos pos, BlockState state)
    {
        this.modelBlock.onBlockHarvested(world, pos, this.baseState);
    }

    @Override
    public void onEntityCollision(World world, BlockPos pos, Entity entity)
    {
        this.modelBlock.onEntityCollision(world, pos, entity);
    }

    @Override
    public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random rand)
    {
        this.modelBlock.randomDisplayTick(world, pos, state, rand);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, AbstractPlayer playerIn, Hand hand, Direction side, float hitX, float hitY, float hitZ)
    {
        // The model block gets baseState, and the side and hit coordinates are replaced by DOWN
        // and zeros, so it cannot see where on the stair the click landed.
        return this.modelBlock.onBlockActivated(world, pos, this.baseState, playerIn, hand, Direction.DOWN, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, Explosion placer)
    {
        this.modelBlock.onBlockPlacedBy(world, pos, placer);
    }

    @Override
    public boolean isUpsideDown(BlockState state)
    {
        return state.getValue(HALF) == SlabHalf.TOP;
    }

    @Override
    public MapColor rayTraceBlock(BlockState state, BlockAccess world, BlockPos pos)
    {
        return modelBlock.rayTraceBlock(baseState, world, pos);
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer)
    {
        BlockState iblockstate = super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer);
        // FACING comes from the placer's horizontal facing, and SHAPE starts STRAIGHT until
        // neighbours are examined.
        iblockstate = iblockstate.withValue(FACING, placer.getHorizontalFacing()).withValue(SHAPE, StairShape.STRAIGHT);
        // HALF is BOTTOM for a click on a top face, or on a side face at hitY 0.5 or below. A
        // click on a bottom face, or on a side at hitY 0.7, gives TOP.
        return facing != Direction.DOWN && (facing == Direction.UP || hitY <= 0.5D) ? iblockstate.withValue(HALF, SlabHalf.BOTTOM) : iblockstate.withValue(HALF, SlabHalf.TOP);
    }

    /**
     * Traces against each box of the stair and returns the hit farthest from the end point.
     */
    @Override
    @Nullable
    public RayTraceResult computeRayTrace(BlockState state, World world, BlockPos pos, Vec3 start, Vec3 end)
    {
        List<RayTraceResult> list = Lists.newArrayList();

        for (AxisAlignedBox axisalignedbb : getBoxesForState(getActualState(state, world, pos)))
        {
            // Boxes the ray misses may yield null entries, which the loop below skips.
            list.add(rayTrace(pos, start, end, axisalignedbb));
        }

        RayTraceResult rayTraceResult = null;
        // Keeping the largest squared distance to end selects the hit nearest start. With hits at
        // 0.25 and 0.81 from end, the 0.81 hit wins. Null is returned when no box was hit.
        double d1 = 0.0D;

        for (RayTraceResult raytraceresult1 : list)
        {
            if (raytraceresult1 != null)
            {
                double d0 = raytraceresult1.hitVec.squareDistanceTo(end);

                if (d0 > d1)
                {
                    rayTraceResult = raytraceresult1;
                    d1 = d0;
                }
            }
        }

        return rayTraceResult;
    }

    /**
     * Convert the given metadata into a block state for this block
     */
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Bit 4 stores TOP and the low two bits store 5 minus the facing id, so meta 6 gives TOP
        // and Direction.byId(3). SHAPE is not encoded and keeps its default.
        BlockState iblockstate = this.getDefaultState().withValue(HALF, (meta & 4) > 0 ? SlabHalf.TOP : SlabHalf.BOTTOM);
        iblockstate = iblockstate.withValue(FACING, Direction.byId(5 - (meta & 3)));
        return iblockstate;
    }

    /**
     * Convert the block state into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        int i = 0;

        if (state.getValue(HALF) == SlabHalf.TOP)
        {
            i |= 4;
        }

        // This round-trips with getStateFromMeta only for facing ids 2 through 5, whose 5 - id
        // fits in bits 0 and 1. Example: TOP with id 3 gives 4 | 2 = 6.
        i |= 5 - state.getValue(FACING).getId();
        return i;
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess blockAccess, BlockPos pos)
    {
        // Facing and half stay as stored and only SHAPE is replaced.
        state = state.withValue(SHAPE, getStairShape(state, blockAccess, pos));
        return state;
    }

    // Derives the shape from the stairs in front of and behind this one.
    private static StairShape getStairShape(BlockState state, BlockAccess blockAccess, BlockPos pos)
    {
        // The neighbour one step along FACING is checked first, so an outer corner wins when both
        // neighbours would qualify.
        Direction enumfacing = state.getValue(FACING);
        BlockState iblockstate = blockAccess.getBlockState(pos.offset(enumfacing));

        if (isStairs(iblockstate) && state.getValue(HALF) == iblockstate.getValue(HALF))
        {
            Direction enumfacing1 = iblockstate.getValue(FACING);

            // The neighbour counts only if it has the same half and faces along the other
            // horizontal axis. The block beside this stair, opposite the neighbour's facing, must
            // also not be a stair with the same facing and half.
            if (enumfacing1.getAxis() != state.getValue(FACING).getAxis() && isNotSameStair(state, blockAccess, pos, enumfacing1.getOpposite()))
            {
                // The corner is left when the neighbour faces FACING rotated counterclockwise, and
                // any other perpendicular facing means right.
                if (enumfacing1 == enumfacing.rotateCounterClockwise())
                {
                    return StairShape.OUTER_LEFT;
                }

                return StairShape.OUTER_RIGHT;
            }
        }

        // The neighbour one step opposite FACING gives an inner corner by the same test, except
        // that the side checked for a matching stair is the one the neighbour faces.
        BlockState iblockstate1 = blockAccess.getBlockState(pos.offset(enumfacing.getOpposite()));

        if (isStairs(iblockstate1) && state.getValue(HALF) == iblockstate1.getValue(HALF))
        {
            Direction enumfacing2 = iblockstate1.getValue(FACING);

            if (enumfacing2.getAxis() != state.getValue(FACING).getAxis() && isNotSameStair(state, blockAccess, pos, enumfacing2))
            {
                if (enumfacing2 == enumfacing.rotateCounterClockwise())
                {
                    return StairShape.INNER_LEFT;
                }

                return StairShape.INNER_RIGHT;
            }
        }

        // A stair with no qualifying neighbour, or only neighbours on the other half, stays
        // STRAIGHT.
        return StairShape.STRAIGHT;
    }

    private static boolean isNotSameStair(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side)
    {
        BlockState iblockstate = blockAccess.getBlockState(pos.offset(side));
        // True unless the block at pos plus side is a stair with exactly the same FACING and HALF.
        return !isStairs(iblockstate) || iblockstate.getValue(FACING) != state.getValue(FACING) || iblockstate.getValue(HALF) != state.getValue(HALF);
    }

    public static boolean isStairs(BlockState state)
    {
        // Any subclass of BlockStairs counts.
        return state.getBlock() instanceof BlockStairs;
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rotation)
    {
        // Only FACING turns, and HALF and SHAPE are kept.
        return state.withValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn)
    {
        Direction enumfacing = state.getValue(FACING);
        StairShape blockstairs$enumshape = state.getValue(SHAPE);

        // LEFT_RIGHT acts only on facings along Z, and FRONT_BACK only on facings along X. In
        // those cases the stair turns 180 degrees and outer corners swap left and right. Other
        // combinations fall through to super.withMirror.
        switch (mirrorIn)
        {
            case LEFT_RIGHT:

                if (enumfacing.getAxis() == Axis.Z)
                {
                    switch (blockstairs$enumshape)
                    {
                        case OUTER_LEFT:
                            return state.withRotation(Rotation.CLOCKWISE_180).withValue(SHAPE, StairShape.OUTER_RIGHT);
                        case OUTER_RIGHT:
                            return state.withRotation(Rotation.CLOCKWISE_180).withValue(SHAPE, StairShape.OUTER_LEFT);
                        case INNER_RIGHT:
                            return state.withRotation(Rotation.CLOCKWISE_180).withValue(SHAPE, StairShape.INNER_LEFT);
                        case INNER_LEFT:
                            return state.withRotation(Rotation.CLOCKWISE_180).withValue(SHAPE, StairShape.INNER_RIGHT);
                        case STRAIGHT:
                        default:
                            return state.withRotation(Rotation.CLOCKWISE_180);
                    }
                }

                break;
            case FRONT_BACK:

                if (enumfacing.getAxis() == Axis.X)
                {
                    switch (blockstairs$enumshape)
                    {
                        case OUTER_LEFT:
                            return state.withRotation(Rotation.CLOCKWISE_180).withValue(SHAPE, StairShape.OUTER_RIGHT);
                        case OUTER_RIGHT:
                            return state.withRotation(Rotation.CLOCKWISE_180).withValue(SHAPE, StairShape.OUTER_LEFT);
                        case INNER_RIGHT:
                            return state.withRotation(Rotation.CLOCKWISE_180).withValue(SHAPE, StairShape.INNER_RIGHT);
                        case INNER_LEFT:
                            return state.withRotation(Rotation.CLOCKWISE_180).withValue(SHAPE, StairShape.INNER_LEFT);
                        case STRAIGHT:
                            return state.withRotation(Rotation.CLOCKWISE_180);
                    }
                }
        }

        return super.withMirror(state, mirrorIn);
    }

    @Override
    protected StateContainer createBlockState()
    {
        // All three properties, SHAPE included, belong to the state container, although metadata
        // stores only facing and half.
        return new StateContainer(this, FACING, HALF, SHAPE);
    }
}
