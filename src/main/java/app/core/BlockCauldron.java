/*
 * Models a cauldron whose block state holds a water level from 0 to 3. In onBlockActivated, clicks
 * with buckets, glass bottles, water potions, dyed leather armor or patterned banners raise or
 * lower the level. A burning entity that reaches the water surface is put out at the cost of one
 * level, and randomTick sometimes adds a level where the biome is warm enough. The player and
 * entity paths write through setLevel, which clamps the value and updates comparators, and they
 * change the world only when worldIn.isRemote is false.
 */
package app.core;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BlockCauldron extends Block
{
    /**
     * Water level, where 0 is empty and 3 is full; it also serves as the metadata and the
     * comparator output.
     */
    public static final IntegerProperty LEVEL = IntegerProperty.<Integer>create("level", 0, 3);
    /**
     * Floor slab 5/16 of a block tall (0.3125). Each wall below spans the full height and is 2/16
     * (0.125) thick along one side, so the five boxes together leave a hollow interior.
     */
    protected static final AxisAlignedBox BOTTOM_BOX = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.3125D, 1.0D);
    protected static final AxisAlignedBox NORTH_WALL = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.125D);
    protected static final AxisAlignedBox SOUTH_WALL = new AxisAlignedBox(0.0D, 0.0D, 0.875D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBox EAST_WALL = new AxisAlignedBox(0.875D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBox WEST_WALL = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.125D, 1.0D, 1.0D);

    /**
     * Starts empty, because the default state has LEVEL 0.
     */
    public BlockCauldron()
    {
        super(Material.IRON, MapColor.STONE);
        this.setDefaultState(BlockDefaults.getDefaultState().withProperty(LEVEL, Integer.valueOf(0)));
    }

    /**
     * Offers the floor and the four walls as separate collision boxes instead of one cube, which
     * lets an entity stand inside on the floor.
     */
    @Override
    public void addCollisionBoxes(BlockState state, World worldIn, BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
    {
        addCollisionBoxToList(pos, entityBox, collidingBoxes, BOTTOM_BOX);
        addCollisionBoxToList(pos, entityBox, collidingBoxes, WEST_WALL);
        addCollisionBoxToList(pos, entityBox, collidingBoxes, NORTH_WALL);
        addCollisionBoxToList(pos, entityBox, collidingBoxes, EAST_WALL);
        addCollisionBoxToList(pos, entityBox, collidingBoxes, SOUTH_WALL);
    }

    /**
     * The outline stays a full cube even though collision uses the five thinner boxes.
     */
    @Override
    public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos)
    {
        return FULL_BLOCK_AABB;
    }

    /**
     * Neither a full nor an opaque cube, which matches the hollow collision shape.
     */
    @Override
    public boolean isFullCube(BlockState state)
    {
        return false;
    }

    @Override
    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }

    @Override
    public void onEntityCollidedWithBlock(World worldIn, BlockPos pos, BlockState state, Entity entityIn)
    {
        int i = ((Integer)state.getValue(LEVEL)).intValue();
        // Height of the water surface in world coordinates: the block's y plus (6 + 3 × level) /
        // 16. At level 1 that is y + 9/16 = y + 0.5625, and at level 3 it is y + 15/16 = y +
        // 0.9375.
        float f = (float)pos.getY() + (6.0F + (float)(3 * i)) / 16.0F;

        // Applies on the server only, to a burning entity whose bottom is at or below the surface.
        // Each such contact puts the fire out and lowers the level by one.
        if (!worldIn.isRemote && entityIn.isBurning() && i > 0 && entityIn.getBoundingBox().minY <= (double)f)
        {
            entityIn.extinguish();
            this.setLevel(worldIn, pos, state, i - 1);
        }
    }

    /**
     * Branches on the held item. Water bucket, bucket, glass bottle and water potion clicks return
     * true whatever the level or side, so they count as handled even when nothing changes. Armor
     * returns true only when the cleaning runs, and a banner returns true whenever the cauldron
     * holds water. Anything else returns false.
     */
    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, AbstractPlayer playerIn, Hand hand, Direction side, float hitX, float hitY, float hitZ)
    {
        ItemStack itemstack = playerIn.getHeldItemFromHand(hand);

        // An empty hand is reported as handled without touching the level.
        if (itemstack.isEmpty())
        {
            return true;
        }
        else
        {
            int i = ((Integer)state.getValue(LEVEL)).intValue();
            Item item = itemstack.getItem();

            if (item == Items.WATER_BUCKET)
            {
                // Fills to 3 in one step from any lower level, so 1 becomes 3; at 3 nothing
                // happens. Outside creative mode the held water bucket becomes an empty bucket.
                if (i < 3 && !worldIn.isRemote)
                {
                    if (!playerIn.abilities.isCreativeMode)
                    {
                        playerIn.setHeldItemFromHand(hand, new ItemStack(Items.BUCKET));
                    }

                    playerIn.addStat(StatList.CAULDRON_FILLED);
                    this.setLevel(worldIn, pos, state, 3);
                    worldIn.playSound((AbstractPlayer)null, pos, SoundEvents.ITEM_BUCKET_EMPTY, SoundCategory.BLOCKS, 1.0F, 1.0F);
                }

                return true;
            }
            else if (item == Items.BUCKET)
            {
                // An empty bucket takes water only from a full cauldron and drops it to 0; at
                // levels 1 or 2 nothing changes.
                if (i == 3 && !worldIn.isRemote)
                {
                    if (!playerIn.abilities.isCreativeMode)
                    {
                        // One empty bucket is taken from a stack that may hold more. If it was the
                        // last one, the water bucket goes into the same hand; otherwise it goes to
                        // the inventory, or is dropped when addItemStackToInventory reports no
                        // room.
                        itemstack.shrink(1);

                        if (itemstack.isEmpty())
                        {
                            playerIn.setHeldItemFromHand(hand, new ItemStack(Items.WATER_BUCKET));
                        }
                        else if (!playerIn.inventory.addItemStackToInventory(new ItemStack(Items.WATER_BUCKET)))
                        {
                            playerIn.dropItem(new ItemStack(Items.WATER_BUCKET), false);
                        }
                    }

                    playerIn.addStat(StatList.CAULDRON_USED);
                    this.setLevel(worldIn, pos, state, 0);
                    worldIn.playSound((AbstractPlayer)null, pos, SoundEvents.ITEM_BUCKET_FILL, SoundCategory.BLOCKS, 1.0F, 1.0F);
                }

                return true;
            }
            else if (item == Items.GLASS_BOTTLE)
            {
                // Each bottle takes one level, so a full cauldron fills three bottles (3 → 2 → 1 →
                // 0). In creative mode the level still drops, but the held bottles stay as they
                // are and no stat is recorded.
                if (i > 0 && !worldIn.isRemote)
                {
                    if (!playerIn.abilities.isCreativeMode)
                    {
                        // The filled bottle is a potion item set to the water potion type. It
                        // follows the same hand, inventory, drop order as the bucket branch, and a
                        // server player whose inventory received it gets a container refresh.
                        ItemStack itemstack1 = PotionHelper.setPotion(new ItemStack(Items.POTION), CreativeTab.WATER);
                        playerIn.addStat(StatList.CAULDRON_USED);
                        itemstack.shrink(1);

                        if (itemstack.isEmpty())
                        {
                            playerIn.setHeldItemFromHand(hand, itemstack1);
                        }
                        else if (!playerIn.inventory.addItemStackToInventory(itemstack1))
                        {
                            playerIn.dropItem(itemstack1, false);
                        }
                        else if (playerIn instanceof ServerPlayer)
                        {
                            ((ServerPlayer)playerIn).sendContainerRefresh(playerIn.defaultMoveController);
                        }
                    }

                    worldIn.playSound((AbstractPlayer)null, pos, SoundEvents.ITEM_BOTTLE_FILL, SoundCategory.BLOCKS, 1.0F, 1.0F);
                    this.setLevel(worldIn, pos, state, i - 1);
                }

                return true;
            }
            else if (item == Items.POTION && PotionHelper.getPotion(itemstack) == CreativeTab.WATER)
            {
                // Pouring a water potion back adds one level, up to 3. Outside creative mode it
                // leaves a glass bottle in the hand.
                if (i < 3 && !worldIn.isRemote)
                {
                    if (!playerIn.abilities.isCreativeMode)
                    {
                        ItemStack itemstack2 = new ItemStack(Items.GLASS_BOTTLE);
                        playerIn.addStat(StatList.CAULDRON_USED);
                        playerIn.setHeldItemFromHand(hand, itemstack2);

                        if (playerIn instanceof ServerPlayer)
                        {
                            ((ServerPlayer)playerIn).sendContainerRefresh(playerIn.defaultMoveController);
                        }
                    }

                    worldIn.playSound((AbstractPlayer)null, pos, SoundEvents.ITEM_BOTTLE_EMPTY, SoundCategory.BLOCKS, 1.0F, 1.0F);
                    this.setLevel(worldIn, pos, state, i + 1);
                }

                return true;
            }
            else
            {
                // Cleaning dyed leather armor removes its custom color and costs one level. The
                // test includes !worldIn.isRemote, so on the client this branch does not return,
                // and control reaches the banner test below and then false.
                if (i > 0 && item instanceof LeatherArmor)
                {
                    LeatherArmor itemarmor = (LeatherArmor)item;

                    if (itemarmor.getMaterial() == ArmorMaterial.LEATHER && itemarmor.hasCustomColor(itemstack) && !worldIn.isRemote)
                    {
                        itemarmor.removeColor(itemstack);
                        this.setLevel(worldIn, pos, state, i - 1);
                        playerIn.addStat(StatList.ARMOR_CLEANED);
                        return true;
                    }
                }

                // A banner at a cauldron that holds water is reported as handled even when it has
                // no patterns to remove.
                if (i > 0 && item instanceof BannerItem)
                {
                    if (Banner.getPatternCount(itemstack) > 0)
                    {
                        if (!worldIn.isRemote)
                        {
                            // Works on a single-item copy with its last pattern removed, so a
                            // stack of banners is cleaned one banner at a time.
                            ItemStack itemstack3 = itemstack.copy();
                            itemstack3.setCount(1);
                            Banner.removeLastPattern(itemstack3);
                            playerIn.addStat(StatList.BANNER_CLEANED);

                            // In creative mode the held stack is not shrunk and the level stays,
                            // yet the cleaned copy is still handed out below.
                            if (!playerIn.abilities.isCreativeMode)
                            {
                                itemstack.shrink(1);
                                this.setLevel(worldIn, pos, state, i - 1);
                            }

                            if (itemstack.isEmpty())
                            {
                                playerIn.setHeldItemFromHand(hand, itemstack3);
                            }
                            else if (!playerIn.inventory.addItemStackToInventory(itemstack3))
                            {
                                playerIn.dropItem(itemstack3, false);
                            }
                            else if (playerIn instanceof ServerPlayer)
                            {
                                ((ServerPlayer)playerIn).sendContainerRefresh(playerIn.defaultMoveController);
                            }
                        }
                    }

                    return true;
                }

                return false;
            }
        }
    }

    /**
     * Interaction and extinguishing change the level through here. The level is clamped to LEVEL's
     * range before the state is stored, so 5 becomes 3 and -1 becomes 0. After the state is
     * stored, comparator output at pos is updated.
     */
    public void setLevel(World worldIn, BlockPos pos, BlockState state, int level)
    {
        worldIn.setBlockState(pos, state.withProperty(LEVEL, Integer.valueOf(MathHelper.clamp(level, 0, 3))), 2);
        worldIn.updateComparatorOutputLevel(pos, this);
    }

    /**
     * Raises the level by one with a 1-in-20 chance per call, since nextInt(20) == 1 holds for one
     * value in twenty. The biome temperature at pos, adjusted for height by the biome source, must
     * be at least 0.15. The state is read again from the world, and the < 3 check keeps a full
     * cauldron from being cycled. Unlike setLevel, this path issues no comparator update.
     */
    @Override
    public void randomTick(World worldIn, BlockPos pos)
    {
        if (worldIn.random.nextInt(20) == 1)
        {
            float f = worldIn.getBiome(pos).getTemperature(pos);

            if (worldIn.getBiomeSource().adjustTemperature(f, pos.getY()) >= 0.15F)
            {
                BlockState iblockstate = worldIn.getBlockState(pos);

                if (((Integer)iblockstate.getValue(LEVEL)).intValue() < 3)
                {
                    worldIn.setBlockState(pos, iblockstate.cycleProperty(LEVEL), 2);
                }
            }
        }
    }

    /**
     * Yields a plain cauldron item, so the water level is not carried into the item.
     */
    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        return Items.CAULDRON;
    }

    @Override
    public ItemStack getItem(World worldIn, BlockPos pos, BlockState state)
    {
        return new ItemStack(Items.CAULDRON);
    }

    @Override
    public boolean hasComparatorInputOverride(BlockState state)
    {
        return true;
    }

    /**
     * The comparator signal equals the level, from 0 to 3.
     */
    @Override
    public int getComparatorInputOverride(BlockState blockState, World worldIn, BlockPos pos)
    {
        return ((Integer)blockState.getValue(LEVEL)).intValue();
    }

    /**
     * Metadata is the level itself in both directions, so only the values 0 to 3 round-trip.
     */
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(LEVEL, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((Integer)state.getValue(LEVEL)).intValue();
    }

    /**
     * LEVEL is the only property, which gives four states.
     */
    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new ValueCodec[] {LEVEL});
    }

    @Override
    public boolean canBeReplaced(BlockAccess worldIn, BlockPos pos)
    {
        return true;
    }

    /**
     * The top face is a bowl, the bottom is left undefined, and each of the four sides is solid.
     */
    @Override
    public FaceShape getBlockFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face)
    {
        if (face == Direction.UP)
        {
            return FaceShape.BOWL;
        }
        else
        {
            return face == Direction.DOWN ? FaceShape.UNDEFINED : FaceShape.SOLID;
        }
    }
}
