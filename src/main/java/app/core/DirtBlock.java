/*
 * Defines a dirt block with dirt, coarse dirt and podzol variants plus a snowy flag. Only the
 * variant is stored in metadata and item damage. Snowy is recomputed from the block above whenever
 * the actual state is requested, and podzol drops as the dirt variant's metadata.
 */
package app.core;

import net.minecraft.world.World;

public class DirtBlock extends Block
{
    public static final PropertyEnum<DirtVariant> VARIANT = PropertyEnum.<DirtVariant>create("variant", DirtVariant.class);
    public static final BooleanProperty SNOWY = BooleanProperty.create("snowy");

    protected DirtBlock()
    {
        super(BlockProperties.GROUND);
        // The default is plain dirt, not snowy. getStateFromMeta starts from this default, so a
        // state rebuilt from metadata always has snowy false.
        this.setDefaultState(this.blockState.getBaseState().withValue(VARIANT, DirtVariant.DIRT).withValue(SNOWY, false));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public MapColor getItem(BlockState state, BlockAccess worldIn, BlockPos pos)
    {
        return state.getValue(VARIANT).getMapColor();
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos)
    {
        // Podzol looks snowy when snow lies on top of it
        if (state.getValue(VARIANT) == DirtVariant.PODZOL)
        {
            Block block = worldIn.getBlockState(pos.up()).getBlock();
            // True only for a snow block or snow layer directly above. Other variants keep the
            // stored flag unchanged.
            state = state.withValue(SNOWY, block == Blocks.SNOW || block == Blocks.SNOW_LAYER);
        }

        return state;
    }

    @Override
    public void getSubBlocks(CreativeTabs itemIn, FilledList<ItemStack> tab)
    {
        tab.add(new ItemStack(this, 1, DirtVariant.DIRT.getMetadata()));
        tab.add(new ItemStack(this, 1, DirtVariant.COARSE_DIRT.getMetadata()));
        tab.add(new ItemStack(this, 1, DirtVariant.PODZOL.getMetadata()));
    }

    @Override
    public ItemStack getPickBlock(World world, BlockPos pos, BlockState state)
    {
        return new ItemStack(this, 1, state.getValue(VARIANT).getMetadata());
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withValue(VARIANT, DirtVariant.fromMeta(meta));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return state.getValue(VARIANT).getMetadata();
    }

    @Override
    protected StateContainer createBlockState()
    {
        return new StateContainer(this, VARIANT, SNOWY);
    }

    @Override
    public int damageDropped(BlockState state)
    {
        DirtVariant variant = state.getValue(VARIANT);

        // Podzol drops as plain dirt
        if (variant == DirtVariant.PODZOL)
        {
            variant = DirtVariant.DIRT;
        }

        // Dirt and coarse dirt keep their own metadata, and only podzol is remapped.
        return variant.getMetadata();
    }
}
