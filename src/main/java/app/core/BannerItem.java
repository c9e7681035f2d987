/*
 * Handles the banner item: placing it in the world on right-click, naming and describing stacks,
 * and building stacks for the creative list. A stack's damage value carries its base dye color in
 * the low four bits, and its patterns sit under "Patterns" in the BlockEntityTag.
 * createBannerStack writes both of these values, getBaseColor and addBannerTooltip read them back,
 * and onItemUse hands the whole stack to the placed block entity.
 */
package app.core;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class BannerItem extends BlockItem
{
    public BannerItem()
    {
        super(Blocks.STANDING_BANNER);
        // At most 16 banners fit in one stack; subtypes are on because each damage value is a
        // separate base color.
        this.maxStackSize = 16;
        this.setToolClass(CreativeTabs.DECORATIONS);
        this.setHasSubtypes(true);
        this.setDamage(0);
    }

    /**
     * Called when a Block is right-clicked with this Item
     */
    @Override
    public ActionResultType onItemUse(AbstractPlayer player, World worldIn, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ)
    {
        BlockState iblockstate = worldIn.getBlockState(pos);
        boolean flag = iblockstate.getBlock().replaceable(worldIn, pos);

        // Placement is refused on the bottom face and on non-solid blocks that cannot be replaced;
        // a replaceable block is accepted only when its top face was clicked.
        if (facing != Direction.DOWN && (iblockstate.getMaterialInfo().isSolid() || flag) && (!flag || facing == Direction.UP))
        {
            // The banner goes into the neighbor on the clicked face, and the permission and
            // placement checks below run on that neighbor.
            pos = pos.offset(facing);
            ItemStack itemstack = player.getHeldItemFromHand(hand);

            if (player.canPlaceBlock(pos, facing, itemstack) && Blocks.STANDING_BANNER.canPlaceBlockAt(worldIn, pos))
            {
                // The client reports success without touching the world; only the server places
                // the block and consumes the item.
                if (worldIn.isRemote)
                {
                    return ActionResultType.SUCCESS;
                }
                else
                {
                    // A replaceable target only gets here through the top face, so stepping back
                    // down puts the banner in place of the clicked block.
                    pos = flag ? pos.down() : pos;

                    if (facing == Direction.UP)
                    {
                        // Converts yaw into one of 16 rotation steps: yaw 0 gives 180*16/360 + 0.5
                        // = 8.5, floored to 8; yaw 90 gives 12.5, floored to 12; the mask keeps
                        // the result in 0..15.
                        int i = MathHelper.floor((double)((player.rotationYaw + 180.0F) * 16.0F / 360.0F) + 0.5D) & 15;
                        worldIn.setBlockState(pos, Blocks.STANDING_BANNER.getDefaultState().withValue(RotatingBlock.ROTATION, Integer.valueOf(i)), 3);
                    }
                    else
                    {
                        worldIn.setBlockState(pos, Blocks.WALL_BANNER.getDefaultState().withValue(WallMountedBlock.FACING, facing), 3);
                    }

                    BlockEntity tileentity = worldIn.getTileEntity(pos);

                    // Passes the held stack to the new banner block entity; nothing is passed if
                    // the block entity is of another type.
                    if (tileentity instanceof Banner)
                    {
                        ((Banner)tileentity).setItemValues(itemstack, false);
                    }

                    if (player instanceof ServerPlayer)
                    {
                        Criteria.PLACED_BLOCK.trigger((ServerPlayer)player, pos, itemstack);
                    }

                    // One banner is consumed only after the server has placed the block.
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

    @Override
    public String getItemStackDisplayName(ItemStack stack)
    {
        String s = "item.banner.";
        DyeColor enumdyecolor = getBaseColor(stack);
        s = s + enumdyecolor.getUnlocalizedName() + ".name";
        return I18n.translateToLocal(s);
    }

    /**
     * Helper method for adding banner pattern tooltips.
     */
    public static void addBannerTooltip(ItemStack stack, List<String> tooltip)
    {
        CompoundTag nbttagcompound = stack.getTagElement("BlockEntityTag");

        // Stacks without a BlockEntityTag or without a Patterns entry add no lines.
        if (nbttagcompound != null && nbttagcompound.contains("Patterns"))
        {
            NbtList nbttaglist = nbttagcompound.getList("Patterns", 10);

            // At most the first six pattern layers are listed; any further layers are ignored.
            for (int i = 0; i < nbttaglist.size() && i < 6; ++i)
            {
                CompoundTag nbttagcompound1 = nbttaglist.getCompoundAt(i);
                DyeColor enumdyecolor = DyeColor.byMeta(nbttagcompound1.getInt("Color"));
                TextureFrame bannerpattern = TextureFrame.fromString(nbttagcompound1.getString("Pattern"));

                // Layers whose pattern string matches no known pattern are skipped, so the tooltip
                // can be shorter than the list.
                if (bannerpattern != null)
                {
                    tooltip.add(I18n.translateToLocal("item.banner." + bannerpattern.getFileName() + "." + enumdyecolor.getUnlocalizedName()));
                }
            }
        }
    }

    /**
     * allows items to add custom lines of information to the mouseover description
     */
    @Override
    public void addInformation(ItemStack stack, @Nullable World worldIn, List<String> tooltip, Checkable flagIn)
    {
        addBannerTooltip(stack, tooltip);
    }
    /**
     * adds one plain banner stack per dye color to the list
     */
    @Override
    public void getSubItems(CreativeTabs tab, FilledList<ItemStack> subItems)
    {
        if (this.isInToolClass(tab))
        {
            for (DyeColor enumdyecolor : DyeColor.values())
            {
                // Null patterns give one plain stack per color, each with its damage set to that
                // color's meta.
                subItems.add(createBannerStack(enumdyecolor, (NbtList)null));
            }
        }
    }

    public static ItemStack createBannerStack(DyeColor colour, @Nullable NbtList patterns)
    {
        ItemStack itemstack = new ItemStack(Items.BANNER, 1, colour.getMeta());

        // An empty list is treated like null, so no BlockEntityTag is created.
        if (patterns != null && !patterns.isEmpty())
        {
            itemstack.getOrCreateTagElement("BlockEntityTag").put("Patterns", patterns.copy());
        }

        return itemstack;
    }

    @Override
    public CreativeTabs getToolClass()
    {
        return CreativeTabs.DECORATIONS;
    }

    public static DyeColor getBaseColor(ItemStack stack)
    {
        // Keeps the low four bits of the damage value, so damage 17 gives color meta 1.
        return DyeColor.byMeta(stack.getDamage() & 15);
    }
}
