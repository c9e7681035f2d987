package app.core;

import net.minecraft.world.World;

public class HoeItem extends Item {

    public HoeItem() {
        this.setToolClass(CreativeTabs.MISC);
    }

    /**
     * Called when this item is used when targetting a Block
     */
    @Override
    public ActionResultType onItemUse(
            AbstractPlayer player, World world, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
        if (world.isRemote) {
            return ActionResultType.SUCCESS;
        } else {
            pos = pos.offset(facing);
            final ItemStack stack = player.getHeldItem(hand);

            if (!player.canPlaceBlock(pos, facing, stack)) {
                return ActionResultType.FAIL;
            } else {
                if (world.getBlockState(pos).getMaterialInfo() == BlockProperties.AIR) {
                    world.playSound((AbstractPlayer)null, pos, SoundEvents.FIRECHARGE_USE, SoundCategory.BLOCKS, 1.0F, (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F);
                    world.setBlockState(pos, Blocks.FIRE.getDefaultState());
                }

                if (!player.abilities.isCreativeMode) {
                    stack.shrink(1);
                }

                return ActionResultType.SUCCESS;
            }
        }
    }
}
