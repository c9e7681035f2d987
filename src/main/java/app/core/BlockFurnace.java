/*
 * Implements a furnace-style container block with a horizontal facing, in a lit or an unlit
 * variant chosen by the constructor flag. Placement points the front at the placer, and on the
 * server onBlockAdded may then turn the facing away from a transparent neighbour. setState
 * switches a position between the two variants, keeping the facing and the existing tile entity,
 * and raises the static swapping flag so breakBlock does not scatter the contents during that
 * switch. Lit instances give off smoke, flame and an occasional crackle on display ticks.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class BlockFurnace extends BlockContainer
{
    /**
     * One facing property is shared by both variants and stored as the block's metadata.
     */
    public static final DirectionProperty FACING = AbstractDirectionalBlock.facingProperty;
    private final boolean lit;
    /**
     * Static and set to true only while setState replaces the block, so breakBlock can tell a
     * variant switch from a real removal.
     */
    private static boolean swapping;

    protected BlockFurnace(boolean lit)
    {
        super(BlockProperties.ROCK);
        // NORTH is only the default; placement and correctFacing overwrite it.
        this.setDefaultState(this.stateContainer.getDefaultState().withValue(FACING, Direction.NORTH));
        this.lit = lit;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        // Both variants drop the unlit furnace item, so the lit variant is never obtained as a
        // drop.
        return Item.getItemFromBlock(Blocks.FURNACE);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state)
    {
        this.correctFacing(world, pos, state);
    }

    private void correctFacing(World world, BlockPos pos, BlockState state)
    {
        // Only the server corrects the facing, and the client receives the new state afterwards.
        if (!world.isRemote)
        {
            BlockState northState = world.getBlockState(pos.north());
            BlockState southState = world.getBlockState(pos.south());
            BlockState westState = world.getBlockState(pos.west());
            BlockState eastState = world.getBlockState(pos.east());
            Direction facing = state.getValue(FACING);

            // The front flips only when it faces a transparent block and the opposite side is
            // opaque. For example, NORTH with a transparent block to the north and an opaque one
            // to the south becomes SOUTH. If both sides are transparent or both are opaque, the
            // facing is kept.
            if (facing == Direction.NORTH && northState.isTransparentBlock() && !southState.isTransparentBlock())
            {
                facing = Direction.SOUTH;
            }
            else if (facing == Direction.SOUTH && southState.isTransparentBlock() && !northState.isTransparentBlock())
            {
                facing = Direction.NORTH;
            }
            else if (facing == Direction.WEST && westState.isTransparentBlock() && !eastState.isTransparentBlock())
            {
                facing = Direction.EAST;
            }
            else if (facing == Direction.EAST && eastState.isTransparentBlock() && !westState.isTransparentBlock())
            {
                facing = Direction.WEST;
            }

            world.setBlockState(pos, state.withValue(FACING, facing), 2);
        }
    }

    @Override
    public void randomDisplayTick(BlockState state, World world, BlockPos pos, Random rand)
    {
        if (this.lit)
        {
            Direction facing = state.getValue(FACING);
            double x = (double)pos.getX() + 0.5D;
            // The height is random from the block's bottom up to 6/16 of a block.
            double y = (double)pos.getY() + rand.nextDouble() * 6.0D / 16.0D;
            double z = (double)pos.getZ() + 0.5D;
            double offset = 0.52D;
            // Jitter lies in [-0.3, 0.3) and spreads the particles sideways along the front face.
            double jitter = rand.nextDouble() * 0.6D - 0.3D;

            // About one tick in ten also plays the crackle sound.
            if (rand.nextDouble() < 0.1D)
            {
                world.playSound(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, SoundEvents.FURNACE_CRACKLE, SoundCategory.BLOCKS, 1.0F, 1.0F, false);
            }

            // Particles sit 0.52 from the centre, just past the face at 0.5, so they appear
            // outside the block. A block at x=10 facing EAST spawns them at x=11.02.
            switch (facing)
            {
                case WEST:
                    world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, x - 0.52D, y, z + jitter, 0.0D, 0.0D, 0.0D);
                    world.spawnParticle(EnumParticleTypes.FLAME, x - 0.52D, y, z + jitter, 0.0D, 0.0D, 0.0D);
                    break;

                case EAST:
                    world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, x + 0.52D, y, z + jitter, 0.0D, 0.0D, 0.0D);
                    world.spawnParticle(EnumParticleTypes.FLAME, x + 0.52D, y, z + jitter, 0.0D, 0.0D, 0.0D);
                    break;

                case NORTH:
                    world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, x + jitter, y, z - 0.52D, 0.0D, 0.0D, 0.0D);
                    world.spawnParticle(EnumParticleTypes.FLAME, x + jitter, y, z - 0.52D, 0.0D, 0.0D, 0.0D);
                    break;

                case SOUTH:
                    world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, x + jitter, y, z + 0.52D, 0.0D, 0.0D, 0.0D);
                    world.spawnParticle(EnumParticleTypes.FLAME, x + jitter, y, z + 0.52D, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, AbstractPlayer player, Hand hand, Direction side, float hitX, float hitY, float hitZ)
    {
        // On the client the click is reported as handled without touching the tile entity, and the
        // server does the real work.
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            BlockEntity tileEntity = world.getTileEntity(pos);

            if (tileEntity instanceof FuelRegistry)
            {
                player.onPlayerHit((FuelRegistry)tileEntity);
                player.addStat(StatList.FURNACE_INTERACTION);
            }

            return true;
        }
    }

    /**
     * The old state and tile entity are read before the replacement so that the facing can be
     * copied and the same tile entity reinstalled. Flag 3 both updates neighbours and sends the
     * change to clients.
     */
    public static void setState(boolean lit, World world, BlockPos pos)
    {
        BlockState state = world.getBlockState(pos);
        BlockEntity tileEntity = world.getTileEntity(pos);
        swapping = true;

        if (lit)
        {
            world.setBlockState(pos, Blocks.LIT_FURNACE.getDefaultState().withValue(FACING, state.getValue(FACING)), 3);
            world.setBlockState(pos, Blocks.LIT_FURNACE.getDefaultState().withValue(FACING, state.getValue(FACING)), 3);
        }
        else
        {
            world.setBlockState(pos, Blocks.FURNACE.getDefaultState().withValue(FACING, state.getValue(FACING)), 3);
            world.setBlockState(pos, Blocks.FURNACE.getDefaultState().withValue(FACING, state.getValue(FACING)), 3);
        }

        swapping = false;

        // The tile entity is re-validated and put back so its contents and progress survive the
        // variant switch.
        if (tileEntity != null)
        {
            tileEntity.validate();
            world.setTileEntity(pos, tileEntity);
        }
    }

    @Override
    public BlockEntity createTileEntity(World world, int meta)
    {
        return new FuelRegistry();
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, BaseLivingEntity placer)
    {
        // Facing the opposite of the placer's look direction turns the front toward the placer.
        return this.getDefaultState().withValue(FACING, placer.getHorizontalFacing().getOpposite());
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, BaseLivingEntity placer, ItemStack stack)
    {
        // Flag 2 sends the corrected state to clients without neighbour updates. A custom item
        // name is then copied onto the furnace tile entity.
        world.setBlockState(pos, state.withValue(FACING, placer.getHorizontalFacing().getOpposite()), 2);

        if (stack.hasCustomHoverName())
        {
            BlockEntity tileEntity = world.getTileEntity(pos);

            if (tileEntity instanceof FuelRegistry)
            {
                ((FuelRegistry)tileEntity).setCustomName(stack.getHoverName());
            }
        }
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state)
    {
        // During a setState switch the contents are not scattered; otherwise they are dropped at
        // the block and comparators are refreshed.
        if (!swapping)
        {
            BlockEntity tileEntity = world.getTileEntity(pos);

            if (tileEntity instanceof FuelRegistry)
            {
                ItemScatter.scatterAtBlock(world, pos, (FuelRegistry)tileEntity);
                world.updateComparatorOutputLevel(pos, this);
            }
        }

        super.breakBlock(world, pos, state);
    }

    @Override
    public boolean isFullCube(BlockState state)
    {
        return true;
    }

    @Override
    public int getComparatorInputOverride(BlockState state, World world, BlockPos pos)
    {
        // Comparator strength is derived from the contents of the tile entity at this position.
        return ContainerMenu.getRedstoneSignal(world.getTileEntity(pos));
    }

    @Override
    public ItemStack getItem(World world, BlockPos pos, BlockState state)
    {
        return new ItemStack(Blocks.FURNACE);
    }

    @Override
    public EnumBlockRenderType getRenderType(BlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        Direction facing;

        // A vertical direction is replaced by NORTH, after which the loop condition fails. Stored
        // metadata can therefore never give an up or down facing.
        for (facing = Direction.byId(meta); facing.getAxis() == Axis.Y; facing = Direction.NORTH)
        {
            ;
        }

        return this.getDefaultState().withValue(FACING, facing);
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        // The metadata is the facing's id, which getStateFromMeta reads back for horizontal ids.
        return state.getValue(FACING).getId();
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rotation)
    {
        return state.withValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState withMirror(BlockState state, Mirror mirror)
    {
        // The mirror is turned into a rotation relative to the current facing and applied through
        // the state.
        return state.withRotation(mirror.toRotation(state.getValue(FACING)));
    }

    @Override
    protected StateContainer createBlockState()
    {
        return new StateContainer(this, FACING);
    }
}
