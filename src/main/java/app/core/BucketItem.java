/*
 * Implements a bucket item that either scoops a source block of water or lava when its block is
 * air, or pours its block where the player aims. onItemRightClick ray-traces from the player,
 * checks that the hit position may be modified and placed at, then either turns a source block
 * into air and swaps the held stack through replaceStack, or hands placement to tryPlaceFluid.
 * tryPlaceFluid is public and takes a nullable player; it decides whether the target can be
 * replaced, fizzes water in fog dimensions and writes the fluid block.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class BucketItem extends Item
{
    /**
     * Block this bucket pours; Blocks.AIR marks an empty bucket.
     */
    private final Block fluid;

    public BucketItem(Block fluid)
    {
        // Buckets of this item never stack.
        this.maxStackSize = 1;
        this.fluid = fluid;
        this.setToolClass(CreativeTabs.MISC);
    }

    /**
     * Called when the equipped item is right clicked.
     */
    @Override
    public ActionResult<ItemStack> onItemRightClick(World world, AbstractPlayer player, Hand hand)
    {
        boolean air = this.fluid == Blocks.AIR;
        ItemStack itemstack = player.getHeldItemFromHand(hand);
        // The third argument is true only for an empty bucket.
        RayTraceResult raytraceresult = this.rayTrace(world, player, air);

        // A missed ray or a hit on anything but a block leaves the stack unchanged with PASS.
        if (raytraceresult == null)
        {
            return new ActionResult<ItemStack>(ActionResultType.PASS, itemstack);
        }
        else if (raytraceresult.type != HitResultType.BLOCK)
        {
            return new ActionResult<ItemStack>(ActionResultType.PASS, itemstack);
        }
        else
        {
            BlockPos blockpos = raytraceresult.getBlockPos();

            // Returns FAIL when isBlockModifiable is false for this player and position.
            if (!world.isBlockModifiable(player, blockpos))
            {
                return new ActionResult<ItemStack>(ActionResultType.FAIL, itemstack);
            }
            else if (air)
            {
                // Empty bucket: the player must be allowed to place at the neighbour on the hit
                // side before anything is scooped.
                if (!player.canPlaceBlock(blockpos.offset(raytraceresult.side), raytraceresult.side, itemstack))
                {
                    return new ActionResult<ItemStack>(ActionResultType.FAIL, itemstack);
                }
                else
                {
                    BlockState BlockState = world.getBlockState(blockpos);
                    Material material = BlockState.getMaterialInfo();

                    // Only a source block (LEVEL 0) of water or lava can be scooped; flowing
                    // liquid and any other material give FAIL.
                    if (material == Material.WATER && BlockState.getValue(LiquidFlowBlock.LEVEL).intValue() == 0)
                    {
                        // The source is cleared to air before the held stack is swapped for a full
                        // bucket.
                        world.setBlockState(blockpos, Blocks.AIR.getDefaultState(), 11);
                        player.addStat(StatList.getItemUseStat(this));
                        player.playSound(SoundEvents.BUCKET_FILL, 1.0F, 1.0F);
                        return new ActionResult<ItemStack>(ActionResultType.SUCCESS, this.replaceStack(itemstack, player, Items.WATER_BUCKET));
                    }
                    else if (material == Material.LAVA && BlockState.getValue(LiquidFlowBlock.LEVEL).intValue() == 0)
                    {
                        player.playSound(SoundEvents.BUCKET_FILL_LAVA, 1.0F, 1.0F);
                        world.setBlockState(blockpos, Blocks.AIR.getDefaultState(), 11);
                        player.addStat(StatList.getItemUseStat(this));
                        return new ActionResult<ItemStack>(ActionResultType.SUCCESS, this.replaceStack(itemstack, player, Items.LAVA_BUCKET));
                    }
                    else
                    {
                        return new ActionResult<ItemStack>(ActionResultType.FAIL, itemstack);
                    }
                }
            }
            else
            {
                // Filled bucket: pours into the hit block itself only when its isSolid check
                // passes and the top face was hit; otherwise into the neighbour on the hit side.
                boolean flag = world.getBlockState(blockpos).getBlock().isSolid(world, blockpos);
                BlockPos blockpos1 = flag && raytraceresult.side == Direction.UP ? blockpos : blockpos.offset(raytraceresult.side);

                if (!player.canPlaceBlock(blockpos1, raytraceresult.side, itemstack))
                {
                    return new ActionResult<ItemStack>(ActionResultType.FAIL, itemstack);
                }
                else if (this.tryPlaceFluid(player, world, blockpos1))
                {
                    // The placement criterion needs a server player, so it is skipped for other
                    // player types.
                    if (player instanceof ServerPlayer)
                    {
                        Criteria.PLACED_BLOCK.trigger((ServerPlayer)player, blockpos1, itemstack);
                    }

                    player.addStat(StatList.getItemUseStat(this));
                    // Non-creative players get a new empty bucket in place of the held one;
                    // creative players keep the filled bucket.
                    return !player.abilities.isCreativeMode ? new ActionResult<ItemStack>(ActionResultType.SUCCESS, new ItemStack(Items.BUCKET)) : new ActionResult<ItemStack>(ActionResultType.SUCCESS, itemstack);
                }
                else
                {
                    return new ActionResult<ItemStack>(ActionResultType.FAIL, itemstack);
                }
            }
        }
    }

    /**
     * Creative players get the stack back unchanged; otherwise one item is removed. If that
     * empties the stack, the full bucket becomes the held stack, e.g. a stack of 1 returns the new
     * bucket; with items left, the full bucket goes into the inventory, or is dropped when it
     * doesn't fit, and the reduced stack is returned.
     */
    private ItemStack replaceStack(ItemStack stack, AbstractPlayer player, Item fullBucket)
    {
        if (player.abilities.isCreativeMode)
        {
            return stack;
        }
        else
        {
            stack.shrink(1);

            if (stack.isEmpty())
            {
                return new ItemStack(fullBucket);
            }
            else
            {
                if (!player.inventory.addItemStackToInventory(new ItemStack(fullBucket)))
                {
                    player.dropItem(new ItemStack(fullBucket), false);
                }

                return stack;
            }
        }
    }

    /**
     * Attempts to place the FluidBlock contained in this bucket.
     */
    public boolean tryPlaceFluid(@Nullable AbstractPlayer player, World world, BlockPos pos)
    {
        // An empty bucket has nothing to place.
        if (this.fluid == Blocks.AIR)
        {
            return false;
        }
        else
        {
            BlockState BlockState = world.getBlockState(pos);
            Material material = BlockState.getMaterialInfo();
            // Either flag lets the target be replaced: a non-solid material, or a block whose
            // isSolid check passes.
            boolean notSolid = !material.isSolid();
            boolean notSneaking = BlockState.getBlock().isSolid(world, pos);

            // A non-air target with a solid material whose block fails isSolid rejects placement.
            if (!world.isAirBlock(pos) && !notSolid && !notSneaking)
            {
                return false;
            }
            else if (world.provider.hasFog() && this.fluid == Blocks.FLOWING_WATER)
            {
                // In a fog dimension water is not placed: a fizz sound at pitch 2.6 give or take
                // up to 0.8 and 8 large smoke puffs at random points in the block are produced
                // instead, and the method still returns true.
                int i = pos.getX();
                int j = pos.getY();
                int k = pos.getZ();
                world.playSound(player, pos, SoundEvents.FIZZ, SoundCategory.BLOCKS, 0.5F, 2.6F + (world.random.nextFloat() - world.random.nextFloat()) * 0.8F);

                for (int l = 0; l < 8; ++l)
                {
                    world.addParticle(EnumParticleTypes.SMOKE_LARGE, (double)i + Math.random(), (double)j + Math.random(), (double)k + Math.random(), 0.0D, 0.0D, 0.0D);
                }
            }
            else
            {
                // Removal of the old block happens only on the server and only for a non-liquid
                // material.
                if (!world.isRemote && (notSolid || notSneaking) && !material.isLiquid())
                {
                    world.removeBlock(pos, true);
                }

                // Any fluid other than flowing water plays the lava sound.
                SoundEvent soundevent = this.fluid == Blocks.FLOWING_WATER ? SoundEvents.BUCKET_EMPTY_WATER : SoundEvents.BUCKET_EMPTY_LAVA;
                world.playSound(player, pos, soundevent, SoundCategory.BLOCKS, 1.0F, 1.0F);
                world.setBlockState(pos, this.fluid.getDefaultState(), 11);
            }

            // True both after placing and after the fizz, so the caller empties the bucket in both
            // cases.
            return true;
        }
    }
}
