/*
 * Models a leaf-like block with a wood variant and two decay flags, all packed into a four-bit
 * metadata value. getStateFromMeta and getMetaFromState are inverses over that layout: bits 0-1
 * hold the variant id, bit 4 is set when the block is not decayable, and bit 8 is set when decay
 * should be checked. Drops and creative listings carry the variant id as the item damage. Shears
 * used on the server drop the block itself; any other harvest goes to the parent behaviour.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class BlockSapling extends TransparentLeafBlock
{

    public static final PropertyEnum<WoodType> variantProperty = PropertyEnum.create("variant", WoodType.class, new ShallowBlockPredicate());

    public BlockSapling()
    {
        this.setDefaultState(BlockDefaults.getDefaultState().withValue(variantProperty, WoodType.OAK).withValue(CHECK_DECAY, true).withValue(DECAYABLE, true));
    }

    @Override
    protected void onScheduledTick(World worldIn, BlockPos pos, BlockState state, int rand)
    {
        // Only oak drops a sapling, with a chance of one in rand; Random.nextInt throws if rand is
        // zero or negative.
        if (state.getValue(variantProperty) == WoodType.OAK && worldIn.random.nextInt(rand) == 0)
        {
            spawnAsEntity(worldIn, pos, new ItemStack(Items.SAPLING));
        }
    }

    @Override
    protected int getDecayDivisor(BlockState state)
    {
        // Jungle gets a fixed divisor of 40; every other variant keeps the parent's value.
        return state.getValue(variantProperty) == WoodType.JUNGLE ? 40 : super.getDecayDivisor(state);
    }

    @Override
    public void getSubBlocks(CreativeTab itemIn, FilledList<ItemStack> tab)
    {
        // Lists four variants, one stack each, with the variant id as the damage value.
        tab.add(new ItemStack(this, 1, WoodType.OAK.getId()));
        tab.add(new ItemStack(this, 1, WoodType.SPRUCE.getId()));
        tab.add(new ItemStack(this, 1, WoodType.BIRCH.getId()));
        tab.add(new ItemStack(this, 1, WoodType.JUNGLE.getId()));
    }

    @Override
    protected ItemStack createStackedBlock(BlockState state)
    {
        return new ItemStack(Item.getItemFromBlock(this), 1, state.getValue(variantProperty).getId());
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Decoding example: meta 13 (8 | 4 | 1) gives variant id 1, DECAYABLE false and
        // CHECK_DECAY true.
        return this.getDefaultState().withValue(variantProperty, getSapling(meta)).withValue(DECAYABLE, (meta & 4) == 0).withValue(CHECK_DECAY, (meta & 8) > 0);
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        int i = 0;
        i = i | state.getValue(variantProperty).getId();

        // DECAYABLE is stored inverted, so a decayable block leaves bit 4 clear.
        if (!state.getValue(DECAYABLE))
        {
            i |= 4;
        }

        if (state.getValue(CHECK_DECAY))
        {
            i |= 8;
        }

        return i;
    }

    @Override
    public WoodType getSapling(int meta)
    {
        // Only the low two bits are used, so the id is always in the range 0-3.
        return WoodType.byId((meta & 3) % 4);
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, variantProperty, CHECK_DECAY, DECAYABLE);
    }

    @Override
    public int getDamageValue(BlockState state)
    {
        return state.getValue(variantProperty).getId();
    }

    @Override
    public void harvestBlock(World worldIn, AbstractPlayer player, BlockPos pos, BlockState state, @Nullable BlockEntity te, ItemStack stack)
    {
        // Reached only on the server with shears; on the client, or with any other tool, the
        // parent harvest runs.
        if (!worldIn.isRemote && stack.getItem() == Items.SHEARS)
        {
            player.addStat(StatList.getBlockStats(this));
            spawnAsEntity(worldIn, pos, new ItemStack(Item.getItemFromBlock(this), 1, state.getValue(variantProperty).getId()));
        }
        else
        {
            super.harvestBlock(worldIn, player, pos, state, te, stack);
        }
    }
}
