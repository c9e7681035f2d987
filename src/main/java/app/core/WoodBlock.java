/*
 * Log block with a wood variant and an axis, packed into metadata as variant in the low two bits
 * and axis in bits 2 and 3. Upright logs take their map color from the variant; other axes use the
 * fixed choices below. getMetaFromState and getStateFromMeta are inverses over these codes.
 */
package app.core;

public class WoodBlock extends AxisBlock2 {
	public static final PropertyEnum<WoodType> VARIANT = PropertyEnum.create("variant", WoodType.class, new LowLevelPredicate());

	public WoodBlock() {
		setDefaultState(BlockDefaults.getBaseState().withValue(VARIANT, WoodType.OAK).withValue(AXIS2, Axis2.Y));
	}

	@Override
	public MapColor getMapColor(BlockState state, BlockAccess worldIn, BlockPos pos) {
		WoodType woodType = state.getValue(VARIANT);
		switch(state.getValue(AXIS2)) {
		// X, Z and NONE all take this branch, since only Y has its own case.
		case X:
		default:
			switch(woodType) {
			case BIRCH:
				return MapColor.QUARTZ;
			case JUNGLE:
				return WoodType.SPRUCE.getBlock();
			case SPRUCE:
				return WoodType.DARK_OAK.getBlock();
			default:
				return WoodType.SPRUCE.getBlock();
			}
		case Y:
			return woodType.getBlock();
		}
	}

	@Override
	public void getSubBlocks(CreativeTabs tab, FilledList<ItemStack> list) {
		list.add(new ItemStack(this, 1, WoodType.OAK.getId()));
		list.add(new ItemStack(this, 1, WoodType.SPRUCE.getId()));
		list.add(new ItemStack(this, 1, WoodType.BIRCH.getId()));
		list.add(new ItemStack(this, 1, WoodType.JUNGLE.getId()));
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		BlockState state = getDefaultState().withValue(VARIANT, WoodType.byId((meta & 3) % 4));
		// Axis codes are 0 for Y, 4 for X, 8 for Z and 12 for NONE. For example, meta 6 gives
		// variant id 2 with axis X.
		switch(meta & 12) {
		case 0:
			state = state.withValue(AXIS2, Axis2.Y);
			break;
		case 4:
			state = state.withValue(AXIS2, Axis2.X);
			break;
		case 8:
			state = state.withValue(AXIS2, Axis2.Z);
			break;
		default:
			state = state.withValue(AXIS2, Axis2.NONE);
		}

		return state;
	}

	@Override
	public int getMetaFromState(BlockState state) {
		int meta = 0;
		meta |= state.getValue(VARIANT).getId();
		switch(state.getValue(AXIS2)) {
		case X:
			meta |= 4;
			break;
		case Z:
			meta |= 8;
			break;
		case NONE:
			// Y adds nothing, matching code 0 in getStateFromMeta.
			meta |= 12;
		}

		return meta;
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, VARIANT, AXIS2);
	}

	@Override
	protected ItemStack createItemStack(BlockState state) {
		// The item stack carries only the variant id, not the axis.
		return new ItemStack(Item.getItemFromBlock(this), 1, (state.getValue(VARIANT)).getId());
	}

	@Override
	public int getDamageValue(BlockState state) {
		return (state.getValue(VARIANT)).getId();
	}
}
