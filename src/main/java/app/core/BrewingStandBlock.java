package app.core;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BrewingStandBlock extends BlockContainer
{
    /**
     * One flag per bottle slot. Slot i maps to bit i of the metadata.
     */
    public static final BooleanProperty[] HAS_BOTTLE = new BooleanProperty[] {BooleanProperty.create("has_bottle_0"), BooleanProperty.create("has_bottle_1"), BooleanProperty.create("has_bottle_2")};
    /**
     * The base covers the full footprint and is 2 of 16 pixels tall.
     */
    protected static final AxisAlignedBox BASE_BOX = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.125D, 1.0D);
    /**
     * The rod is 2 pixels wide, centred, and 14 pixels tall.
     */
    protected static final AxisAlignedBox ROD_BOX = new AxisAlignedBox(0.4375D, 0.0D, 0.4375D, 0.5625D, 0.875D, 0.5625D);

    public BrewingStandBlock()
    {
        super(Material.IRON);
        // Starts with all three bottle slots empty.
        this.setDefaultState(BlockDefaults.getDefaultState().withValue(HAS_BOTTLE[0], Boolean.valueOf(false)).withValue(HAS_BOTTLE[1], Boolean.valueOf(false)).withValue(HAS_BOTTLE[2], Boolean.valueOf(false)));
    }

    @Override
    public String getLocalizedName()
    {
        return I18n.format("item.brewingStand.name");
    }

    /**
     * Used to determine ambient occlusion and culling when rebuilding chunks for render
     */
    @Override
    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }

    /**
     * The type of render function used for this block.
     */
    @Override
    public EnumBlockRenderType getRenderType(BlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

    /**
     * Returns a new instance of a block's tile entity class.
     */
    @Override
    public BlockEntity createTileEntity(World worldIn, int meta)
    {
        return new TileEntityBrewingStand();
    }

    /**
     * Used to determine whether a block is treated as a solid block by other blocks despite the block not being a
     * normal cube
     */
    @Override
    public boolean isFullCube(BlockState state)
    {
        return false;
    }

    /**
     * Add all collision boxes of this Block to the list that intersect with the given mask.
     */
    @Override
    public void addCollisionBoxes(BlockState state, World worldIn, BlockPos pos, AxisAlignedBox mask, List<AxisAlignedBox> list, @Nullable Entity collidingEntity, boolean isActualState)
    {
        // Both rod and base collide, while getBoundingBox reports only the base.
        addCollisionBoxToList(pos, mask, list, ROD_BOX);
        addCollisionBoxToList(pos, mask, list, BASE_BOX);
    }

    /**
     * Returns the bounding box of this block.
     */
    @Override
    public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos)
    {
        return BASE_BOX;
    }

    /**
     * Called when the block is right clicked by a player.
     */
    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, AbstractPlayer playerIn, Hand hand, Direction facing, float hitX, float hitY, float hitZ)
    {
        // The client reports success without acting. Only the server passes the stand to the
        // player and records the stat.
        if (worldIn.isRemote)
        {
            return true;
        }
        else
        {
            BlockEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity instanceof TileEntityBrewingStand)
            {
                playerIn.onPlayerHit((TileEntityBrewingStand)tileentity);
                playerIn.addStat(StatList.INTERACT_WITH_BREWING_STAND);
            }

            return true;
        }
    }

    /**
     * Copies the stack's custom name to the placed brewing stand.
     */
    @Override
    public void onBlockPlacedBy(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        // Only a stack with a custom name passes that name to the placed stand.
        if (stack.hasCustomHoverName())
        {
            BlockEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity instanceof TileEntityBrewingStand)
            {
                ((TileEntityBrewingStand)tileentity).setName(stack.getHoverName());
            }
        }
    }

    /**
     * Spawns smoke particles above the stand.
     */
    @Override
    public void randomDisplayTick(BlockState state, World worldIn, BlockPos pos, Random rand)
    {
        // Smoke appears within the middle 0.2 of the block horizontally and from 0.7 to 1.0 up.
        double d0 = (double)((float)pos.getX() + 0.4F + rand.nextFloat() * 0.2F);
        double d1 = (double)((float)pos.getY() + 0.7F + rand.nextFloat() * 0.3F);
        double d2 = (double)((float)pos.getZ() + 0.4F + rand.nextFloat() * 0.2F);
        worldIn.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, d0, d1, d2, 0.0D, 0.0D, 0.0D);
    }

    /**
     * Drops the stand's contents before the block is removed.
     */
    @Override
    public void breakBlock(World worldIn, BlockPos pos, BlockState state)
    {
        // Only a brewing stand block entity has contents dropped here; any other type drops
        // nothing before the parent call.
        BlockEntity tileentity = worldIn.getTileEntity(pos);

        if (tileentity instanceof TileEntityBrewingStand)
        {
            ItemScatter.scatterAtBlock(worldIn, pos, (TileEntityBrewingStand)tileentity);
        }

        super.breakBlock(worldIn, pos, state);
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        return Items.BREWING_STAND;
    }

    @Override
    public ItemStack createNewTileEntity(World worldIn, BlockPos pos, BlockState state)
    {
        return new ItemStack(Items.BREWING_STAND);
    }

    /**
     * Whether this Block has a Comparator input override
     */
    @Override
    public boolean hasComparatorInputOverride(BlockState state)
    {
        return true;
    }

    /**
     * If hasComparatorInputOverride returns true, the return value from this is used instead of the redstone signal
     * strength when this block inputs to a comparator.
     */
    @Override
    public int getComparatorInputOverride(BlockState blockState, World worldIn, BlockPos pos)
    {
        // Signal strength is derived from the block entity at this position.
        return ContainerMenu.getRedstoneSignal(worldIn.getTileEntity(pos));
    }

    /**
     * The faces of this block are UNDEFINED, so other blocks do not connect to them.
     */
    @Override
    public FaceShape getBlockFaceShape(BlockAccess world, BlockState state, BlockPos pos, Direction face)
    {
        return FaceShape.UNDEFINED;
    }

    @Override
    public BlockRenderLayer getBlockLayer()
    {
        // The cutout layer lets transparent texture pixels show through.
        return BlockRenderLayer.CUTOUT;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        BlockState iblockstate = this.getDefaultState();

        for (int i = 0; i < 3; ++i)
        {
            // Bit i of meta sets bottle flag i, so meta 5 (binary 101) fills slots 0 and 2. Bits
            // above 2 are ignored.
            iblockstate = iblockstate.withValue(HAS_BOTTLE[i], Boolean.valueOf((meta & 1 << i) > 0));
        }

        return iblockstate;
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        // Inverse of getStateFromMeta: slots 0 and 2 filled give 5, so results always range from 0
        // to 7.
        int i = 0;

        for (int j = 0; j < 3; ++j)
        {
            if (state.getValue(HAS_BOTTLE[j]).booleanValue())
            {
                i |= 1 << j;
            }
        }

        return i;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // Must list the same three flags that the metadata conversions use.
        return new BlockStateContainer(this, HAS_BOTTLE[0], HAS_BOTTLE[1], HAS_BOTTLE[2]);
    }
}
