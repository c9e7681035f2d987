/*
 * Places a sign when the item is used on a block face: a standing sign on a top face, a wall sign
 * on a side face, and never on a bottom face. On the client side it only reports SUCCESS. On the
 * server it sets the block, applies the stack's data to the sign's block entity, fires the
 * placed-block criterion and uses up one item.
 */
package app.core;

import net.minecraft.world.World;

public class BlockPlacementItem extends Item
{
    public BlockPlacementItem()
    {
        this.maxStackSize = 16;
        this.setToolClass(CreativeTabs.DECORATIONS);
    }

    @Override
    public ActionResultType onItemUse(AbstractPlayer playerIn, World worldIn, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ)
    {
        BlockState iblockstate = worldIn.getBlockState(pos);
        boolean replaceable = iblockstate.getBlock().isReplaceable(worldIn, pos);

        // Three rules must all hold: the face is not DOWN, the clicked block is solid or
        // replaceable, and a replaceable block is accepted only through its top face. So a click
        // on the side of a replaceable block fails.
        if (facing != Direction.DOWN && (iblockstate.getMaterialInfo().isSolid() || replaceable) && (!replaceable || facing == Direction.UP))
        {
            // The sign goes into the neighbouring position on the clicked face.
            pos = pos.offset(facing);
            ItemStack itemstack = playerIn.getHeldItemFromHand(hand);

            // The standing-sign placement check is applied here even when a wall sign will be
            // placed.
            if (playerIn.canPlaceBlock(pos, facing, itemstack) && Blocks.STANDING_SIGN.canPlaceBlockAt(worldIn, pos))
            {
                // While worldIn.isRemote is set, SUCCESS is returned without changing the world.
                if (worldIn.isRemote)
                {
                    return ActionResultType.SUCCESS;
                }
                else
                {
                    // A replaceable block was clicked on its top, so pos is one above it. Stepping
                    // down puts the sign in the replaceable block's own place.
                    pos = replaceable ? pos.down() : pos;

                    if (facing == Direction.UP)
                    {
                        // 16 rotation steps from the player's yaw
                        int rotation = MathHelper.floor((double)((playerIn.rotationYaw + 180.0F) * 16.0F / 360.0F) + 0.5D) & 15;
                        BlockState standingState = Blocks.STANDING_SIGN.getDefaultState().withValue(RotatingBlock.ROTATION, Integer.valueOf(rotation));
                        worldIn.setBlockState(pos, standingState, 11);
                    }
                    else
                    {
                        BlockState wallState = Blocks.WALL_SIGN.getDefaultState().withValue(WallMountedBlock.FACING, facing);
                        worldIn.setBlockState(pos, wallState, 11);
                    }

                    BlockEntity tileentity = worldIn.getTileEntity(pos);

                    // onItemPickup is called with the sign only when setTileEntityNBT returns
                    // false.
                    if (tileentity instanceof SignTileEntity && !BlockItem.setTileEntityNBT(worldIn, playerIn, pos, itemstack))
                    {
                        playerIn.onItemPickup((SignTileEntity)tileentity);
                    }

                    if (playerIn instanceof ServerPlayer)
                    {
                        Criteria.PLACED_BLOCK.trigger((ServerPlayer)playerIn, pos, itemstack);
                    }

                    // The stack shrinks only after a placement on the server, never on the client
                    // path.
                    itemstack.shrink(1);
                    return ActionResultType.SUCCESS;
                }
            }
            else
            {
                return ActionResultType.FAIL;
            }
        }
        else
        {
            return ActionResultType.FAIL;
        }
    }
}
