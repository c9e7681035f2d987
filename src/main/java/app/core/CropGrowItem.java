/*
 * Right-clicking with this item adds one layer to a layered block of the item's own block type, up
 * to 8, before normal block-item placement is tried. When the clicked block is neither the top
 * face of such a block nor replaceable, the neighbour on the clicked face is examined instead. A
 * layer is added only if the taller state has a collision box, no entity stands inside it and the
 * world accepts the change; then a sound plays, a criteria trigger fires for server players and
 * the stack shrinks by one.
 */
package app.core;

import net.minecraft.world.World;

public class CropGrowItem extends BlockItem
{
    public CropGrowItem(Block blockIn)
    {
        super(blockIn);
        this.setDamage(0);
    }

    /**
     * Called when a Block is right-clicked with this Item
     */
    @Override
    public ActionResultType onItemUse(AbstractPlayer player, World worldIn, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ)
    {
        ItemStack itemstack = player.getHeldItemFromHand(hand);

        if (itemstack.isEmpty())
        {
            return ActionResultType.FAIL;
        }
        else if (player.canPlaceBlock(pos, facing, itemstack))
        {
            BlockState iblockstate = worldIn.getBlockState(pos);
            Block block = iblockstate.getBlock();
            BlockPos blockpos = pos;

            // The clicked block stays the target when its top face was hit on this block type or
            // when it can be replaced; otherwise the block beside the clicked face is used.
            if ((facing != Direction.UP || block != this.block) && !block.isReplaceable(worldIn, pos))
            {
                blockpos = pos.offset(facing);
                iblockstate = worldIn.getBlockState(blockpos);
                block = iblockstate.getBlock();
            }

            if (block == this.block)
            {
                // The layer count is read through LayeredSnowBlock's property, so the target
                // block's state must carry that property.
                int i = ((Integer)iblockstate.getValue(LayeredSnowBlock.layers)).intValue();

                // At 8 layers nothing is added here and the call falls through to normal
                // placement.
                if (i < 8)
                {
                    BlockState iblockstate2 = iblockstate.withValue(LayeredSnowBlock.layers, Integer.valueOf(i + 1));
                    AxisAlignedBox axisalignedbb = iblockstate2.getCollisionBox(worldIn, blockpos);

                    // All three must pass in order: a non-empty collision box, no entity inside
                    // that box moved to blockpos, and a successful state write.
                    if (axisalignedbb != Block.NULL_BOX && worldIn.checkNoEntityCollision(axisalignedbb.offset(blockpos)) && worldIn.setBlockState(blockpos, iblockstate2, 10))
                    {
                        ToolProfile soundtype = this.block.getSoundType();
                        // Volume is (width + 1) / 2 and pitch is height * 0.8 from the block's
                        // sound profile; a width of 1 gives volume 1.
                        worldIn.playSound(player, blockpos, soundtype.getLegsPart(), SoundCategory.BLOCKS, (soundtype.getWidth() + 1.0F) / 2.0F, soundtype.getHeight() * 0.8F);
                        
                        if (player instanceof ServerPlayer)
                            Criteria.itemUsedOnBlock.trigger((ServerPlayer)player, pos, itemstack);

                        itemstack.shrink(1);
                        return ActionResultType.SUCCESS;
                    }
                }
            }

            // Reached when the target is another block, already has 8 layers, or failed the
            // collision and placement check.
            return super.onItemUse(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
        }
        else
        {
            return ActionResultType.FAIL;
        }
    }

    @Override
    public int getEnchantedValue(int enchantmentLevel)
    {
        // Returns the enchantment level unchanged.
        return enchantmentLevel;
    }
}
