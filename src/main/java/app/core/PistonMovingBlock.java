/*
 * Stands in for a block while a piston moves it. The block cannot be placed or picked, and ray
 * traces return no hit. Its shape comes from the PistonMoving block entity at the same position,
 * which is built through newPistonTileEntity rather than createNewTileEntity. Bounding and
 * collision queries go through getMovingEntity, which yields null when no such entity is present.
 * Facing and sticky type are stored in metadata, and they rotate or mirror with the state.
 */
package app.core;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PistonMovingBlock extends BlockContainer
{
    /**
     * Shares the piston base's property objects, so states here use the same facing and type keys.
     */
    public static final PropertyDirection FACING = PistonBaseBlock.FACING;
    public static final PropertyEnum<PistonType> TYPE = PistonBaseBlock.TYPE;

    public PistonMovingBlock()
    {
        super(BlockProperties.PISTON);
        this.setDefaultState(this.blockState.getBaseState().withValue(FACING, Direction.NORTH).withValue(TYPE, PistonType.DEFAULT));
        this.setHardness(-1.0F);
    }

    @Override
    @Nullable
    public BlockEntity createNewTileEntity(World worldIn, int meta)
    {
        // No block entity is made here; callers build one with newPistonTileEntity.
        return null;
    }

    public static BlockEntity newPistonTileEntity(BlockState pistonState, Direction pistonFace, boolean extending, boolean shouldHeadBeRendered)
    {
        return new PistonMoving(pistonState, pistonFace, extending, shouldHeadBeRendered);
    }

    @Override
    public void onPlace(World worldIn, BlockPos pos, BlockState state)
    {
        // When this block is broken while its moving block entity is still present, the move is
        // finished at once in place of the base handling.
        BlockEntity tileentity = worldIn.getTileEntity(pos);

        if (tileentity instanceof PistonMoving)
        {
            ((PistonMoving)tileentity).finishMoving();
        }
        else
        {
            super.onPlace(worldIn, pos, state);
        }
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos)
    {
        return false;
    }

    @Override
    public boolean canPlaceBlockOnSide(World worldIn, BlockPos pos, Direction side)
    {
        return false;
    }

    @Override
    public void explode(World worldIn, BlockPos pos, BlockState state)
    {
        // Looks one block behind the moving block, against its facing. If that block is a piston
        // still marked extended, it is cleared to air.
        BlockPos blockpos = pos.offset(state.getValue(FACING).getOpposite());
        BlockState blockstate = worldIn.getBlockState(blockpos);

        if (blockstate.getBlock() instanceof PistonBlock && blockstate.getValue(PistonBlock.EXTENDED).booleanValue())
        {
            worldIn.setBlockToAir(blockpos);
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
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, AbstractPlayer playerIn, Hand hand, Direction facing, float hitX, float hitY, float hitZ)
    {
        // On the server, a moving block left with no block entity is removed when clicked, and the
        // click counts as handled; in every other case the click is not handled.
        if (!worldIn.isRemote && worldIn.getTileEntity(pos) == null)
        {
            worldIn.setBlockToAir(pos);
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        // Nothing drops through the normal item route; dropBlockAsItemWithChance below drops the
        // carried block instead.
        return Items.AIR;
    }

    @Override
    public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, BlockState state, float chance, int fortune)
    {
        if (!worldIn.isRemote)
        {
            // Drops come from the block state being moved, ignoring chance and passing fortune 0,
            // and happen only while its block entity is present.
            PistonMoving tileentitypiston = this.getMovingEntity(worldIn, pos);

            if (tileentitypiston != null)
            {
                BlockState blockstate = tileentitypiston.getPistonState();
                Block block = blockstate.getBlock();
				block.dropBlockAsItem(worldIn, pos, blockstate, 0);
            }
        }
    }

    @Override
    @Nullable
    public RayTraceResult collisionRayTrace(BlockState state, World worldIn, BlockPos pos, Vec3 start, Vec3 end)
    {
        return null;
    }

    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if (!worldIn.isRemote)
        {
            BlockEntity tileentity = worldIn.getTileEntity(pos);
        }
    }

    @Override
    @Nullable
    public AxisAlignedBox getCollisionBoundingBox(BlockState blockState, BlockAccess worldIn, BlockPos pos)
    {
        PistonMoving tileentitypiston = this.getMovingEntity(worldIn, pos);
        // Without a moving entity there is no collision box at all.
        return tileentitypiston == null ? null : tileentitypiston.getFullBoundingBox(worldIn, pos);
    }

    @Override
    public void addCollisionBoxes(BlockState state, World worldIn, BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable Entity entityOverride, boolean isActualState)
    {
        PistonMoving tileentitypiston = this.getMovingEntity(worldIn, pos);
        if (tileentitypiston != null)
        {
            tileentitypiston.addCollisionBoxesToList(worldIn, pos, entityBox, collidingBoxes, entityOverride);
        }
    }

    @Override
    public AxisAlignedBox getBoundingBox(BlockState blockState, BlockAccess worldIn, BlockPos pos)
    {
        PistonMoving tileentitypiston = this.getMovingEntity(worldIn, pos);
        // Falls back to a full cube when the entity is gone, unlike the collision box above, which
        // becomes null in that case.
        return tileentitypiston != null ? tileentitypiston.getFullBoundingBox(worldIn, pos) : FULL_BLOCK_AABB;
    }

    @Nullable
    private PistonMoving getMovingEntity(BlockAccess worldIn, BlockPos pos)
    {
        BlockEntity tileentity = worldIn.getTileEntity(pos);
        // Any other block entity type counts as absent.
        return tileentity instanceof PistonMoving ? (PistonMoving)tileentity : null;
    }

    @Override
    public ItemStack getPickBlock(World worldIn, BlockPos pos, BlockState state)
    {
        return ItemStack.EMPTY;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Bit 8 marks a sticky piston; the full value is passed to getFacingFromMeta to get the
        // facing.
        return this.getDefaultState().withValue(FACING, PistonBaseBlock.getFacingFromMeta(meta)).withValue(TYPE, (meta & 8) > 0 ? PistonType.STICKY : PistonType.DEFAULT);
    }

    /**
     * Returns the blockstate with the given rotation from the passed blockstate.
     */
    @Override
    public BlockState withRotation(BlockState state, Rotation rot)
    {
        return state.withValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    /**
     * Returns the blockstate with the given mirror of the passed blockstate.
     */
    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn)
    {
        // A mirror is applied as the rotation it amounts to for the current facing.
        return state.withRotation(mirrorIn.toRotation(state.getValue(FACING)));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        int i = 0;
        // The facing id goes in the low bits and bit 8 marks sticky. A sticky piston whose facing
        // id is 3 gives 3 | 8 = 11, and (11 & 8) > 0 reads it back as sticky.
        i = i | state.getValue(FACING).getId();

        if (state.getValue(TYPE) == PistonType.STICKY)
        {
            i |= 8;
        }

        return i;
    }

    @Override
    protected StateContainer createBlockState()
    {
        // The state holds exactly the two properties FACING and TYPE.
        return new StateContainer(this, FACING, TYPE);
    }

    @Override
    public FaceShape getBlockFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face)
    {
        return FaceShape.UNDEFINED;
    }
}
