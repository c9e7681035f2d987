/*
 * A hanging frame entity that holds at most one item stack plus a rotation, both kept in synced
 * entity data. Interacting with an empty frame inserts a one-item copy of the held stack, and
 * interacting with a filled frame turns it one step; a non-explosion hit pops the item out and
 * leaves the frame hanging. Breaking, hitting and creative use share dropItem, which clears map
 * icons and item-to-frame links. The item, rotation and drop chance are saved to NBT only when a
 * stack is present, and the rotation sets comparator output from 1 to 8.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ItemFrameEntity extends AbstractHangingEntity
{
    /**
     * Keys into the entity data manager, so the item and rotation reach clients through synced
     * data rather than plain fields.
     */
    private static final TypeHolder<ItemStack> ITEM_STACK = EntityDataStore.<ItemStack>defineId(ItemFrameEntity.class, DataSerializers.itemStackSerializer);
    private static final TypeHolder<Integer> ROTATION = EntityDataStore.<Integer>defineId(ItemFrameEntity.class, DataSerializers.intSerializer);
    /**
     * Checked against nextFloat(), which is in [0, 1), so the default 1.0 always drops the held
     * item and 0 never does.
     */
    private float dropChance = 1.0F;

    public ItemFrameEntity(World worldIn)
    {
        super(worldIn);
    }

    public ItemFrameEntity(World worldIn, BlockPos hangingPositionIn, Direction facing)
    {
        super(worldIn, hangingPositionIn);
        this.setFacing(facing);
    }

    @Override
    protected void entityInit()
    {
        // Both keys must be registered here before getItem or getRotation can read them; an empty
        // stack and rotation 0 are the starting values.
        this.getDataManager().register(ITEM_STACK, ItemStack.EMPTY);
        this.getDataManager().register(ROTATION, Integer.valueOf(0));
    }

    @Override
    public float getEyeHeight()
    {
        return 0.0F;
    }

    /**
     * Called when this entity is broken. Entity parameter may be null.
     */
    @Override
    public void onBroken(@Nullable Entity brokenEntity)
    {
        this.playSound(SoundEvents.ENTITY_BREAK, 1.0F, 1.0F);
        this.dropItem(brokenEntity, true);
    }

    @Override
    public void playPlaceSound()
    {
        this.playSound(SoundEvents.PLACE_SOUND, 1.0F, 1.0F);
    }

    public void dropItem(@Nullable Entity brokenEntity, boolean dropSelf)
    {
        // With the doEntityDrops rule off nothing drops, not even the frame item.
        if (this.world.getGameRules().getBoolean("doEntityDrops"))
        {
            ItemStack itemstack = this.getItem();

            if (brokenEntity instanceof AbstractPlayer)
            {
                AbstractPlayer entityplayer = (AbstractPlayer)brokenEntity;

                // A creative-mode breaker only clears the map entry and link of the held stack,
                // and gets neither the frame nor its item.
                if (entityplayer.abilities.isCreativeMode)
                {
                    this.clearFrameMapEntry(itemstack);
                    return;
                }
            }

            // Only onBroken passes true; attackEntityFrom passes false, so a plain hit drops the
            // contents and keeps the frame.
            if (dropSelf)
            {
                this.dropItem(new ItemStack(Items.ITEM_FRAME), 0.0F);
            }

            if (!itemstack.isEmpty() && this.random.nextFloat() < this.dropChance)
            {
                // The copy gets its link cleared and is dropped, so the dropped entity has its own
                // stack apart from the one in synced data.
                itemstack = itemstack.copy();
                this.clearFrameMapEntry(itemstack);
                this.dropItem(itemstack, 0.0F);
            }
        }
    }

    private void clearFrameMapEntry(ItemStack stack)
    {
        if (!stack.isEmpty())
        {
            if (stack.getItem() == Items.FILLED_MAP)
            {
                // Filled maps show a frame marker keyed "frame-" plus this entity's id; it is
                // removed so a dropped map no longer shows this frame.
                MapItemSavedData mapdata = ((MapItem)stack.getItem()).getOrCreateMapData(stack, this.world);
                mapdata.icons.remove("frame-" + this.getEntityId());
            }

            stack.setHolder((ItemFrameEntity)null);
        }
    }

    public ItemStack getItem()
    {
        return this.getDataManager().get(ITEM_STACK);
    }

    public void setItem(ItemStack stack)
    {
        this.setItemInternal(stack, true);
    }

    private void setItemInternal(ItemStack stack, boolean hasUpdate)
    {
        if (!stack.isEmpty())
        {
            // The caller's stack is left unchanged: the frame stores a one-item copy linked back
            // to this frame, and the caller shrinks its own stack, as interact does.
            stack = stack.copy();
            stack.setCount(1);
            stack.setHolder(this);
        }

        this.getDataManager().set(ITEM_STACK, stack);
        // Marked dirty even when set to the same value, so clients get the update.
        this.getDataManager().setDirty(ITEM_STACK);

        if (!stack.isEmpty())
        {
            this.playSound(SoundEvents.ITEM_INSERT, 1.0F, 1.0F);
        }

        // NBT loading passes false, so no comparator update runs before the frame's position is in
        // use.
        if (hasUpdate && this.hangingPos != null)
        {
            this.world.updateComparatorsAround(this.hangingPos, Blocks.ITEM_FRAME);
        }
    }

    @Override
    public void onSyncedDataUpdated(TypeHolder<?> key)
    {
        if (key.equals(ITEM_STACK))
        {
            ItemStack itemstack = this.getItem();

            // On the receiving side a synced stack arrives without a link to this frame, so the
            // link is restored here.
            if (!itemstack.isEmpty() && itemstack.getHolder() != this)
            {
                itemstack.setHolder(this);
            }
        }
    }

    public int getRotation()
    {
        return ((Integer)this.getDataManager().get(ROTATION)).intValue();
    }

    public void setRotation(int rotationIn)
    {
        this.setRotationInternal(rotationIn, true);
    }

    private void setRotationInternal(int rotationIn, boolean hasUpdate)
    {
        // Rotation wraps modulo 8; for example 7 + 1 from interact stores 0.
        this.getDataManager().set(ROTATION, Integer.valueOf(rotationIn % 8));

        if (hasUpdate && this.hangingPos != null)
        {
            this.world.updateComparatorsAround(this.hangingPos, Blocks.ITEM_FRAME);
        }
    }

    public static void registerEntity(DataFixerChain fixer)
    {
        // Registers a data-fixer walker for the nested "Item" tag of this entity class.
        fixer.registerWalker(DataFixTypes.ENTITY, new NamedFilterChain(ItemFrameEntity.class, "Item"));
    }

    /**
     * Writes subclass entity data to NBT.
     */
    @Override
    public void writeEntityToNBT(CompoundTag tagCompound)
    {
        // An empty frame writes none of the three keys, so its rotation and drop chance are not
        // saved.
        if (!this.getItem().isEmpty())
        {
            tagCompound.put("Item", this.getItem().save(new CompoundTag()));
            tagCompound.putByte("ItemRotation", (byte)this.getRotation());
            tagCompound.putFloat("ItemDropChance", this.dropChance);
        }

        super.writeEntityToNBT(tagCompound);
    }

    /**
     * Reads subclass entity data from NBT.
     */
    @Override
    public void readEntityFromNBT(CompoundTag tagCompund)
    {
        CompoundTag nbttagcompound = tagCompund.getCompound("Item");

        // Rotation and drop chance are restored only when a non-empty Item tag exists; otherwise
        // the defaults stay.
        if (nbttagcompound != null && !nbttagcompound.isEmpty())
        {
            this.setItemInternal(new ItemStack(nbttagcompound), false);
            this.setRotationInternal(tagCompund.getByte("ItemRotation"), false);

            // When this tag check fails the drop chance keeps its default of 1.0.
            if (tagCompund.hasTagOfType("ItemDropChance", 99))
            {
                this.dropChance = tagCompund.getFloat("ItemDropChance");
            }
        }

        super.readEntityFromNBT(tagCompund);
    }

    @Override
    public boolean interact(AbstractPlayer player, Hand hand)
    {
        ItemStack itemstack = player.getHeldItemFromHand(hand);

        // State changes only where world.isRemote is false; the method still returns true on both
        // sides.
        if (!this.world.isRemote)
        {
            if (this.getItem().isEmpty())
            {
                if (!itemstack.isEmpty())
                {
                    this.setItem(itemstack);

                    // Creative players keep their stack; setItem has already stored a copy.
                    if (!player.abilities.isCreativeMode)
                    {
                        itemstack.shrink(1);
                    }
                }
            }
            else
            {
                this.playSound(SoundEvents.ITEM_ROTATE, 1.0F, 1.0F);
                // Each use on a filled frame turns it one step and wraps after 8.
                this.setRotation(this.getRotation() + 1);
            }
        }

        return true;
    }

    public int getAnalogOutput()
    {
        // An empty frame gives 0; otherwise rotation 0..7 maps to 1..8, for example rotation 3
        // gives 4.
        return this.getItem().isEmpty() ? 0 : this.getRotation() % 8 + 1;
    }

    @Override
    public int getWidthPixels()
    {
        return 12;
    }

    @Override
    public int getHeightPixels()
    {
        return 12;
    }

    @Override
    public boolean shouldRenderAtSqrDistance(double distance)
    {
        double d0 = 16.0D;
        // The limit is 16 * 64 * weight blocks, compared squared; a weight of 1 gives 1024, so
        // distances below 1,048,576 render.
        d0 = d0 * 64.0D * getRenderDistanceWeight();
        return distance < d0 * d0;
    }

    /**
     * Called when the entity is attacked.
     */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount)
    {
        // Immune damage does nothing and reports false.
        if (this.isImmuneTo(source))
        {
            return false;
        }
        else if (!source.isExplosion() && !this.getItem().isEmpty())
        {
            if (!this.world.isRemote)
            {
                this.dropItem(source.getTrueSource(), false);
                this.playSound(SoundEvents.ITEM_FRAME_REMOVE, 1.0F, 1.0F);
                // Emptying after the drop keeps dropItem reading the stack that was there.
                this.setItem(ItemStack.EMPTY);
            }

            return true;
        }
        else
        {
            return super.attackEntityFrom(source, amount);
        }
    }
}
