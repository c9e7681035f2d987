/*
 * Stone slab block whose state holds a VARIANT plus one more property chosen by isDouble():
 * SEAMLESS for double slabs, HALF for single slabs. Metadata packs the variant into the low three
 * bits and uses bit 8 for seamless or top half. getStateFromMeta and getMetaFromState reverse each
 * other on this layout. Drops, pick-block and damage values all carry the variant's meta on the
 * stone slab item.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public abstract class StoneSlabBlock extends SlabBlock {
    public static final BooleanProperty SEAMLESS = BooleanProperty.create("seamless");

    public static final PropertyEnum<StoneVariant> VARIANT = PropertyEnum.create("variant", StoneVariant.class);

    public StoneSlabBlock() {
        super(BlockProperties.ROCK);

        BlockState defaultState = BlockDefaults.getDefaultState();

        // isDouble() must give the same answer here as in createBlockState, because only the
        // property it selects exists in the state.
        if (isDouble()) {
            defaultState = defaultState.withValue(SEAMLESS, false);
        } else {
            defaultState = defaultState.withValue(HALF, SlabHalf.BOTTOM);
        }

        setDefaultState(defaultState.withValue(VARIANT, StoneVariant.STONE));

        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return Item.getItemFromBlock(Blocks.STONE_SLAB);
    }

    @Override
    public ItemStack getPickBlock(World world, BlockPos pos, BlockState state) {
        return new ItemStack(Blocks.STONE_SLAB, 1, state.getValue(VARIANT).getMeta());
    }

    @Override
    public String getVariantName(int meta) {
        return super.getUnlocalizedName() + "." + StoneVariant.fromMeta(meta).getName();
    }

    /**
     * Returns the property that holds the variant.
     */
    @Override
    public ValueCodec<?> getVariantProperty() {
        return VARIANT;
    }

    @Override
    public Comparable<?> getVariantValue(ItemStack stack) {
        // Only the low three bits of the item damage select the variant.
        return StoneVariant.fromMeta(stack.getDamage() & 7);
    }

    @Override
    public void getSubBlocks(CreativeTabs tab, FilledList<ItemStack> list) {
        for (StoneVariant variant : StoneVariant.values()) {
            // WOOD is left out of the creative listing; every other variant gets one stack.
            if (variant != StoneVariant.WOOD) {
                list.add(new ItemStack(this, 1, variant.getMeta()));
            }
        }
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Example: meta 13 is 8 | 5, so the variant comes from meta 5 and bit 8 sets SEAMLESS or
        // the top half.
        BlockState state = getDefaultState().withValue(VARIANT, StoneVariant.fromMeta(meta & 7));

        if (isDouble()) {
            state = state.withValue(SEAMLESS, (meta & 8) != 0);
        } else {
            state = state.withValue(HALF, (meta & 8) == 0 ? SlabHalf.BOTTOM : SlabHalf.TOP);
        }

        return state;
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = 0;

        // Variant meta must stay below 8, or it would overlap the flag bit set below.
        meta |= state.getValue(VARIANT).getMeta();

        if (isDouble()) {
            if (state.getValue(SEAMLESS)) {
                meta |= 8;
            }
        } else if (state.getValue(HALF) == SlabHalf.TOP) {
            meta |= 8;
        }

        return meta;
    }

    @Override
    protected StateContainer createBlockState() {
        // Double slabs get SEAMLESS and single slabs get HALF, which matches how the constructor
        // and the meta methods use them.
        return isDouble() ? new StateContainer(this, SEAMLESS, VARIANT) : new StateContainer(this, HALF, VARIANT);
    }

    @Override
    public int damageDropped(BlockState state) {
        return state.getValue(VARIANT).getMeta();
    }

    @Override
    public MapColor getMapColor(BlockState state, BlockAccess world, BlockPos pos) {
        return state.getValue(VARIANT).getMapColor();
    }
}
