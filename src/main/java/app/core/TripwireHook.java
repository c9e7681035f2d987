/*
 * Implements a thin, non-solid wire block that stores POWERED, ATTACHED and DISARMED flags plus
 * four side flags derived from its neighbors. An entity touching an unpowered wire starts
 * updatePowered, which checks the block's box for qualifying entities and stores any change. While
 * the box stays occupied it keeps scheduling updateTick, so the wire is rechecked until the area
 * is clear. Placement, removal and every power change call notifyWires, which follows the line
 * south and west to a hook facing back and asks that hook to update.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class TripwireHook extends Block {

    /**
     * Only POWERED, ATTACHED and DISARMED survive in metadata. The four side flags are rebuilt
     * from neighbors by getActualState.
     */
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final BooleanProperty ATTACHED = BooleanProperty.create("attached");
    public static final BooleanProperty DISARMED = BooleanProperty.create("disarmed");
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");
    /**
     * The attached box spans heights 0.0625 to 0.15625, a slab 0.09375 tall. The detached box
     * rises from 0 to 0.5.
     */
    protected static final AxisAlignedBox ATTACHED_AABB = new AxisAlignedBox(0.0D, 0.0625D, 0.0D, 1.0D, 0.15625D, 1.0D);
    protected static final AxisAlignedBox DETACHED_AABB = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);

    public TripwireHook() {
        super(Material.CIRCUITS);
        this.setDefaultState(this.getBaseState().withValue(POWERED, false).withValue(ATTACHED, false).withValue(DISARMED, false).withValue(NORTH, false).withValue(EAST, false).withValue(SOUTH, false).withValue(WEST, false));
        this.setTickRandomly(true);
    }

    /**
     * Lower box when attached, taller box otherwise.
     */
    @Override
    public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos) {
        return !state.getValue(ATTACHED).booleanValue() ? DETACHED_AABB : ATTACHED_AABB;
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos) {
        // Each side flag is true when that neighbor is a wire, or a hook facing back toward this
        // block; see isConnectedTo.
        return state.withValue(NORTH, isConnectedTo(worldIn, pos, state, Direction.NORTH)).withValue(EAST, isConnectedTo(worldIn, pos, state, Direction.EAST)).withValue(SOUTH, isConnectedTo(worldIn, pos, state, Direction.SOUTH)).withValue(WEST, isConnectedTo(worldIn, pos, state, Direction.WEST));
    }

    @Override
    @Nullable
    public AxisAlignedBox getCollisionBox(BlockState state, BlockAccess worldIn, BlockPos pos) {
        return NULL_AABB;
    }

    @Override
    public boolean isOpaqueCube(BlockState state) {
        return false;
    }

    @Override
    public boolean isFullCube(BlockState state) {
        return false;
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.TRANSLUCENT;
    }

    /**
     * Get the Item that this Block should drop when harvested.
     */
    @Override
    public Item getItemDropped(BlockState state, Random random, int fortune)
    {
        return Items.TRIPWIRE_ITEM;
    }

    @Override
    public ItemStack createTileEntity(World worldIn, BlockPos pos, BlockState state) {
        return new ItemStack(Items.TRIPWIRE_ITEM);
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
        // Stores the state again with flag 3, then runs notifyWires so hooks along the line see
        // the new wire.
        worldIn.setBlockState(pos, state, 3);
        this.notifyWires(worldIn, pos, state);
    }

    @Override
    public void breakBlock(World worldIn, BlockPos pos, BlockState state)
    {
        // Hands the hooks a copy of the state with POWERED set to true, rather than the stored
        // state.
        this.notifyWires(worldIn, pos, state.withValue(POWERED, true));
    }

    @Override
    public void onProjectileHit(World worldIn, BlockPos pos, BlockState state, AbstractPlayer hit) {
        // Acts only when isRemote is false and the player's main-hand item is DISARM_TOOL. The
        // update is written with flag 4.
        if (!worldIn.isRemote && !hit.getHeldItemMainhand().isEmpty() && hit.getHeldItemMainhand().getItem() == Items.DISARM_TOOL) {
            worldIn.setBlockState(pos, state.withValue(DISARMED, true), 4);
        }
    }

    /**
     * Walks south and west along the wire and updates the first facing block found at its end.
     */
    private void notifyWires(World worldIn, BlockPos pos, BlockState state) {
        // Only the south and west directions are scanned, each over distances 1 to 41. A scan ends
        // at the first block that is not a wire.
        for (Direction enumfacing : new Direction[]{Direction.SOUTH, Direction.WEST}) {
            for(int i = 1; i < 42; ++i) {
                BlockPos blockpos = pos.offset(enumfacing, i);
                BlockState iblockstate = worldIn.getBlockState(blockpos);
                // A hook ends the scan either way. It is told to update only if its FACING is the
                // opposite of the scan direction, and it then receives distance i and the given
                // state. For example, a hook 5 blocks south that faces north gets i = 5.
                if (iblockstate.getBlock() == Blocks.TRIPWIRE_HOOK) {
                    if (iblockstate.getValue(TripwireHookBlock.FACING) == enumfacing.getOpposite()) {
                        Blocks.TRIPWIRE_HOOK.updateSurroundingWires(worldIn, blockpos, iblockstate, false, true, i, state);
                    }
                    break;
                }

                if (iblockstate.getBlock() != Blocks.TRIPWIRE) {
                    break;
                }
            }
        }

    }

    @Override
    public void onEntityCollidedWithBlock(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
        if (!worldIn.isRemote) {
            // Only an unpowered wire reacts to contact. Turning power off is left to the scheduled
            // updateTick.
            if (!state.getValue(POWERED).booleanValue()) {
                this.updatePowered(worldIn, pos);
            }

        }
    }

    @Override
    public void randomTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
    }

    @Override
    public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
        if (!worldIn.isRemote) {
            // Reads the live state rather than the passed one, and acts only while powered, so
            // power is cleared once no entity remains.
            if (worldIn.getBlockState(pos).getValue(POWERED).booleanValue()) {
                this.updatePowered(worldIn, pos);
            }

        }
    }

    private void updatePowered(World worldIn, BlockPos pos) {
        BlockState iblockstate = worldIn.getBlockState(pos);
        boolean flag = iblockstate.getValue(POWERED).booleanValue();
        boolean flag1 = false;
        // Searches the state's box moved to this position, with no entity excluded. Any entity
        // whose doesEntityNotTriggerPressurePlate is false powers the wire.
        List<? extends Entity> list = worldIn.getEntitiesWithinAABBExcludingEntity((Entity)null, iblockstate.getBox(worldIn, pos).offsetBy(pos));
        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                Entity entity = (Entity)iterator.next();
                if (!entity.doesEntityNotTriggerPressurePlate()) {
                    flag1 = true;
                    break;
                }
            }
        }

        // The world and the hooks are updated only when the flag actually changes, so continued
        // contact causes no extra writes.
        if (flag1 != flag) {
            iblockstate = iblockstate.withValue(POWERED, flag1);
            worldIn.setBlockState(pos, iblockstate, 3);
            this.notifyWires(worldIn, pos, iblockstate);
        }

        // While the box is still occupied, another update is scheduled after tickRate, so
        // updateTick keeps rechecking until the area is empty.
        if (flag1) {
            worldIn.scheduleUpdate(new BlockPos(pos), this, this.tickRate(worldIn));
        }

    }

    public static boolean isConnectedTo(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        BlockPos blockpos = pos.offset(side);
        BlockState iblockstate = worldIn.getBlockState(blockpos);
        Block block = iblockstate.getBlock();
        // A hook counts only if it faces back at this block: for side EAST, the hook must face
        // WEST. Any other block except a wire gives false.
        if (block == Blocks.TRIPWIRE_HOOK) {
            Direction enumfacing = side.getOpposite();
            return iblockstate.getValue(TripwireHookBlock.FACING) == enumfacing;
        } else {
            return block == Blocks.TRIPWIRE;
        }
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Bit 1 is POWERED, bit 4 is ATTACHED and bit 8 is DISARMED, and bit 2 is ignored. For
        // example, meta 13 (8+4+1) sets all three, while meta 4 sets only ATTACHED.
        return this.getDefaultState().withValue(POWERED, (meta & 1) > 0).withValue(ATTACHED, (meta & 4) > 0).withValue(DISARMED, (meta & 8) > 0);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // Works as the inverse of getStateFromMeta and drops the side flags, so the result is at
        // most 13. An attached, disarmed, unpowered state gives 12.
        int i = 0;
        if (state.getValue(POWERED).booleanValue()) {
            i |= 1;
        }

        if (state.getValue(ATTACHED).booleanValue()) {
            i |= 4;
        }

        if (state.getValue(DISARMED).booleanValue()) {
            i |= 8;
        }

        return i;
    }

    /**
     * Returns the blockstate with the given rotation from the passed blockstate. If inapplicable, returns the passed
     * blockstate.
     */
    @Override
    public BlockState withRotation(BlockState state, Rotation rot) {
        // Each side takes the flag of the side that rotates into it: for CLOCKWISE_90 the new
        // NORTH is the old WEST and the new EAST is the old NORTH. Any other rotation value
        // returns the state unchanged.
        switch(rot) {
            case CLOCKWISE_180:
                return state.withValue(NORTH, state.getValue(SOUTH)).withValue(EAST, state.getValue(WEST)).withValue(SOUTH, state.getValue(NORTH)).withValue(WEST, state.getValue(EAST));
            case COUNTERCLOCKWISE_90:
                return state.withValue(NORTH, state.getValue(EAST)).withValue(EAST, state.getValue(SOUTH)).withValue(SOUTH, state.getValue(WEST)).withValue(WEST, state.getValue(NORTH));
            case CLOCKWISE_90:
                return state.withValue(NORTH, state.getValue(WEST)).withValue(EAST, state.getValue(NORTH)).withValue(SOUTH, state.getValue(EAST)).withValue(WEST, state.getValue(SOUTH));
            default:
                return state;
        }
    }

    /**
     * Returns the blockstate with the given mirror of the passed blockstate. If inapplicable, returns the passed
     * blockstate.
     */
    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn) {
        switch(mirrorIn) {
            case LEFT_RIGHT:
                // LEFT_RIGHT swaps north and south, and FRONT_BACK swaps east and west. Any other
                // mirror goes to the superclass.
                return state.withValue(NORTH, state.getValue(SOUTH)).withValue(SOUTH, state.getValue(NORTH));
            case FRONT_BACK:
                return state.withValue(EAST, state.getValue(WEST)).withValue(WEST, state.getValue(EAST));
            default:
                return super.withMirror(state, mirrorIn);
        }
    }

    @Override
    protected StateContainer createBlockState() {
        return new StateContainer(this, POWERED, ATTACHED, DISARMED, NORTH, EAST, WEST, SOUTH);
    }

    /**
     * No side of this block counts as a solid face.
     */
    @Override
    public FaceShape getBlockFaceShape(BlockAccess access, BlockState state, BlockPos pos, Direction facing) {
        return FaceShape.UNDEFINED;
    }
}
