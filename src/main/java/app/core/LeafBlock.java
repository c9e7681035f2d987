/*
 * Leaf block whose metadata packs the wood type in bits 0 and 1, stored as the type's id minus 4,
 * with bit 2 set when leaves do not decay and bit 3 set when a decay check is pending.
 * getStateFromMeta and getMetaFromState are inverses over these bits, and drops, pick block and
 * shearing reuse the id minus 4 as item damage.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class LeafBlock extends TransparentLeafBlock
{
	public static final PropertyEnum<WoodType> VARIANT = PropertyEnum.<WoodType>create("variant", WoodType.class, new MinLevelPredicate());

	public LeafBlock()
	{
		// The default is ACACIA with both decay flags on.
		this.setDefaultState(this.blockState.getBaseState().<WoodType>withValue(VARIANT, WoodType.ACACIA).withValue(CHECK_DECAY, true).withValue(DECAYABLE, true));
	}
	
	@Override
	protected void onScheduledTick(World worldIn, BlockPos pos, BlockState state, int bound)
	{
		// Only dark oak leaves drop an apple, with chance 1 in bound.
		if (state.<WoodType>getValue(VARIANT) == WoodType.DARK_OAK && worldIn.rand.nextInt(bound) == 0)
			spawnAsEntity(worldIn, pos, new ItemStack(Items.APPLE));
	}
	
	@Override
	public int getDamageDropped(BlockState state)
	{
		return state.<WoodType>getValue(VARIANT).getId();
	}

	@Override
	public ItemStack getPickBlock(World worldIn, BlockPos pos, BlockState state)
	{
		// Only the variant bits (meta & 3) become the item damage.
		return new ItemStack(this, 1, state.getBlock().getMetaFromState(state) & 3);
	}

	@Override
	public void getSubBlocks(CreativeTabs tab, FilledList<ItemStack> items)
	{
		// Lists damage values 0 and 1.
		items.add(new ItemStack(this, 1, 0));
		items.add(new ItemStack(this, 1, 1));
	}

	@Override
	protected ItemStack getSilkTouchDrop(BlockState state)
	{
		return new ItemStack(Item.getItemFromBlock(this), 1, state.<WoodType>getValue(VARIANT).getId() - 4);
	}

	@Override
	public BlockState getStateFromMeta(int meta)
	{
		// Example: meta 9 gives byId(5), DECAYABLE true (bit 2 clear) and CHECK_DECAY true (bit 3
		// set).
		return this.getDefaultState().<WoodType>withValue(VARIANT, this.getSapling(meta)).withValue(DECAYABLE, (meta & 4) == 0).withValue(CHECK_DECAY, (meta & 8) > 0);
	}

	@Override
	public int getMetaFromState(BlockState state)
	{
		int i = 0;
		i = i | state.<WoodType>getValue(VARIANT).getId() - 4;

		if (!state.<Boolean>getValue(DECAYABLE).booleanValue())
			i |= 4;

		if (state.<Boolean>getValue(CHECK_DECAY).booleanValue())
			i |= 8;

		return i;
	}

	@Override
	public WoodType getSapling(int meta)
	{
		return WoodType.byId((meta & 3) + 4);
	}

	@Override
	protected StateContainer createBlockState()
	{
		return new StateContainer(this, VARIANT, CHECK_DECAY, DECAYABLE);
	}
	
	@Override
	public void harvestBlock(World worldIn, AbstractPlayer player, BlockPos pos, BlockState state, @Nullable BlockEntity te, ItemStack stack)
	{
		// Shears on the server record the block stat and drop the leaf item of this variant.
		if (!worldIn.isRemote && stack.getItem() == Items.SHEARS)
		{
			player.addStat(StatList.getBlockStats(this));
			spawnAsEntity(worldIn, pos, new ItemStack(Item.getItemFromBlock(this), 1, state.<WoodType>getValue(VARIANT).getId() - 4));
		}
		else
			super.harvestBlock(worldIn, player, pos, state, te, stack);
	}
}
