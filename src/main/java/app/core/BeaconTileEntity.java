/*
 * Runs a beacon block entity: it rescans the column above itself into coloured beam segments,
 * counts the complete mineral pyramid layers below, and gives the chosen effects to nearby
 * players. updateBeacon is the shared entry point for the 80-tick reload and for client event 1,
 * and it rebuilds the segments and levels before applyEffects reads them. levels, primaryEffect
 * and secondaryEffect are saved by write and restored by read, and a container also reaches them
 * as fields 0, 1 and 2. Effect ids from either path pass through the VALID_EFFECTS filter. A
 * single payment slot accepts four item kinds, and automation can't reach it from any side.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

public class BeaconTileEntity extends LockableTileEntity implements Reloadable, ItemHandler
{
    /**
     * Effects grouped in four tiers; the static block at the end copies every entry into
     * VALID_EFFECTS, so an effect outside these arrays becomes null when loaded or set.
     */
    public static final PotionEffectType[][] EFFECT_TIERS = new PotionEffectType[][] {{Effects.SPEED, Effects.HASTE}, {Effects.RESISTANCE, Effects.JUMP_BOOST}, {Effects.STRENGTH}, {Effects.REGENERATION}};
    private static final Set<PotionEffectType> VALID_EFFECTS = Sets.<PotionEffectType>newHashSet();
    /**
     * One entry per run of equal beam colour, bottom first; updateBeamSegments rebuilds it from
     * scratch and empties it when the beam is blocked.
     */
    private final List<ValueCounter> beamSegments = Lists.<ValueCounter>newArrayList();
    /**
     * Game time of the previous getBeamProgress call, used to measure skipped ticks.
     */
    private long lastCheckTime;
    /**
     * Beam fade-in amount, kept between 0 and 1 by getBeamProgress.
     */
    private float beamProgress;
    /**
     * True only when nothing opaque is above and at least one pyramid layer is complete.
     */
    private boolean canSeeSky;
    /**
     * Starts at -1, so the first server-side scan always counts as a rise (even to 0) and fires
     * the beacon criterion for nearby players.
     */
    private int levels = -1;
    @Nullable
    private PotionEffectType primaryEffect;
    @Nullable
    private PotionEffectType secondaryEffect;
    private ItemStack payment = ItemStack.EMPTY;
    private String customName;

    @Override
    public void reload()
    {
        // Rescans only when game time is a multiple of 80, e.g. at ticks 0, 80 and 160.
        if (this.world.getGameTime() % 80L == 0L)
        {
            this.updateBeacon();
        }
    }

    public void updateBeacon()
    {
        if (this.world != null)
        {
            this.updateBeamSegments();
            this.applyEffects();
        }
    }

    private void applyEffects()
    {
        // Effects are given only on the server, with an open sky, at least one layer and a primary
        // effect set.
        if (this.canSeeSky && this.levels > 0 && !this.world.isRemote && this.primaryEffect != null)
        {
            // Horizontal reach grows by 10 per layer: 1 layer gives 20 blocks, 4 layers give 50.
            double d0 = (double)(this.levels * 10 + 10);
            int i = 0;

            // Amplifier 1 only for a full 4-layer pyramid whose secondary equals the primary;
            // otherwise 0.
            if (this.levels >= 4 && this.primaryEffect == this.secondaryEffect)
            {
                i = 1;
            }

            // Duration in ticks: 4 layers give (9 + 8) * 20 = 340, well beyond the 80-tick
            // interval at which the effect is added again.
            int j = (9 + this.levels * 2) * 20;
            int k = this.pos.getX();
            int l = this.pos.getY();
            int i1 = this.pos.getZ();
            // Unit box at the beacon, grown by the reach on every side, then extended upward by
            // the world height so players high above are still inside.
            AxisAlignedBox axisalignedbb = (new AxisAlignedBox((double)k, (double)l, (double)i1, (double)(k + 1), (double)(l + 1), (double)(i1 + 1))).inflate(d0).expand(0.0D, (double)this.world.getHeight(), 0.0D);
            List<AbstractPlayer> list = this.world.<AbstractPlayer>getEntitiesWithinAABB(AbstractPlayer.class, axisalignedbb);

            for (AbstractPlayer playerentity : list)
            {
                playerentity.addPotionEffect(new EffectInstance(this.primaryEffect, j, i, true, true));
            }

            // The secondary is a separate amplifier-0 effect, given only with 4 layers and a
            // non-null secondary that differs from the primary; an equal pair was already turned
            // into amplifier 1 above.
            if (this.levels >= 4 && this.primaryEffect != this.secondaryEffect && this.secondaryEffect != null)
            {
                for (AbstractPlayer playerentity1 : list)
                {
                    playerentity1.addPotionEffect(new EffectInstance(this.secondaryEffect, j, 0, true, true));
                }
            }
        }
    }

    private void updateBeamSegments()
    {
        int l = this.pos.getX();
        int i1 = this.pos.getY();
        int j1 = this.pos.getZ();
        // Previous layer count, compared at the end to decide whether the criterion fires.
        int i = this.levels;
        // Each scan starts clean: no layers, no segments, and the sky assumed open until a blocker
        // turns up.
        this.levels = 0;
        this.beamSegments.clear();
        this.canSeeSky = true;
        // The first segment is white; it grows through clear blocks until the first glass.
        ValueCounter beaconbeamtileentity$beamsegment = new ValueCounter(DyeColor.WHITE.getColorComponents());
        this.beamSegments.add(beaconbeamtileentity$beamsegment);
        // True until the first coloured block, whose colour is taken as is instead of being
        // averaged with the white segment.
        boolean flag = true;
        MutableBlockPos blockpos$mutableblockpos = new MutableBlockPos();

        // Scans every block above the beacon up to height 255.
        for (int k1 = i1 + 1; k1 < 256; ++k1)
        {
            BlockState BlockState = this.world.getBlockState(blockpos$mutableblockpos.setPos(l, k1, j1));
            float[] afloat;

            if (BlockState.getBlock() == Blocks.STAINED_GLASS)
            {
                afloat = BlockState.getValue(ColoredBlock.COLOR).getColorComponents();
            }
            else
            {
                // A block that is neither stained glass nor a pane either blocks the beam or only
                // lengthens the current segment.
                if (BlockState.getBlock() != Blocks.STAINED_GLASS_PANE)
                {
                    // Light opacity 15 or more blocks the beam, bedrock excepted: segments are
                    // dropped and the scan stops, and since the pyramid count then never runs,
                    // levels stays 0.
                    if (BlockState.getLightOpacity() >= 15 && BlockState.getBlock() != Blocks.BEDROCK)
                    {
                        this.canSeeSky = false;
                        this.beamSegments.clear();
                        break;
                    }
                    else
                    {
                        // A passable uncoloured block keeps the current colour and adds one to its
                        // height.
                        beaconbeamtileentity$beamsegment.increment();
                        continue;
                    }
                }

                afloat = BlockState.getValue(ColoredBlock.COLOR).getColorComponents();
            }

            if (!flag)
            {
                // Later glass averages each channel with the current segment colour, e.g. a red
                // channel of 1.0 under glass with red 0.2 gives 0.6.
                afloat = new float[] {(beaconbeamtileentity$beamsegment.getValues()[0] + afloat[0]) / 2.0F, (beaconbeamtileentity$beamsegment.getValues()[1] + afloat[1]) / 2.0F, (beaconbeamtileentity$beamsegment.getValues()[2] + afloat[2]) / 2.0F};
            }

            // Exact float comparison: repeated glass of one colour averages to the same value and
            // extends the segment, while any change starts a new segment.
            if (Arrays.equals(afloat, beaconbeamtileentity$beamsegment.getValues()))
            {
                beaconbeamtileentity$beamsegment.increment();
            }
            else
            {
                beaconbeamtileentity$beamsegment = new ValueCounter(afloat);
                this.beamSegments.add(beaconbeamtileentity$beamsegment);
            }

            flag = false;
        }

        if (this.canSeeSky)
        {
            // Count the complete pyramid layers of mineral blocks below the beacon
            for (int l1 = 1; l1 <= 4; this.levels = l1++)
            {
                // Layer l1 lies l1 blocks below the beacon; levels is raised to l1 only in the
                // loop's update step after this layer passes, so any break leaves the count of
                // complete layers, e.g. layers 1 and 2 full and 3 broken give 2.
                int i2 = i1 - l1;

                // Stops at the bottom of the world, keeping the layers counted so far.
                if (i2 < 0)
                {
                    break;
                }

                boolean flag1 = true;

                // Layer l1 is a square of side 2*l1+1 centred under the beacon: 3x3 for the first,
                // 9x9 for the fourth.
                for (int j2 = l - l1; j2 <= l + l1 && flag1; ++j2)
                {
                    for (int k2 = j1 - l1; k2 <= j1 + l1; ++k2)
                    {
                        Block block = this.world.getBlockState(new BlockPos(j2, i2, k2)).getBlock();

                        // Any block other than iron, gold, diamond or emerald makes the layer
                        // incomplete; the inner break ends the row and the outer condition on
                        // flag1 ends the square.
                        if (block != Blocks.IRON_BLOCK && block != Blocks.GOLD_BLOCK && block != Blocks.DIAMOND_BLOCK && block != Blocks.EMERALD_BLOCK)
                        {
                            flag1 = false;
                            break;
                        }
                    }
                }

                if (!flag1)
                {
                    break;
                }
            }

            // An open sky without one complete layer still counts as no beam.
            if (this.levels == 0)
            {
                this.canSeeSky = false;
            }
        }

        // The criterion fires only on the server and only when the layer count rose since the
        // previous scan.
        if (!this.world.isRemote && i < this.levels)
        {
            // Players are found in a box from the beacon down 4 blocks, widened by 10 horizontally
            // and 5 vertically.
            for (ServerPlayer serverplayerentity : this.world.getEntitiesWithinAABB(ServerPlayer.class, (new AxisAlignedBox((double)l, (double)i1, (double)j1, (double)l, (double)(i1 - 4), (double)j1)).inflate(10.0D, 5.0D, 10.0D)))
            {
                Criteria.BEACON.trigger(serverplayerentity, this);
            }
        }
    }

    /**
     * Returns the live list, which the next scan clears and refills.
     */
    public List<ValueCounter> getBeamSegments()
    {
        return this.beamSegments;
    }

    /**
     * Each call adds 0.025, so about 40 calls on consecutive ticks take the beam from 0 to 1; a
     * gap of more than one tick first subtracts gap/40, e.g. a 20-tick gap removes 0.5. While
     * canSeeSky is false it returns 0 and leaves the state untouched.
     */
    public float getBeamProgress()
    {
        if (!this.canSeeSky)
        {
            return 0.0F;
        }
        else
        {
            // Storing the time here makes the gap the distance between successive calls.
            int i = (int)(this.world.getGameTime() - this.lastCheckTime);
            this.lastCheckTime = this.world.getGameTime();

            if (i > 1)
            {
                this.beamProgress -= (float)i / 40.0F;

                if (this.beamProgress < 0.0F)
                {
                    this.beamProgress = 0.0F;
                }
            }

            this.beamProgress += 0.025F;

            if (this.beamProgress > 1.0F)
            {
                this.beamProgress = 1.0F;
            }

            return this.beamProgress;
        }
    }

    public int getLevels()
    {
        return this.levels;
    }

    /**
     * Packet carrying this beacon's data to the client.
     */
    @Override
    @Nullable
    public BlockActionPacket getUpdatePacket()
    {
        return new BlockActionPacket(this.pos, 3, this.getUpdateTag());
    }

    /**
     * Tag holding this beacon's saved data for the client.
     */
    @Override
    public CompoundTag getUpdateTag()
    {
        // Builds the tag with write, so the client gets the Primary, Secondary and Levels keys
        // plus the parent's data.
        return this.write(new CompoundTag());
    }

    @Override
    public double getMaxRenderDistanceSquared()
    {
        // 65536 is 256 squared, so the beacon renders up to 256 blocks away.
        return 65536.0D;
    }

    @Nullable
    private static PotionEffectType getEffectById(int id)
    {
        PotionEffectType effect = PotionEffectType.getById(id);
        // Any id whose effect is not in one of the tiers maps to null, so loaded or container-set
        // ids can't select other effects.
        return VALID_EFFECTS.contains(effect) ? effect : null;
    }

    @Override
    public void read(CompoundTag compound)
    {
        super.read(compound);
        this.primaryEffect = getEffectById(compound.getInt("Primary"));
        this.secondaryEffect = getEffectById(compound.getInt("Secondary"));
        // Levels is taken as stored until the next scan recomputes it.
        this.levels = compound.getInt("Levels");
    }

    @Override
    public CompoundTag write(CompoundTag compound)
    {
        super.write(compound);
        compound.putInt("Primary", PotionEffectType.getId(this.primaryEffect));
        compound.putInt("Secondary", PotionEffectType.getId(this.secondaryEffect));
        compound.putInt("Levels", this.levels);
        return compound;
    }

    @Override
    public int getSizeInventory()
    {
        return 1;
    }

    @Override
    public boolean isEmpty()
    {
        return this.payment.isEmpty();
    }

    @Override
    public ItemStack getStackInSlot(int index)
    {
        // Only slot 0 exists; any other index reads as empty.
        return index == 0 ? this.payment : ItemStack.EMPTY;
    }

    @Override
    public ItemStack decrStackSize(int index, int count)
    {
        if (index == 0 && !this.payment.isEmpty())
        {
            // Asking for the whole stack or more hands over the stored stack object and empties
            // the slot; a smaller count splits from the held stack.
            if (count >= this.payment.getCount())
            {
                ItemStack itemstack1 = this.payment;
                this.payment = ItemStack.EMPTY;
                return itemstack1;
            }
            else
            {
                return this.payment.split(count);
            }
        }
        else
        {
            return ItemStack.EMPTY;
        }
    }

    @Override
    public ItemStack removeStackFromSlot(int index)
    {
        if (index == 0)
        {
            ItemStack itemstack = this.payment;
            this.payment = ItemStack.EMPTY;
            return itemstack;
        }
        else
        {
            return ItemStack.EMPTY;
        }
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack)
    {
        if (index == 0)
        {
            // Stores the given stack object itself; other indexes are ignored.
            this.payment = stack;
        }
    }

    @Override
    public String getName()
    {
        // Falls back to the fixed name when the custom name is null or empty.
        return this.hasCustomName() ? this.customName : "container.beacon";
    }

    @Override
    public boolean hasCustomName()
    {
        return this.customName != null && !this.customName.isEmpty();
    }

    public void setName(String name)
    {
        this.customName = name;
    }

    @Override
    public int getInventoryStackLimit()
    {
        return 1;
    }

    @Override
    public boolean isUsableByPlayer(AbstractPlayer player)
    {
        // Usable only while this object is still the block entity at its position and the player
        // is within 8 blocks of the block centre (64 is 8 squared).
        if (this.world.getTileEntity(this.pos) != this)
        {
            return false;
        }
        else
        {
            return player.getDistanceSq((double)this.pos.getX() + 0.5D, (double)this.pos.getY() + 0.5D, (double)this.pos.getZ() + 0.5D) <= 64.0D;
        }
    }

    @Override
    public void openInventory(AbstractPlayer player)
    {
    }

    @Override
    public void closeInventory(AbstractPlayer player)
    {
    }

    @Override
    public boolean isItemValidForSlot(int index, ItemStack stack)
    {
        // Accepts emeralds, diamonds, gold ingots and iron ingots, whatever the slot index.
        return stack.getItem() == Items.EMERALD || stack.getItem() == Items.DIAMOND || stack.getItem() == Items.GOLD_INGOT || stack.getItem() == Items.IRON_INGOT;
    }

    @Override
    public String getGuiID()
    {
        return "minecraft:beacon";
    }

    @Override
    public ContainerMenu createContainer(PlayerInventory playerInventory, AbstractPlayer playerIn)
    {
        return new WorkbenchContainer(playerInventory, this);
    }

    @Override
    public int getField(int id)
    {
        // Field 0 is levels, 1 and 2 are the effect ids; unknown ids read as 0.
        switch (id)
        {
            case 0:
                return this.levels;

            case 1:
                return PotionEffectType.getId(this.primaryEffect);

            case 2:
                return PotionEffectType.getId(this.secondaryEffect);

            default:
                return 0;
        }
    }

    @Override
    public void setField(int id, int value)
    {
        switch (id)
        {
            case 0:
                this.levels = value;
                break;

            case 1:
                // Ids pass through getEffectById, so a value outside the tiers clears the effect
                // to null.
                this.primaryEffect = getEffectById(value);
                break;

            case 2:
                this.secondaryEffect = getEffectById(value);
        }
    }

    @Override
    public int getFieldCount()
    {
        return 3;
    }

    /** Remove all of the items from the inventory. */
    @Override
    public void clear()
    {
        this.payment = ItemStack.EMPTY;
    }

    @Override
    public boolean receiveClientEvent(int id, int type)
    {
        // Event 1 forces an immediate rescan; other ids go to the parent.
        if (id == 1)
        {
            this.updateBeacon();
            return true;
        }
        else
        {
            return super.receiveClientEvent(id, type);
        }
    }

    /**
     * Returns an array containing the indices of the slots that can be accessed by automation on the given side of this
     * block.
     */
    @Override
    public int[] getSlotsForFace(Direction side)
    {
        return new int[0];
    }

    /**
     * Returns true if automation can insert the given item in the given slot from the given side.
     */
    @Override
    public boolean canInsert(int index, ItemStack stack, Direction direction)
    {
        return false;
    }

    /**
     * Returns true if automation can extract the given item in the given slot from the given side.
     */
    @Override
    public boolean canExtract(int index, ItemStack stack, Direction direction)
    {
        return false;
    }

    /**
     * Runs after the static field initialisers above it, so EFFECT_TIERS and VALID_EFFECTS already
     * exist when the set is filled.
     */
    static
    {
        for (PotionEffectType[] aeffectType : EFFECT_TIERS)
        {
            Collections.addAll(VALID_EFFECTS, aeffectType);
        }
    }
}
