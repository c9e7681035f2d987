/*
 * Defines a coloured, directional container block whose contents and name live in a
 * ShulkerBoxEntity created per placed block. The facing is stored in block metadata and set from
 * the clicked face on placement. Opening a closed box needs free space on the facing side. On
 * break, the inventory and name are written into an item's BlockEntityTag and dropped. The normal
 * drop path is emptied, so this is the only way the block drops. The same tag drives the item
 * tooltip and pick-block copies. Static helpers map between dye colours and the matching block
 * instances, with purple as the fallback.
 */
package app.core;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class ShulkerBoxBlock extends BlockContainer
{
    /**
     * Direction the lid opens toward; defaults to UP and is stored as metadata by its id.
     */
    public static final PropertyEnum<Direction> FACING = PropertyEnums.<Direction>create("facing");
    private final DyeColor dyeColor;

    /**
     * Each colour is its own block instance, and the colour is handed to every entity this block
     * creates.
     */
    public ShulkerBoxBlock(DyeColor colorIn)
    {
        super(BlockProperties.ROCK, MapColor.TRANSPARENT);
        this.dyeColor = colorIn;
        this.setCreativeTab(CreativeTabs.DECORATIONS);
        this.setDefaultState(BlockDefaults.getDefaultState().withValue(FACING, Direction.UP));
    }

    public BlockEntity createTileEntity(World worldIn, int meta)
    {
        return new ShulkerBoxEntity(this.dyeColor);
    }

    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }

    public boolean isSolid(BlockState state)
    {
        return true;
    }

    public boolean hasComparatorInputOverride(BlockState state)
    {
        return true;
    }

    public boolean isTopSolid(BlockState state)
    {
        return true;
    }

    public EnumBlockRenderType getRenderType(BlockState state)
    {
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Server side only: the client and spectators get true without opening anything. The click
     * returns true whenever a ShulkerBoxEntity is present, even if the lid is blocked. It returns
     * false only when no such entity exists.
     */
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, AbstractPlayer playerIn, Hand hand, Direction side, float hitX, float hitY, float hitZ)
    {
        if (worldIn.isRemote)
        {
            return true;
        }
        else if (playerIn.isSpectator())
        {
            return true;
        }
        else
        {
            BlockEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity instanceof ShulkerBoxEntity)
            {
                Direction enumfacing = state.getValue(FACING);
                boolean flag;

                if (((ShulkerBoxEntity)tileentity).getAnimationState() == DoorState.CLOSED)
                {
                    // A closed box only opens when the space its lid swings into is free
                    AxisAlignedBox axisalignedbb = FULL_BLOCK_AABB.expand(0.5F * (float)enumfacing.getXOffset(), 0.5F * (float)enumfacing.getYOffset(), 0.5F * (float)enumfacing.getZOffset()).contract((double)enumfacing.getXOffset(), (double)enumfacing.getYOffset(), (double)enumfacing.getZOffset());
                    // The full block is expanded half a block toward the facing, then contracted a
                    // full block on that axis. This leaves a half-block slab, which is moved into
                    // the neighbouring cell. For facing UP that is the lower half of the block
                    // above, and any collision there keeps the box shut.
                    flag = !worldIn.containsBlockCollision(axisalignedbb.offset(pos.offset(enumfacing)));
                }
                else
                {
                    flag = true;
                }

                // A stat is counted only for an actual opening.
                if (flag)
                {
                    playerIn.addStat(StatList.openShulkerBox);
                    playerIn.onPlayerHit((Inventory)tileentity);
                }

                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * The clicked face becomes FACING, so clicking the top of a block gives UP.
     */
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer)
    {
        return this.getDefaultState().withValue(FACING, facing);
    }

    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, FACING);
    }

    /**
     * Metadata is the facing id, and getStateFromMeta reverses it with Direction.byId.
     */
    public int getMetaFromState(BlockState state)
    {
        return state.getValue(FACING).getId();
    }

    public BlockState getStateFromMeta(int meta)
    {
        Direction enumfacing = Direction.byId(meta);
        return this.getDefaultState().withValue(FACING, enumfacing);
    }

    /**
     * Passes the player's creative flag to setLootChecked before fillWithLoot runs.
     */
    public void onBlockHarvested(World worldIn, BlockPos pos, BlockState state, AbstractPlayer player)
    {
        if (worldIn.getTileEntity(pos) instanceof ShulkerBoxEntity)
        {
            ShulkerBoxEntity tileentityshulkerbox = (ShulkerBoxEntity)worldIn.getTileEntity(pos);
            tileentityshulkerbox.setLootChecked(player.abilities.isCreativeMode);
            tileentityshulkerbox.fillWithLoot(player);
        }
    }

    /**
     * Does nothing, so the ordinary drop never happens. breakBlock spawns the only item.
     */
    public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, BlockState state, float chance, int fortune)
    {
    }

    public void onBlockPlacedBy(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        if (stack.hasCustomHoverName())
        {
            BlockEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity instanceof ShulkerBoxEntity)
            {
                ((ShulkerBoxEntity)tileentity).setCustomName(stack.getHoverName());
            }
        }
    }

    public void breakBlock(World worldIn, BlockPos pos, BlockState state)
    {
        BlockEntity tileentity = worldIn.getTileEntity(pos);

        if (tileentity instanceof ShulkerBoxEntity)
        {
            ShulkerBoxEntity tileentityshulkerbox = (ShulkerBoxEntity)tileentity;

            // Drops an item only when the entity is not cleared and needsSync reports true. The
            // inventory is written under BlockEntityTag. A custom name is copied onto the stack
            // and then reset to an empty string on the entity.
            if (!tileentityshulkerbox.isCleared() && tileentityshulkerbox.needsSync())
            {
                ItemStack itemstack = new ItemStack(Item.getItemFromBlock(this));
                CompoundTag itemTag = new CompoundTag();
                CompoundTag inventoryTag = new CompoundTag();
                itemTag.put("BlockEntityTag", ((ShulkerBoxEntity)tileentity).writeInventory(inventoryTag));
                itemstack.setTag(itemTag);

                if (tileentityshulkerbox.hasCustomName())
                {
                    itemstack.setHoverName(tileentityshulkerbox.getName());
                    tileentityshulkerbox.setCustomName("");
                }

                spawnAsEntity(worldIn, pos, itemstack);
            }

            // Comparators are updated for any shulker entity, whether or not an item dropped.
            worldIn.updateComparatorOutputLevel(pos, state.getBlock());
        }

        super.breakBlock(worldIn, pos, state);
    }

    /**
     * Tag type 10 is a compound, 8 a string and 9 a list. A loot-table entry adds one fixed line.
     * Items are loaded into 27 slots. Only the first five non-empty stacks are listed, because i
     * stops growing once it reaches 5, while j keeps counting. With 8 filled slots, 5 lines are
     * shown plus a "more" line for 3.
     */
    public void addInformation(ItemStack stack, @Nullable World worldIn, List<String> tooltip, Checkable flagIn)
    {
        super.addInformation(stack, worldIn, tooltip, flagIn);
        CompoundTag tag = stack.getTag();

        if (tag != null && tag.hasTagOfType("BlockEntityTag", 10))
        {
            CompoundTag blockEntityTag = tag.getCompound("BlockEntityTag");

            if (blockEntityTag.hasTagOfType("LootTable", 8))
            {
                tooltip.add("???????");
            }

            if (blockEntityTag.hasTagOfType("Items", 9))
            {
                FilledList<ItemStack> nonnulllist = FilledList.<ItemStack>filled(27, ItemStack.EMPTY);
                ItemStackHelper.loadItems(blockEntityTag, nonnulllist);
                int i = 0;
                int j = 0;

                for (ItemStack itemstack : nonnulllist)
                {
                    if (!itemstack.isEmpty())
                    {
                        ++j;

                        if (i <= 4)
                        {
                            ++i;
                            tooltip.add(String.format("%s x%d", itemstack.getHoverName(), itemstack.getCount()));
                        }
                    }
                }

                if (j - i > 0)
                {
                    tooltip.add(String.format(ChatFormatting2.ITALIC + I18n.format("container.shulkerBox.more"), j - i));
                }
            }
        }
    }

    /**
     * A piston pushing this block destroys it.
     */
    public PushReaction getPushReaction(BlockState state)
    {
        return PushReaction.DESTROY;
    }

    /**
     * Uses the entity's shape for the current state and falls back to a full block when no shulker
     * entity is present.
     */
    public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos)
    {
        BlockEntity tileentity = source.getTileEntity(pos);
        return tileentity instanceof ShulkerBoxEntity ? ((ShulkerBoxEntity)tileentity).getBoundingBox(state) : FULL_BLOCK_AABB;
    }

    public boolean isFullCube(BlockState state)
    {
        return true;
    }

    public int getComparatorInputOverride(BlockState blockState, World worldIn, BlockPos pos)
    {
        // Casts the entity at pos to Inventory, so an Inventory entity must exist there.
        return ContainerMenu.calcRedstoneFromInventory((Inventory)worldIn.getTileEntity(pos));
    }

    /**
     * Copies the entity's inventory onto the picked stack, and only when the written tag is
     * non-empty.
     */
    public ItemStack getPickBlock(World world, BlockPos pos, BlockState state)
    {
        ItemStack itemstack = super.getPickBlock(world, pos, state);
        ShulkerBoxEntity tileentityshulkerbox = (ShulkerBoxEntity)world.getTileEntity(pos);
        CompoundTag nbttagcompound = tileentityshulkerbox.writeInventory(new CompoundTag());

        if (!nbttagcompound.isEmpty())
        {
            itemstack.addTagElement("BlockEntityTag", nbttagcompound);
        }

        return itemstack;
    }

    public static DyeColor getColorFromItem(Item itemIn)
    {
        return getColorFromBlock(Block.getBlockFromItem(itemIn));
    }

    /**
     * Any block that is not a shulker box reports PURPLE.
     */
    public static DyeColor getColorFromBlock(Block blockIn)
    {
        return blockIn instanceof ShulkerBoxBlock ? ((ShulkerBoxBlock)blockIn).getColor() : DyeColor.PURPLE;
    }

    /**
     * PURPLE shares the default branch, so a colour not listed also yields the purple box.
     */
    public static Block getBlockForColor(DyeColor color)
    {
        switch (color)
        {
            case WHITE:
                return Blocks.whiteShulkerBox;
            case ORANGE:
                return Blocks.orangeShulkerBox;
            case MAGENTA:
                return Blocks.magentaShulkerBox;
            case LIGHT_BLUE:
                return Blocks.lightBlueShulkerBox;
            case YELLOW:
                return Blocks.yellowShulkerBox;
            case LIME:
                return Blocks.limeShulkerBox;
            case PINK:
                return Blocks.pinkShulkerBox;
            case GRAY:
                return Blocks.grayShulkerBox;
            case SILVER:
                return Blocks.silverShulkerBox;
            case CYAN:
                return Blocks.cyanShulkerBox;
            case BLUE:
                return Blocks.blueShulkerBox;
            case BROWN:
                return Blocks.brownShulkerBox;
            case GREEN:
                return Blocks.greenShulkerBox;
            case RED:
                return Blocks.redShulkerBox;
            case BLACK:
                return Blocks.blackShulkerBox;
            case PURPLE:
            default:
                return Blocks.purpleShulkerBox;
        }
    }

    public DyeColor getColor()
    {
        return this.dyeColor;
    }

    public static ItemStack getItemStackForColor(DyeColor color)
    {
        return new ItemStack(getBlockForColor(color));
    }

    public BlockState withRotation(BlockState state, Rotation rot)
    {
        return state.withValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    public BlockState withMirror(BlockState state, Mirror mirrorIn)
    {
        // Mirroring goes through withFacing instead of withValue(FACING, …) as rotation does.
        return state.withFacing(mirrorIn.mirror(state.getValue(FACING)));
    }

    /**
     * A face is SOLID when the box is CLOSED. It is also SOLID when the box is fully OPENED and
     * the face lies on the facing axis, meaning it equals the facing or its opposite. Every other
     * case is UNDEFINED. For an open box facing UP, the top and bottom are solid and the four
     * sides are undefined. While opening or closing, every face is undefined.
     */
    public FaceShape getBlockFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face)
    {
        state = this.getActualState(state, worldIn, pos);
        Direction enumfacing = state.getValue(FACING);
        DoorState animationState = ((ShulkerBoxEntity)worldIn.getTileEntity(pos)).getAnimationState();

        if (animationState != DoorState.CLOSED && (animationState != DoorState.OPENED || enumfacing != face.getOpposite() && enumfacing != face))
        {
            return FaceShape.UNDEFINED;
        }
        else
        {
            return FaceShape.SOLID;
        }
    }
}
