/*
 * Defines a rock block with stone variants held in one enum property. Metadata, item damage and
 * the creative-tab entries all map through StoneVariant's metadata, and the map colour depends on
 * the variant.
 */
package app.core;

public class StoneBlock extends Block {

    public static final PropertyEnum<StoneVariant> VARIANT = PropertyEnum.create("variant", StoneVariant.class);
    /**
     * Cached so getSubBlocks can build one item stack per listed variant.
     */
    public static final int ROUGH_META = StoneVariant.ROUGH.getMetadata();
    public static final int BRICKS_META = StoneVariant.BRICKS.getMetadata();
    public static final int DARK_META = StoneVariant.DARK.getMetadata();

    public StoneBlock() {
        super(BlockProperties.ROCK);
        // ROUGH is the default, so any state built without an explicit variant is rough.
        this.setDefaultState(BlockDefaults.getBaseState().withValue(VARIANT, StoneVariant.ROUGH));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override public String getDescriptionId() {
        // Always uses the ROUGH name, whatever the actual state.
        return I18n.translate(this.getUnlocalizedName() +"."+StoneVariant.ROUGH.getName() +".name");
    }

    @Override public MapColor getMapColor(BlockState state, BlockAccess worldIn, BlockPos pos) {
        // Only the ROUGH variant shows as cyan on maps; every other variant shows in the diamond colour.
        return state.getValue(VARIANT) == StoneVariant.ROUGH ? MapColor.CYAN : MapColor.AQUA;
    }

    @Override public int getMetaFromState(BlockState state) {
        return state.getValue(VARIANT).getMetadata();
    }

    @Override public int getDamageValue(BlockState state) {
        // Matches getMetaFromState, so a dropped or listed item's damage value decodes back to the
        // same variant through getStateFromMeta.
        return state.getValue(VARIANT).getMetadata();
    }

    @Override protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    @Override public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withValue(VARIANT, StoneVariant.fromMeta(meta));
    }

    @Override public void getSubBlocks(CreativeTabs tab, FilledList<ItemStack> subBlocks) {
        subBlocks.add(new ItemStack(this, 1, ROUGH_META));
        subBlocks.add(new ItemStack(this, 1, BRICKS_META));
        subBlocks.add(new ItemStack(this, 1, DARK_META));
    }

}
