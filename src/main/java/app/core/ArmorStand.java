/*
 * Models a poseable stand entity with two hand slots, four armor slots, six limb rotations and a
 * flag byte for small, arms, no base plate and marker. Poses and flags live in the synced data
 * store, and the setters also keep local copies; syncPoseFromWatcher copies store values back and
 * resizes when the marker flag flips. Player clicks go through processInteract, which picks a slot
 * from the click height or the held item and moves items with equipItem, subject to the
 * disabledSlots bit mask. Damage goes through takeDamage, which routes explosions, fire, burning
 * and hits to dropAllItems, applyDamage or breakStand. NBT save and load round-trip the items,
 * flags, disabled slots and any non-default poses.
 */
package app.core;

import com.google.common.base.Predicate;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ArmorStand extends BaseLivingEntity
{
    /**
     * Default poses. writePose omits a limb whose rotation equals its default, and readPose falls
     * back to the default when the list is empty, so changing these changes how existing saved
     * data loads.
     */
    private static final Rotations DEFAULT_HEAD_ROT = new Rotations(0.0F, 0.0F, 0.0F);
    private static final Rotations DEFAULT_BODY_ROT = new Rotations(0.0F, 0.0F, 0.0F);
    private static final Rotations DEFAULT_LEFT_ARM_ROT = new Rotations(-10.0F, 0.0F, -10.0F);
    private static final Rotations DEFAULT_RIGHT_ARM_ROT = new Rotations(-15.0F, 0.0F, 10.0F);
    private static final Rotations DEFAULT_LEFT_LEG_ROT = new Rotations(-1.0F, 0.0F, -1.0F);
    private static final Rotations DEFAULT_RIGHT_LEG_ROT = new Rotations(1.0F, 0.0F, 1.0F);
    /**
     * Synced keys registered in registerDataParameters. STATUS_FLAGS uses bit 1 for small, 4 for
     * arms, 8 for no base plate and 16 for marker; any change to it re-runs setSize through
     * notifyDataManagerChange.
     */
    public static final TypeHolder<Byte> STATUS_FLAGS = EntityDataStore.createKey(ArmorStand.class, DataSerializers.byteSerializer);
    public static final TypeHolder<Rotations> HEAD_POSE = EntityDataStore.createKey(ArmorStand.class, DataSerializers.rotationSerializer);
    public static final TypeHolder<Rotations> BODY_POSE = EntityDataStore.createKey(ArmorStand.class, DataSerializers.rotationSerializer);
    public static final TypeHolder<Rotations> LEFT_ARM_POSE = EntityDataStore.createKey(ArmorStand.class, DataSerializers.rotationSerializer);
    public static final TypeHolder<Rotations> RIGHT_ARM_POSE = EntityDataStore.createKey(ArmorStand.class, DataSerializers.rotationSerializer);
    public static final TypeHolder<Rotations> LEFT_LEG_POSE = EntityDataStore.createKey(ArmorStand.class, DataSerializers.rotationSerializer);
    public static final TypeHolder<Rotations> RIGHT_LEG_POSE = EntityDataStore.createKey(ArmorStand.class, DataSerializers.rotationSerializer);
    /**
     * Filter for the entity query in collideWithEntities.
     */
    private static final Predicate<Entity> COLLIDABLE_ENTITY_PREDICATE = new CollidableEntityPredicate();
    /**
     * These lists have fixed sizes of 2 and 4 and are indexed by EquipmentSlot.getIndex(). A
     * cleared slot holds ItemStack.EMPTY and is not removed.
     */
    private final FilledList<ItemStack> handItems = FilledList.filled(2, ItemStack.EMPTY);
    private final FilledList<ItemStack> armorItems = FilledList.filled(4, ItemStack.EMPTY);
    /**
     * Local copy of the invisibility set through setInvisible, which updatePotionVisuals
     * reapplies. While it is true, takeDamage ignores every source except out-of-world.
     */
    private boolean invisible;
    /** World time of the last punch; a second punch within 5 ticks breaks the stand. */
    public long lastHitTime;
    /**
     * Bit mask loaded from "DisabledSlots", where n is a slot's getSlotIndex(). Bit n blocks
     * processInteract for that slot, bit n+8 blocks taking an item out of an occupied slot, and
     * bit n+16 blocks putting one into an empty slot.
     */
    private int disabledSlots;
    /**
     * Last marker state applied to the size. readEntityFromNBT sets it to the opposite of the
     * loaded flag, which forces the next syncPoseFromWatcher to resize and update
     * preventEntitySpawning.
     */
    private boolean previousMarker;
    /**
     * Local pose copies, kept equal to the data store by the pose setters and by
     * syncPoseFromWatcher.
     */
    private Rotations headPose = DEFAULT_HEAD_ROT;
    private Rotations bodyPose = DEFAULT_BODY_ROT;
    private Rotations leftArmPose = DEFAULT_LEFT_ARM_ROT;
    private Rotations rightArmPose = DEFAULT_RIGHT_ARM_ROT;
    private Rotations leftLegPose = DEFAULT_LEFT_LEG_ROT;
    private Rotations rightLegPose = DEFAULT_RIGHT_LEG_ROT;

    public ArmorStand(World worldIn)
    {
        super(worldIn);
        // A stand with no gravity also ignores block collisions; readEntityFromNBT applies this
        // rule again after loading.
        this.noClip = this.hasNoGravity();
        // Base size only; the setSize override scales it by the marker and small flags.
        this.setSize(0.5F, 1.975F);
    }

    public ArmorStand(World worldIn, double posX, double posY, double posZ)
    {
        this(worldIn);
        this.setPosition(posX, posY, posZ);
    }

    @Override
    protected final void setSize(float width, float height)
    {
        // The position is saved before resizing and restored after, so the new bounding box is
        // rebuilt around the same coordinates.
        double d0 = this.posX;
        double d1 = this.posY;
        double d2 = this.posZ;
        // Scale factor is 0 for markers (no box), 0.5 for small stands (isLootDisabled returns
        // isSmall) and 1 otherwise; a small stand becomes 0.25 wide by 0.9875 tall.
        float f = this.isMarker() ? 0.0F : (this.isLootDisabled() ? 0.5F : 1.0F);
        super.setSize(width * f, height * f);
        this.setPosition(d0, d1, d2);
    }

    @Override
    public boolean isServerWorld()
    {
        // Returns false for stands with no gravity, even in a server world.
        return super.isServerWorld() && !this.hasNoGravity();
    }

    @Override
    protected void registerDataParameters()
    {
        super.registerDataParameters();
        // All flags start clear and every pose starts at its default, matching the field
        // initializers.
        this.dataWatcher.register(STATUS_FLAGS, (byte)0);
        this.dataWatcher.register(HEAD_POSE, DEFAULT_HEAD_ROT);
        this.dataWatcher.register(BODY_POSE, DEFAULT_BODY_ROT);
        this.dataWatcher.register(LEFT_ARM_POSE, DEFAULT_LEFT_ARM_ROT);
        this.dataWatcher.register(RIGHT_ARM_POSE, DEFAULT_RIGHT_ARM_ROT);
        this.dataWatcher.register(LEFT_LEG_POSE, DEFAULT_LEFT_LEG_ROT);
        this.dataWatcher.register(RIGHT_LEG_POSE, DEFAULT_RIGHT_LEG_ROT);
    }

    @Override
    public Iterable<ItemStack> getHandItems()
    {
        return this.handItems;
    }

    @Override
    public Iterable<ItemStack> getArmorItems()
    {
        return this.armorItems;
    }

    @Override
    public ItemStack getItemInSlot(EquipmentSlot slotIn)
    {
        switch (slotIn.getSlotType())
        {
            case HAND:
                return this.handItems.get(slotIn.getIndex());
            case ARMOR:
                return this.armorItems.get(slotIn.getIndex());
            default:
                // Any other slot type has no storage here and reads as empty.
                return ItemStack.EMPTY;
        }
    }

    @Override
    public void setEquipment(EquipmentSlot slotIn, ItemStack stack)
    {
        switch (slotIn.getSlotType())
        {
            case HAND:
                // The equip sound plays before the stack is stored; slot types other than hand and
                // armor are ignored.
                this.playEquipSound(stack);
                this.handItems.set(slotIn.getIndex(), stack);
                break;
            case ARMOR:
                this.playEquipSound(stack);
                this.armorItems.set(slotIn.getIndex(), stack);
        }
    }

    @Override
    public boolean setSlotFromPacket(int slotIn, ItemStack itemStackIn)
    {
        EquipmentSlot slot;

        // Slot number 98 maps to the main hand, 99 to the off hand, and 100 plus an armor slot's
        // index to that armor slot. Any other number returns false and changes nothing.
        if (slotIn == 98)
        {
            slot = EquipmentSlot.MAINHAND;
        }
        else if (slotIn == 99)
        {
            slot = EquipmentSlot.OFFHAND;
        }
        else if (slotIn == 100 + EquipmentSlot.HEAD.getIndex())
        {
            slot = EquipmentSlot.HEAD;
        }
        else if (slotIn == 100 + EquipmentSlot.CHEST.getIndex())
        {
            slot = EquipmentSlot.CHEST;
        }
        else if (slotIn == 100 + EquipmentSlot.LEGS.getIndex())
        {
            slot = EquipmentSlot.LEGS;
        }
        else
        {
            if (slotIn != 100 + EquipmentSlot.FEET.getIndex())
            {
                return false;
            }

            slot = EquipmentSlot.FEET;
        }

        // A non-empty stack must fit the slot according to MobEntity.isSameSlot, except on the
        // head, which accepts any item. An empty stack clears whichever slot matched.
        if (!itemStackIn.isEmpty() && !MobEntity.isSameSlot(slot, itemStackIn) && slot != EquipmentSlot.HEAD)
        {
            return false;
        }
        else
        {
            this.setEquipment(slot, itemStackIn);
            return true;
        }
    }

    public static void registerFixes(DataFixerChain fixer)
    {
        // Registers an entity-type walker for this class over the "ArmorItems" and "HandItems"
        // keys.
        fixer.registerWalker(DataFixTypes.ENTITY, new NbtPathChain(ArmorStand.class, "ArmorItems", "HandItems"));
    }

    @Override
    public void writeEntityToNBT(CompoundTag compound)
    {
        super.writeEntityToNBT(compound);
        NbtList nbttaglist = new NbtList();

        // A compound is written for every slot, even an empty one, so list position i still
        // matches slot i when the data is read back.
        for (ItemStack itemstack1 : this.armorItems)
        {
            CompoundTag itemTag = new CompoundTag();

            if (!itemstack1.isEmpty())
            {
                itemstack1.save(itemTag);
            }

            nbttaglist.add(itemTag);
        }

        compound.put("ArmorItems", nbttaglist);
        NbtList nbttaglist1 = new NbtList();

        for (ItemStack itemstack : this.handItems)
        {
            CompoundTag itemTag1 = new CompoundTag();

            if (!itemstack.isEmpty())
            {
                itemstack.save(itemTag1);
            }

            nbttaglist1.add(itemTag1);
        }

        compound.put("HandItems", nbttaglist1);
        compound.putBoolean("Invisible", this.isInvisible());
        compound.putBoolean("Small", this.isSmall());
        compound.putBoolean("ShowArms", this.hasArms());
        compound.putInt("DisabledSlots", this.disabledSlots);
        compound.putBoolean("NoBasePlate", this.hasNoBasePlate());

        // The Marker key is written only when the flag is set.
        if (this.isMarker())
        {
            compound.putBoolean("Marker", this.isMarker());
        }

        // The Pose compound holds only limbs whose rotation differs from the default.
        compound.put("Pose", this.writePose());
    }

    @Override
    public void readEntityFromNBT(CompoundTag compound)
    {
        super.readEntityFromNBT(compound);

        // Each item list is read only when its key holds the expected tag type; otherwise the
        // current items stay as they are.
        if (compound.hasTagOfType("ArmorItems", 9))
        {
            NbtList nbttaglist = compound.getList("ArmorItems", 10);

            // Iterates the fixed slot count, 4 for armor and 2 for hands, reading list position i
            // into slot i.
            for (int i = 0; i < this.armorItems.size(); ++i)
            {
                this.armorItems.set(i, new ItemStack(nbttaglist.getCompoundTagAt(i)));
            }
        }

        if (compound.hasTagOfType("HandItems", 9))
        {
            NbtList nbttaglist1 = compound.getList("HandItems", 10);

            for (int i = 0; i < this.handItems.size(); ++i)
            {
                this.handItems.set(i, new ItemStack(nbttaglist1.getCompoundTagAt(i)));
            }
        }

        this.setInvisible(compound.getBoolean("Invisible"));
        this.setSmall(compound.getBoolean("Small"));
        this.setShowArms(compound.getBoolean("ShowArms"));
        this.disabledSlots = compound.getInt("DisabledSlots");
        this.setNoBasePlate(compound.getBoolean("NoBasePlate"));
        // setSmall and setMarker also call setSize, so the box matches the loaded flags.
        this.setMarker(compound.getBoolean("Marker"));
        // Deliberately set to the opposite of the loaded marker state so the next
        // syncPoseFromWatcher runs updateSizeForMarker.
        this.previousMarker = !this.isMarker();
        // Re-evaluated after super has read the entity, using the same rule as the constructor.
        this.noClip = this.hasNoGravity();
        CompoundTag compoundtag = compound.getCompound("Pose");
        this.readPose(compoundtag);
    }

    private void readPose(CompoundTag tag)
    {
        // Each limb uses the default when its list is empty. The setters also write the value into
        // the data store, so clients receive the loaded pose.
        NbtList nbttaglist = tag.getList("Head", 5);
        this.setHeadPose(nbttaglist.isEmpty() ? DEFAULT_HEAD_ROT : new Rotations(nbttaglist));
        NbtList nbttaglist1 = tag.getList("Body", 5);
        this.setBodyPose(nbttaglist1.isEmpty() ? DEFAULT_BODY_ROT : new Rotations(nbttaglist1));
        NbtList nbttaglist2 = tag.getList("LeftArm", 5);
        this.setLeftArmPose(nbttaglist2.isEmpty() ? DEFAULT_LEFT_ARM_ROT : new Rotations(nbttaglist2));
        NbtList nbttaglist3 = tag.getList("RightArm", 5);
        this.setRightArmPose(nbttaglist3.isEmpty() ? DEFAULT_RIGHT_ARM_ROT : new Rotations(nbttaglist3));
        NbtList nbttaglist4 = tag.getList("LeftLeg", 5);
        this.setLeftLegPose(nbttaglist4.isEmpty() ? DEFAULT_LEFT_LEG_ROT : new Rotations(nbttaglist4));
        NbtList nbttaglist5 = tag.getList("RightLeg", 5);
        this.setRightLegPose(nbttaglist5.isEmpty() ? DEFAULT_RIGHT_LEG_ROT : new Rotations(nbttaglist5));
    }

    private CompoundTag writePose()
    {
        // A stand in the default pose produces an empty compound, and readPose turns that back
        // into the defaults.
        CompoundTag compoundtag = new CompoundTag();

        if (!DEFAULT_HEAD_ROT.equals(this.headPose))
        {
            compoundtag.put("Head", this.headPose.toNbt());
        }

        if (!DEFAULT_BODY_ROT.equals(this.bodyPose))
        {
            compoundtag.put("Body", this.bodyPose.toNbt());
        }

        if (!DEFAULT_LEFT_ARM_ROT.equals(this.leftArmPose))
        {
            compoundtag.put("LeftArm", this.leftArmPose.toNbt());
        }

        if (!DEFAULT_RIGHT_ARM_ROT.equals(this.rightArmPose))
        {
            compoundtag.put("RightArm", this.rightArmPose.toNbt());
        }

        if (!DEFAULT_LEFT_LEG_ROT.equals(this.leftLegPose))
        {
            compoundtag.put("LeftLeg", this.leftLegPose.toNbt());
        }

        if (!DEFAULT_RIGHT_LEG_ROT.equals(this.rightLegPose))
        {
            compoundtag.put("RightLeg", this.rightLegPose.toNbt());
        }

        return compoundtag;
    }

    @Override
    public boolean isKnockbackImmune()
    {
        return false;
    }

    /**
     * Empty: the stand does not react to touching others; collideWithEntities makes the nearby
     * entities collide with it instead.
     */
    @Override
    protected void collideWithEntity(Entity entityIn)
    {
    }

    @Override
    protected void collideWithEntities()
    {
        List<Entity> list = this.level.getEntitiesInAABBexcluding(this, this.getEntityBoundingBox(), COLLIDABLE_ENTITY_PREDICATE);

        for (int i = 0; i < list.size(); ++i)
        {
            Entity entity = list.get(i);

            // Only entities within squared distance 0.2 (about 0.447 blocks) are told to collide
            // with the stand.
            if (this.getDistanceSq(entity) <= 0.2D)
            {
                entity.collideWith(this);
            }
        }
    }

    @Override
    public ActionResultType processInteract(AbstractPlayer player, Vec3 vec, Hand hand)
    {
        ItemStack itemStack = player.getHeldItemFromHand(hand);

        // Markers, and any click made with a name tag, return PASS so the interaction is left to
        // other handling.
        if (!this.isMarker() && itemStack.getItem() != Items.NAME_TAG)
        {
            // Client side and spectators get SUCCESS without any change.
            if (!this.level.isRemote && !player.isSpectator())
            {
                EquipmentSlot slot = MobEntity.getSlotForItemStack(itemStack);

                if (itemStack.isEmpty())
                {
                    // With an empty hand the stand gives up the clicked slot's item. If that slot
                    // is disabled, it falls back to the slot getSlotForItemStack picked for the
                    // held stack.
                    EquipmentSlot slot1 = this.getClickedSlot(vec);
                    EquipmentSlot slot2 = this.isSlotDisabled(slot1) ? slot : slot1;

                    // If the chosen slot is empty, nothing moves but SUCCESS is still returned.
                    if (this.hasItemInSlot(slot2))
                    {
                        this.equipItem(player, slot2, itemStack, hand);
                    }
                }
                else
                {
                    // A held item always goes to its own slot. It fails when that slot is
                    // disabled, or when it is a hand slot and the stand has no arms.
                    if (this.isSlotDisabled(slot))
                    {
                        return ActionResultType.FAIL;
                    }

                    if (slot.getSlotType() == EquipmentSlotType.HAND && !this.hasArms())
                    {
                        return ActionResultType.FAIL;
                    }

                    this.equipItem(player, slot, itemStack, hand);
                }

                return ActionResultType.SUCCESS;
            }
            else
            {
                return ActionResultType.SUCCESS;
            }
        }
        else
        {
            return ActionResultType.PASS;
        }
    }

    protected EquipmentSlot getClickedSlot(Vec3 vec)
    {
        // Maps the clicked y to an armor slot, checking feet, then chest, then legs, then head,
        // and taking a slot only if it holds an item; otherwise MAINHAND. The legs range overlaps
        // the chest range, so this order matters. For a normal stand, y = 1.0 misses feet [0.1,
        // 0.55) and hits chest [0.9, 1.6). A small stand doubles y, so 0.5 becomes 1.0, misses
        // chest [1.2, 1.9) and lands in legs [0.4, 1.4).
        EquipmentSlot slot = EquipmentSlot.MAINHAND;
        boolean flag = this.isSmall();
        double d0 = flag ? vec.yCoord * 2.0D : vec.yCoord;
        EquipmentSlot slot1 = EquipmentSlot.FEET;

        if (d0 >= 0.1D && d0 < 0.1D + (flag ? 0.8D : 0.45D) && this.hasItemInSlot(slot1))
        {
            slot = EquipmentSlot.FEET;
        }
        else if (d0 >= 0.9D + (flag ? 0.3D : 0.0D) && d0 < 0.9D + (flag ? 1.0D : 0.7D) && this.hasItemInSlot(EquipmentSlot.CHEST))
        {
            slot = EquipmentSlot.CHEST;
        }
        else if (d0 >= 0.4D && d0 < 0.4D + (flag ? 1.0D : 0.8D) && this.hasItemInSlot(EquipmentSlot.LEGS))
        {
            slot = EquipmentSlot.LEGS;
        }
        else if (d0 >= 1.6D && this.hasItemInSlot(EquipmentSlot.HEAD))
        {
            slot = EquipmentSlot.HEAD;
        }

        return slot;
    }

    private boolean isSlotDisabled(EquipmentSlot slotIn)
    {
        // Tests bit getSlotIndex() of the mask; for example, a mask of 4 disables slot index 2.
        return (this.disabledSlots & 1 << slotIn.getSlotIndex()) != 0;
    }

    private void equipItem(AbstractPlayer player, EquipmentSlot slotIn, ItemStack stack, Hand hand)
    {
        ItemStack itemstack = this.getItemInSlot(slotIn);

        // Here + binds tighter than <<, so this tests bit index+8, which blocks taking from an
        // occupied slot. Bit index+16 below blocks placing into an empty slot.
        if (!itemstack.isEmpty() && (this.disabledSlots & 1 << slotIn.getSlotIndex() + 8) != 0)
        {
            return;
        }

        if (itemstack.isEmpty() && (this.disabledSlots & 1 << slotIn.getSlotIndex() + 16) != 0)
        {
            return;
        }

        // In creative mode, a one-item copy goes into an empty slot and the held stack is not
        // reduced.
        if (player.abilities.isCreativeMode && itemstack.isEmpty() && !stack.isEmpty())
        {
            ItemStack itemstack1 = stack.copy();
            itemstack1.setCount(1);
            this.setEquipment(slotIn, itemstack1);
        }
        else if (!stack.isEmpty() && stack.getCount() > 1)
        {
            if (itemstack.isEmpty())
            {
                ItemStack itemstack2 = stack.copy();
                itemstack2.setCount(1);
                this.setEquipment(slotIn, itemstack2);
                stack.shrink(1);
            }
        }
        else
        {
            // Swap: the slot takes the single item or empty stack held, and the hand receives what
            // the slot held before, which may be EMPTY.
            this.setEquipment(slotIn, stack);
            player.setHeldItemFromHand(hand, itemstack);
        }
    }

    @Override
    public boolean takeDamage(DamageSource source, float amount)
    {
        // Every path in this method returns false. Its effects (removal, drops, health changes)
        // all happen here directly.
        if (!this.level.isRemote && !this.isDead)
        {
            // Out-of-world damage removes the stand without dropping its items.
            if (DamageSource.OUT_OF_WORLD.equals(source))
            {
                this.setDead();
                return false;
            }
            else if (!this.isInvulnerableTo(source) && !this.invisible && !this.isMarker())
            {
                if (source.isExplosion())
                {
                    // Explosions drop the contents and kill the stand, but do not drop the stand
                    // item.
                    this.dropAllItems();
                    this.setDead();
                    return false;
                }
                else if (DamageSource.IN_FIRE.equals(source))
                {
                    // In fire, the first hit sets the stand burning for 5 and later hits while it
                    // burns take 0.15 each.
                    if (this.isBurning())
                    {
                        this.applyDamage(0.15F);
                    }
                    else
                    {
                        this.setFire(5);
                    }

                    return false;
                }
                else if (DamageSource.HOT.equals(source) && this.getHealth() > 0.5F)
                {
                    this.applyDamage(4.0F);
                    return false;
                }
                else
                {
                    // Only "arrow" and "player" damage types go on to the hit logic; anything else
                    // does nothing.
                    boolean flag1 = "arrow".equals(source.getDamageType());
                    boolean flag2 = "player".equals(source.getDamageType());

                    if (!flag2 && !flag1)
                    {
                        return false;
                    }
                    else
                    {
                        if (source.getImmediateSource() instanceof AbstractArrow2)
                        {
                            // The arrow that hit is removed.
                            source.getImmediateSource().setDead();
                        }

                        // A player whose abilities disallow editing cannot break the stand.
                        if (source.getTrueSource() instanceof AbstractPlayer && !((AbstractPlayer)source.getTrueSource()).abilities.allowEdit)
                        {
                            return false;
                        }
                        else if (source.isCreativePlayer())
                        {
                            // Creative players break the stand at once, dropping neither the stand
                            // item nor its contents.
                            this.playBreakSound();
                            this.spawnBreakParticles();
                            this.setDead();
                            return false;
                        }
                        else
                        {
                            // The first hit records the time and sends status 32. A second hit, or
                            // any arrow, breaks the stand. With a first hit at tick 100, a hit at
                            // 104 gives 4, which is not above 5, so the stand breaks; a hit at 106
                            // gives 6 and starts a new first hit.
                            long i = this.level.getTotalWorldTime();

                            if (i - this.lastHitTime > 5L && !flag1)
                            {
                                this.level.sendEntityStatus(this, (byte)32);
                                this.lastHitTime = i;
                            }
                            else
                            {
                                this.breakStand();
                                this.spawnBreakParticles();
                                this.setDead();
                            }

                            return false;
                        }
                    }
                }
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onKilled()
    {
        this.setDead();
    }

    /**
     * Handles an event status update; status 32 plays the hit sound on the client.
     */
    @Override
    public void handleStatusUpdate(byte id)
    {
        if (id == 32)
        {
            if (this.level.isRemote)
            {
                this.level.playLocalSound(this.posX, this.posY, this.posZ, SoundEvents.ENTITY_ARMORSTAND_HIT, this.getSoundCategory(), 0.3F, 1.0F, false);
                // The client also records lastHitTime, keeping its copy in step with the server.
                this.lastHitTime = this.level.getTotalWorldTime();
            }
        }
        else
        {
            super.handleStatusUpdate(id);
        }
    }

    @Override
    public boolean isInRenderDistance(double distanceSq)
    {
        // The visible range is the box's average edge length times 4, then times 64, and it is
        // compared squared. A zero-size marker gives 0, which is replaced by 4, so the limit is
        // 256 and distanceSq must be under 65536.
        double d0 = this.getEntityBoundingBox().getAverageEdgeLength() * 4.0D;

        if (Double.isNaN(d0) || d0 == 0.0D)
        {
            d0 = 4.0D;
        }

        d0 = d0 * 64.0D;
        return distanceSq < d0 * d0;
    }

    private void spawnBreakParticles()
    {
        // Only worlds of type core.World2 spawn particles: 10 plank-dust particles at two-thirds
        // of the height, spread a quarter of the width and height.
        if (this.level instanceof core.World2)
        {
            ((core.World2)this.level).spawnParticles(EnumParticleTypes.BLOCK_DUST, this.posX, this.posY + (double)this.height / 1.5D, this.posZ, 10, (double)(this.width / 4.0F), (double)(this.height / 4.0F), (double)(this.width / 4.0F), 0.05D, Block.getStateId(Blocks.PLANKS.getDefaultState()));
        }
    }

    /**
     * Health never reaches zero here; at or below 0.5 the stand drops its items and dies. Health
     * 4.5 hit by burn damage (4) falls to 0.5 and breaks.
     */
    private void applyDamage(float amount)
    {
        float f = this.getHealth();
        f = f - amount;

        if (f <= 0.5F)
        {
            this.dropAllItems();
            this.setDead();
        }
        else
        {
            this.setHealth(f);
        }
    }

    private void breakStand()
    {
        // Drops an armor stand item at the stand's block, then its contents.
        Block.spawnAsEntity(this.level, new BlockPos(this), new ItemStack(Items.ARMOR_STAND));
        this.dropAllItems();
    }

    private void dropAllItems()
    {
        // Each non-empty stack drops one block above the stand and its slot is set to EMPTY, so a
        // second call drops nothing.
        this.playBreakSound();

        for (int i = 0; i < this.handItems.size(); ++i)
        {
            ItemStack itemstack = this.handItems.get(i);

            if (!itemstack.isEmpty())
            {
                Block.spawnAsEntity(this.level, (new BlockPos(this)).up(), itemstack);
                this.handItems.set(i, ItemStack.EMPTY);
            }
        }

        for (int j = 0; j < this.armorItems.size(); ++j)
        {
            ItemStack itemstack1 = this.armorItems.get(j);

            if (!itemstack1.isEmpty())
            {
                Block.spawnAsEntity(this.level, (new BlockPos(this)).up(), itemstack1);
                this.armorItems.set(j, ItemStack.EMPTY);
            }
        }
    }

    private void playBreakSound()
    {
        this.level.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.ENTITY_ARMORSTAND_BREAK, this.getSoundCategory(), 1.0F, 1.0F);
    }

    @Override
    protected float updateRenderYawOffset(float limbSwing, float limbSwingAmount)
    {
        // The body render yaw follows rotationYaw directly, and no body turn amount is returned.
        this.prevRenderYawOffset = this.prevRotationYaw;
        this.renderYawOffset = this.rotationYaw;
        return 0.0F;
    }

    /**
     * Gets the eye height of the entity.
     */
    @Override
    public float getEyeHeight()
    {
        // Small stands use half the box height and others 0.9 of it; a normal 1.975 box gives
        // 1.7775.
        return this.isLootDisabled() ? this.height * 0.5F : this.height * 0.9F;
    }

    /**
     * Gets the mounted Y offset
     */
    @Override
    public double getMountedYOffset()
    {
        // Markers put riders at the stand's own y.
        return this.isMarker() ? 0.0D : 0.10000000149011612D;
    }

    @Override
    public void moveWithHeading(float strafe, float vertical, float forward)
    {
        // A stand with no gravity skips movement entirely.
        if (!this.hasNoGravity())
        {
            super.moveWithHeading(strafe, vertical, forward);
        }
    }

    @Override
    public void setRotationYawHead(float rotation)
    {
        // Head, body and render yaw all take the same value, so the head never turns apart from
        // the body; setRotationYaw below does the same.
        this.rotationYaw = rotation;
        this.prevRenderYawOffset = rotation;
        this.rotationYawHead = rotation;
        this.prevRotationYawHead = rotation;
    }

    @Override
    public void setRotationYaw(float rotation)
    {
        this.rotationYaw = rotation;
        this.prevRenderYawOffset = rotation;
        this.rotationYawHead = rotation;
        this.prevRotationYawHead = rotation;
    }

    /**
     * Applies pose values synced through the data watcher and resizes the stand when the marker flag changes.
     */
    @Override
    public void syncPoseFromWatcher()
    {
        super.syncPoseFromWatcher();
        Rotations rotation = this.dataWatcher.get(HEAD_POSE);

        // A setter runs only when the synced value differs from the local copy, and it writes that
        // value back into the store.
        if (!this.headPose.equals(rotation))
        {
            this.setHeadPose(rotation);
        }

        Rotations rotation1 = this.dataWatcher.get(BODY_POSE);

        if (!this.bodyPose.equals(rotation1))
        {
            this.setBodyPose(rotation1);
        }

        Rotations rotation2 = this.dataWatcher.get(LEFT_ARM_POSE);

        if (!this.leftArmPose.equals(rotation2))
        {
            this.setLeftArmPose(rotation2);
        }

        Rotations rotation3 = this.dataWatcher.get(RIGHT_ARM_POSE);

        if (!this.rightArmPose.equals(rotation3))
        {
            this.setRightArmPose(rotation3);
        }

        Rotations rotation4 = this.dataWatcher.get(LEFT_LEG_POSE);

        if (!this.leftLegPose.equals(rotation4))
        {
            this.setLeftLegPose(rotation4);
        }

        Rotations rotation5 = this.dataWatcher.get(RIGHT_LEG_POSE);

        if (!this.rightLegPose.equals(rotation5))
        {
            this.setRightLegPose(rotation5);
        }

        boolean flag = this.isMarker();

        // This runs only when the marker state changes, which readEntityFromNBT forces after
        // loading. preventEntitySpawning is cleared for markers and set otherwise.
        if (this.previousMarker != flag)
        {
            this.updateSizeForMarker(flag);
            this.preventEntitySpawning = !flag;
            this.previousMarker = flag;
        }
    }

    private void updateSizeForMarker(boolean marker)
    {
        if (marker)
        {
            // Either size passes through the setSize override, which zeroes the box for markers
            // anyway.
            this.setSize(0.0F, 0.0F);
        }
        else
        {
            this.setSize(0.5F, 1.975F);
        }
    }

    @Override
    protected void updatePotionVisuals()
    {
        // Reapplies the stored flag rather than deriving invisibility any other way.
        this.setInvisible(this.invisible);
    }

    @Override
    public void setInvisible(boolean invisibleIn)
    {
        // The local field is what takeDamage checks; super keeps its own state as well.
        this.invisible = invisibleIn;
        super.setInvisible(invisibleIn);
    }

    @Override
    public boolean isLootDisabled()
    {
        // Returns the small flag, which setSize and getEyeHeight use to halve dimensions.
        return this.isSmall();
    }

    @Override
    public boolean isInvisibleOnRender()
    {
        return this.isInvisible();
    }

    @Override
    public PushReaction getPistonPushReaction()
    {
        // Pistons ignore markers.
        return this.isMarker() ? PushReaction.IGNORE : super.getPistonPushReaction();
    }

    private void setSmall(boolean small)
    {
        this.dataWatcher.set(STATUS_FLAGS, this.setFlagBit(this.dataWatcher.get(STATUS_FLAGS).byteValue(), 1, small));
        // Resizes from the base size, which the setSize override scales for small stands.
        this.setSize(0.5F, 1.975F);
    }

    public boolean isSmall()
    {
        return (this.dataWatcher.get(STATUS_FLAGS).byteValue() & 1) != 0;
    }

    private void setShowArms(boolean showArms)
    {
        this.dataWatcher.set(STATUS_FLAGS, this.setFlagBit(this.dataWatcher.get(STATUS_FLAGS).byteValue(), 4, showArms));
    }

    public boolean hasArms()
    {
        return (this.dataWatcher.get(STATUS_FLAGS).byteValue() & 4) != 0;
    }

    private void setNoBasePlate(boolean noBasePlate)
    {
        this.dataWatcher.set(STATUS_FLAGS, this.setFlagBit(this.dataWatcher.get(STATUS_FLAGS).byteValue(), 8, noBasePlate));
    }

    public boolean hasNoBasePlate()
    {
        return (this.dataWatcher.get(STATUS_FLAGS).byteValue() & 8) != 0;
    }

    private void setMarker(boolean marker)
    {
        this.dataWatcher.set(STATUS_FLAGS, this.setFlagBit(this.dataWatcher.get(STATUS_FLAGS).byteValue(), 16, marker));
        this.setSize(0.5F, 1.975F);
    }

    public boolean isMarker()
    {
        return (this.dataWatcher.get(STATUS_FLAGS).byteValue() & 16) != 0;
    }

    private byte setFlagBit(byte flags, int mask, boolean value)
    {
        // Sets or clears the mask bits. With flags 5, setting mask 8 gives 13, and clearing mask 4
        // from 13 gives 9.
        byte b0 = flags;

        if (value)
        {
            b0 = (byte)(flags | mask);
        }
        else
        {
            b0 = (byte)(flags & ~mask);
        }

        return b0;
    }

    public void setHeadPose(Rotations vec)
    {
        // Every pose setter updates both the local field and the data store key.
        this.headPose = vec;
        this.dataWatcher.set(HEAD_POSE, vec);
    }

    public void setBodyPose(Rotations vec)
    {
        this.bodyPose = vec;
        this.dataWatcher.set(BODY_POSE, vec);
    }

    public void setLeftArmPose(Rotations vec)
    {
        this.leftArmPose = vec;
        this.dataWatcher.set(LEFT_ARM_POSE, vec);
    }

    public void setRightArmPose(Rotations vec)
    {
        this.rightArmPose = vec;
        this.dataWatcher.set(RIGHT_ARM_POSE, vec);
    }

    public void setLeftLegPose(Rotations vec)
    {
        this.leftLegPose = vec;
        this.dataWatcher.set(LEFT_LEG_POSE, vec);
    }

    public void setRightLegPose(Rotations vec)
    {
        this.rightLegPose = vec;
        this.dataWatcher.set(RIGHT_LEG_POSE, vec);
    }

    public Rotations getHeadPose()
    {
        return this.headPose;
    }

    public Rotations getBodyPose()
    {
        return this.bodyPose;
    }

    public Rotations getLeftArmPose()
    {
        return this.leftArmPose;
    }

    public Rotations getRightArmPose()
    {
        return this.rightArmPose;
    }

    public Rotations getLeftLegPose()
    {
        return this.leftLegPose;
    }

    public Rotations getRightLegPose()
    {
        return this.rightLegPose;
    }

    @Override
    public boolean canBeCollidedWith()
    {
        // Markers can never be collided with.
        return super.canBeCollidedWith() && !this.isMarker();
    }

    @Override
    public MainHand getPrimaryHand()
    {
        return MainHand.RIGHT;
    }

    @Override
    protected SoundEvent getFallSound(int heightIn)
    {
        return SoundEvents.ENTITY_ARMORSTAND_FALL;
    }

    @Override
    @Nullable
    protected SoundEvent getHurtSound(DamageSource damageSourceIn)
    {
        return SoundEvents.ENTITY_ARMORSTAND_HIT;
    }

    @Override
    @Nullable
    protected SoundEvent getDeathSound()
    {
        return SoundEvents.ENTITY_ARMORSTAND_BREAK;
    }

    @Override
    public void onKnockback(LightningBolt entityLightningBolt)
    {
    }

    @Override
    public boolean canBeTargeted()
    {
        // Always false for stands.
        return false;
    }

    @Override
    public void notifyDataManagerChange(TypeHolder<?> key)
    {
        if (STATUS_FLAGS.equals(key))
        {
            // Any change to the flag byte, including one synced from elsewhere, re-runs setSize so
            // the box matches the small and marker bits.
            this.setSize(0.5F, 1.975F);
        }

        super.notifyDataManagerChange(key);
    }

    @Override
    public boolean canBePushed()
    {
        // Always false: other entities cannot push the stand.
        return false;
    }
}
