/*
 * Defines shared behaviour for rideable, tameable horse-like mobs: taming state, the owner,
 * temper, the saddle inventory, feeding, rearing and bucking animations, and player-steered
 * movement with charged jumps. The tame, saddled, bred, eating and rearing state lives in one
 * synced flag byte, and the owner in a synced optional UUID. Client-side animation fractions are
 * advanced every tick in onLivingUpdate from those flags. setLevel stores a jump charge that the
 * next grounded moveWithHeading call spends. The saddle flag is always recomputed from inventory
 * slot 0 through updateSaddleSlot, which runs after loading, after slot writes and when the
 * inventory reports a change.
 */
package app.core;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Subclasses supply the variants; several hooks here return fixed answers (no chest, no breeding
 * food, no child) for them to override.
 */
public abstract class AbstractRidingHorse extends AbstractBreedableEntity implements AntiDebugCheck, StatusListener
{
    /**
     * Entity filter handed to the world query in findNearbyHorse to pick the candidates it
     * compares by distance.
     */
    private static final Predicate<Entity> mountFilter = new ReadyEntityFilter();
    /**
     * Jump strength has a default of 0.7 and is bounded to 0..2. Each entity registers it in
     * registerAttributes; moveWithHeading multiplies it by jumpPower to get the vertical launch
     * speed.
     */
    protected static final Expression jumpStrengthAttr = new RangedAttribute((Expression) null, "horse.jumpStrength", 0.7D, 0.0D, 2.0D)
            .setDisplayName("Jump Strength").setSynced(true);
    // Bit flags: 2 tame, 4 saddled, 8 bred, 16 eating haystack, 32 rearing, 64 bucking
    private static final DataParameter<Byte> flagsKey = EntityDataStore.defineId(AbstractRidingHorse.class, DataSerializers.byteSerializer);
    /**
     * Absent means no owner; getOwnerUuid turns that into null.
     */
    private static final DataParameter<Optional<UUID>> ownerUuidKey = EntityDataStore.defineId(AbstractRidingHorse.class, DataSerializers.optionalUuidSerializer);
    /**
     * Counts ticks spent eating; updateLivingState clears the eating flag once it passes 50.
     */
    private int eatingTimer;
    /**
     * Set to 1 when bucking starts, then counted up in onLivingUpdate; flag 64 is cleared after it
     * passes 30.
     */
    private int buckTimer;
    /**
     * Set to 1 by startRearing and counted up only while canBeSteered() holds; rearing ends after
     * it passes 20.
     */
    private int rearTimer;
    /**
     * Set to 1 with a 1-in-200 chance each living update, then counted up to 9 and reset to 0.
     */
    public int idleTimer;
    /**
     * Counted up from any positive value by onLivingUpdate and reset to 0 after passing 300; zero
     * means idle.
     */
    public int cooldownTimer;
    protected boolean jumping;
    /**
     * Inventory whose slot 0 holds the saddle and whose slot 1 is the chest item; this entity is
     * registered as its listener.
     */
    protected TypedRegistryEntry horseChest;
    /**
     * Kept between 0 and getMaxTemper() by increaseTemper; setTemper itself does not clamp.
     */
    protected int temper;
    /**
     * Jump charge from setLevel, from 0.4 to 1.0. It is zeroed after a jump is launched and
     * whenever the horse is on the ground after moving.
     */
    protected float jumpPower;
    /**
     * Set when a jump charge or timer starts rearing. While it is set, a rearing horse on the
     * ground may still move; it is cleared as soon as rearing ends.
     */
    private boolean standFlag;
    /**
     * The three amount pairs are animation fractions between 0 and 1. The prev values hold the
     * last tick's figures, used for interpolation.
     */
    private float rearAmount;
    private float prevRearAmount;
    private float mouthAmount;
    private float prevMouthAmount;
    private float buckAmount;
    private float prevBuckAmount;
    protected boolean playStepSounds = true;
    /**
     * Counts ridden footsteps for the step and gallop sound choice; it is reset whenever the rider
     * is not pushing forward.
     */
    protected int stepCounter;

    public AbstractRidingHorse(World world)
    {
        super(world);
        // Step height 1.0 lets the horse walk up full-block ledges without jumping.
        setSize(1.3964844F, 1.6F);
        stepHeight = 1.0F;
        // Builds the inventory now, so updateSaddleSlot and the NBT methods can rely on horseChest
        // being non-null.
        initHorseChest();
    }

    @Override
    protected void initEntityAI()
    {
        // Goals are added with priorities; the selector prefers lower numbers, and goals with
        // equal priority (1 here) compete on equal terms.
        goalSelector.addGoal(0, new RandomUseTask(this));
        goalSelector.addGoal(1, new BlockApproachGoal(this, 1.2D));
        goalSelector.addGoal(1, new MoveToVillageGoal(this, 1.2D));
        goalSelector.addGoal(2, new CureVillagerGoal(this, 1.0D, AbstractRidingHorse.class));
        goalSelector.addGoal(4, new FollowAdultGoal(this, 1.0D));
        goalSelector.addGoal(6, new WanderPathNavigate(this, 0.7D));
        goalSelector.addGoal(7, new EntityAIBase(this, AbstractPlayer.class, 6.0F));
        goalSelector.addGoal(8, new OrbitParticleGoal(this));
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // Both keys must be registered with defaults before any getFlag, setFlag or owner access;
        // flags start with every bit clear.
        dataWatcher.register(flagsKey, (byte)0);
        dataWatcher.register(ownerUuidKey, Optional.absent());
    }

    /**
     * Tests a single bit mask against the synced byte; for example, flags 6 with mask 4 gives 4,
     * so the result is true.
     */
    protected boolean getFlag(int flag)
    {
        return (dataWatcher.get(flagsKey) & flag) != 0;
    }

    /**
     * Read-modify-write on the byte that touches only the given bits; for example, flags 6 with
     * setFlag(4, false) becomes 6 & ~4 = 2.
     */
    protected void setFlag(int flag, boolean value)
    {
        int i = dataWatcher.get(flagsKey);
        if (value) dataWatcher.set(flagsKey, (byte)(i | flag));
        else
        {
            dataWatcher.set(flagsKey, (byte)(i & ~flag));
        }
    }

    public boolean isTame()
    {
        return getFlag(2);
    }

    @Nullable
    public UUID getOwnerUuid()
    {
        return dataWatcher.get(ownerUuidKey).orNull();
    }

    public void setOwnerUuid(@Nullable UUID uuid)
    {
        dataWatcher.set(ownerUuidKey, Optional.fromNullable(uuid));
    }

    public float getBabyScaleFactor()
    {
        return 0.5F;
    }

    /**
     * A baby is drawn at getBabyScaleFactor() (0.5 here) and an adult at full size.
     */
    @Override
    public void updateScale(boolean baby)
    {
        setScale(baby ? getBabyScaleFactor() : 1.0F);
    }

    public boolean isJumping()
    {
        return jumping;
    }

    public void setTame(boolean tame)
    {
        setFlag(2, tame);
    }

    public void setHorseJumping(boolean jumping)
    {
        this.jumping = jumping;
    }

    @Override
    public boolean canBeLeashedTo(AbstractPlayer player)
    {
        // Undead horses can never be leashed, whatever the inherited check says.
        return super.canBeLeashedTo(player) && getCreatureAttribute() != MobType.UNDEAD;
    }

    @Override
    protected void onFleeDamage(float damage)
    {
        // Only a hit above 6 damage interrupts grazing; smaller hits leave the eating flag alone.
        if (damage > 6.0F && isEatingHaystack())
        {
            setEatingHaystack(false);
        }
    }

    public boolean isEatingHaystack()
    {
        return getFlag(16);
    }

    public boolean isRearing()
    {
        return getFlag(32);
    }

    public boolean isBred()
    {
        return getFlag(8);
    }

    public void setBred(boolean bred)
    {
        setFlag(8, bred);
    }

    public void setSaddled(boolean saddled)
    {
        setFlag(4, saddled);
    }

    public int getTemper()
    {
        return temper;
    }

    public void setTemper(int temper)
    {
        this.temper = temper;
    }

    public int increaseTemper(int amount)
    {
        // The sum is clamped before storing; for example, temper 98 plus 5 with a maximum of 100
        // stores and returns 100, and a negative amount cannot drop below 0.
        int i = MathHelper.clamp(getTemper() + amount, 0, getMaxTemper());
        setTemper(i);
        return i;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount)
    {
        Entity entity = source.getAttacker();
        // Damage caused by one of the horse's own passengers is refused and reported as false; any
        // other source goes to the inherited handling.
        return isBeingRidden() && entity != null && isPassenger(entity) ? false : super.attackEntityFrom(source, amount);
    }

    @Override
    public boolean canBeCollidedWith()
    {
        // A ridden horse is excluded from collision picks, so interactions aim past it at other
        // targets.
        return !isBeingRidden();
    }

    private void playFeedSound()
    {
        // Feeding also triggers the bucking animation; pitch varies by up to about ±0.2 around
        // 1.0.
        startBuckingAnimation();

        if (!isSilent())
        {
            world.playSound((AbstractPlayer) null, posX, posY, posZ, SoundEvents.ENTITY_HORSE_EAT, getSoundCategory(), 1.0F, 1.0F + (random.nextFloat() - random.nextFloat()) * 0.2F);
        }
    }

    @Override
    public void fall(float distance, float damageMultiplier)
    {
        // The landing sound plays for any fall over 1 block, even when no damage follows.
        if (distance > 1.0F)
        {
            playSound(SoundEvents.ENTITY_HORSE_LAND, 0.4F, 1.0F);
        }

        // Damage is half the distance minus 3, scaled and rounded up; for example, 10 blocks at
        // multiplier 1 gives ceil(2.0) = 2, and 6 blocks gives 0, so nothing is dealt.
        int i = MathHelper.ceil((distance * 0.5F - 3.0F) * damageMultiplier);

        if (i > 0)
        {
            attackEntityFrom(DamageSource.FALL, i);

            if (isBeingRidden())
            {
                for (Entity entity : getPassengers())
                {
                    // Each passenger takes the same fall damage as the horse.
                    entity.attackEntityFrom(DamageSource.FALL, i);
                }
            }

            // Samples the block just below the hooves to play its step sound when landing on
            // something solid.
            BlockState blockState = world.getBlockState(new BlockPos(posX, posY - 0.2D - yOffset, posZ));
            Block block = blockState.getBlock();

            if (blockState.getMaterialInfo() != Material.AIR && !isSilent())
            {
                ToolProfile soundType = block.getSoundType();
                world.playSound((AbstractPlayer) null, posX, posY, posZ, soundType.getChestPart(), getSoundCategory(), soundType.getWidth() * 0.5F, soundType.getHeight() * 0.75F);
            }
        }
    }

    protected int getInventorySize()
    {
        return 2;
    }

    /**
     * Can be called again to resize the inventory. Items in slots both sizes share are copied
     * across, items in slots beyond the new size are not carried over, and the listener moves from
     * the old inventory to the new one.
     */
    protected void initHorseChest()
    {
        TypedRegistryEntry oldInventory = horseChest;
        horseChest = new TypedRegistryEntry("HorseChest", getInventorySize());
        horseChest.setName(getName());

        if (oldInventory != null)
        {
            oldInventory.removeListener(this);
            int i = Math.min(oldInventory.getSize(), horseChest.getSize());

            for (int j = 0; j < i; ++j)
            {
                ItemStack itemstack = oldInventory.getStack(j);

                if (!itemstack.isEmpty())
                {
                    horseChest.setStack(j, itemstack.copy());
                }
            }
        }

        horseChest.addListener(this);
        // The saddle flag is recomputed because slot 0 may have changed with the new inventory.
        updateSaddleSlot();
    }

    protected void updateSaddleSlot()
    {
        // Only the server writes the flag; clients receive it through the synced data.
        if (!world.isRemote)
        {
            // Any item in slot 0 counts as a saddle here, as long as isSaddleable() allows
            // saddling.
            setSaddled(!horseChest.getStack(0).isEmpty() && isSaddleable());
        }
    }

    @Override
    public void onDebugEvent(Inventory invBasic)
    {
        // The saddle flag is sampled before recomputing, so the sound only plays when it changes
        // from unsaddled to saddled. It is suppressed during the entity's first 20 ticks.
        boolean flag = isSaddled();
        updateSaddleSlot();

        if (ticksExisted > 20 && !flag && isSaddled())
        {
            playSound(SoundEvents.ENTITY_HORSE_SADDLE, 0.5F, 1.0F);
        }
    }

    @Nullable
    protected AbstractRidingHorse findNearbyHorse(Entity entity, double containingDistance)
    {
        // Keeps the candidate with the smallest squared distance, starting from Double.MAX_VALUE;
        // returns null when no entity in the grown box passes the filter.
        double d0 = Double.MAX_VALUE;
        Entity entity1 = null;

        for (Entity entity2 : world.getEntitiesInAABBexcluding(entity, entity.getBoundingBox().grow(containingDistance, containingDistance, containingDistance), mountFilter))
        {
            double d1 = entity2.getDistanceSq(entity.posX, entity.posY, entity.posZ);

            if (d1 < d0)
            {
                entity1 = entity2;
                d0 = d1;
            }
        }

        // The cast relies on every entity that mountFilter accepts being an AbstractRidingHorse.
        return (AbstractRidingHorse)entity1;
    }

    public double getJumpStrength()
    {
        return getEntityAttribute(jumpStrengthAttr).getValue();
    }

    @Override
    @Nullable
    protected SoundEvent getDeathSound()
    {
        // All three sound hooks return no sound of their own. They are used to start bucking, and
        // the hurt and ambient hooks may also start rearing: 1 in 3 when hurt, 1 in 10 when
        // ambient unless isDying() holds.
        startBuckingAnimation();
        return null;
    }

    @Override
    @Nullable
    protected SoundEvent getHurtSound(DamageSource type)
    {
        startBuckingAnimation();

        if (random.nextInt(3) == 0)
        {
            startRearing();
        }

        return null;
    }

    @Override
    @Nullable
    protected SoundEvent getAmbientSound()
    {
        startBuckingAnimation();

        if (random.nextInt(10) == 0 && !isDying())
        {
            startRearing();
        }

        return null;
    }

    public boolean isSaddleable()
    {
        return true;
    }

    public boolean isSaddled()
    {
        return getFlag(4);
    }

    @Nullable
    protected SoundEvent getRearingAmbientSound()
    {
        startBuckingAnimation();
        startRearing();
        return null;
    }

    @Override
    protected void playStepSound(BlockPos pos, Block blockIn)
    {
        // No step sound at all on liquid blocks; a grass path in the block above overrides the
        // sound type.
        if (!blockIn.getDefaultState().getMaterialInfo().isLiquid())
        {
            ToolProfile soundType = blockIn.getSoundType();

            if (world.getBlockState(pos.up()).getBlock() == Blocks.GRASS_PATH)
            {
                soundType = Blocks.GRASS_PATH.getSoundType();
            }

            if (isBeingRidden() && playStepSounds)
            {
                // While ridden with step sounds on, steps 1 to 5 play the plain step, then every
                // third step from 6 (6, 9, 12, ...) gallops. Other steps stay silent until the
                // counter is reset.
                ++stepCounter;

                if (stepCounter > 5 && stepCounter % 3 == 0)
                {
                    playGallopSound(soundType);
                }
                else if (stepCounter <= 5)
                {
                    playSound(SoundEvents.ENTITY_HORSE_STEP, soundType.getWidth() * 0.15F, soundType.getHeight());
                }
            }
            else if (soundType == ToolProfile.BASIC)
            {
                playSound(SoundEvents.ENTITY_HORSE_STEP, soundType.getWidth() * 0.15F, soundType.getHeight());
            }
            else
            {
                playSound(SoundEvents.ENTITY_HORSE_STEP_WOOD, soundType.getWidth() * 0.15F, soundType.getHeight());
            }
        }
    }

    protected void playGallopSound(ToolProfile soundType)
    {
        playSound(SoundEvents.ENTITY_HORSE_GALLOP, soundType.getWidth() * 0.15F, soundType.getHeight());
    }

    @Override
    protected void registerAttributes()
    {
        super.registerAttributes();
        getAttributeMap().registerAttribute(jumpStrengthAttr);
        // Base values that subclasses and readEntityFromNBT may replace; the jump attribute must
        // be registered here before getJumpStrength can read it.
        getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(53.0D);
        getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(0.22499999403953552D);
    }

    @Override
    public int getArmSwingTicks()
    {
        return 6;
    }

    public int getMaxTemper()
    {
        return 100;
    }

    @Override
    protected float getSoundVolume()
    {
        return 0.8F;
    }

    @Override
    public int getSpawnTimerBase()
    {
        return 400;
    }

    public void openInventory(AbstractPlayer player)
    {
        // Opens only on the server and only for a tame horse, when it has no rider or the player's
        // UUID equals the owner's; a null owner never matches.
        if (!world.isRemote && (!isBeingRidden() || player.getUniqueID().equals(getOwnerUuid())) && isTame())
        {
            horseChest.setName(getName());
            player.onVehicleHit(this, horseChest);
        }
    }

    protected boolean processInteract(AbstractPlayer player, ItemStack stack)
    {
        // flag records whether anything was consumed. f is the healing, i the growth ticks passed
        // to ageUp, and j the temper gain; each item sets its own values below.
        boolean flag = false;
        float f = 0.0F;
        int i = 0;
        int j = 0;
        Item item = stack.getItem();

        if (item == Items.WHEAT)
        {
            f = 2.0F;
            i = 20;
            j = 3;
        }
        else if (item == Items.SUGAR)
        {
            f = 1.0F;
            i = 30;
            j = 3;
        }
        else if (item == Item.getItemFromBlock(Blocks.HAY_BLOCK))
        {
            // Hay heals the most and gives the most growth but adds no temper.
            f = 20.0F;
            i = 180;
        }
        else if (item == Items.APPLE)
        {
            f = 3.0F;
            i = 60;
            j = 3;
        }
        else if (item == Items.GOLDEN_CARROT)
        {
            f = 4.0F;
            i = 60;
            j = 5;

            // The golden items also put a tame adult (age 0) into love mode, unless it is already
            // in love.
            if (isTame() && getAge() == 0 && !isInLove())
            {
                flag = true;
                setInLove(player);
            }
        }
        else if (item == Items.GOLDEN_APPLE)
        {
            f = 10.0F;
            i = 240;
            j = 10;

            if (isTame() && getAge() == 0 && !isInLove())
            {
                flag = true;
                setInLove(player);
            }
        }

        // Healing only counts as using the item when health is below maximum.
        if (getHealth() < getMaxHealth() && f > 0.0F)
        {
            addHealth(f);
            flag = true;
        }

        // When isLootDisabled() holds, growth ticks are applied on the server only, while the
        // particle spawns on whichever side runs this.
        if (isLootDisabled() && i > 0)
        {
            world.spawnParticle(EnumParticleTypes.VILLAGER_HAPPY, posX + random.nextFloat() * width * 2.0F - width, posY + 0.5D + random.nextFloat() * height, posZ + random.nextFloat() * width * 2.0F - width, 0.0D, 0.0D, 0.0D);

            if (!world.isRemote)
            {
                ageUp(i);
            }

            flag = true;
        }

        // Temper rises when the item was already used for something else, or when the horse is
        // untamed, and only while temper is below maximum. For example, wheat given to a tame
        // horse at full health with isLootDisabled() false changes nothing and returns false.
        if (j > 0 && (flag || !isTame()) && getTemper() < getMaxTemper())
        {
            flag = true;

            if (!world.isRemote)
            {
                increaseTemper(j);
            }
        }

        if (flag)
        {
            playFeedSound();
        }

        return flag;
    }

    protected void transferStatsTo(AbstractPlayer player)
    {
        // The rider is turned to face the horse's direction, and grazing and rearing are stopped
        // before mounting; mounting happens only on the server.
        player.rotationYaw = rotationYaw;
        player.rotationPitch = rotationPitch;
        setEatingHaystack(false);
        setRearing(false);

        if (!world.isRemote)
        {
            player.startRiding(this);
        }
    }

    @Override
    protected boolean isDying()
    {
        // Since && binds tighter than ||, this is true whenever the horse is eating or rearing;
        // otherwise it needs the inherited check together with a rider and a saddle.
        return super.isDying() && isBeingRidden() && isSaddled() || isEatingHaystack() || isRearing();
    }

    @Override
    public boolean isBreedingFood(ItemStack stack)
    {
        return false;
    }

    private void resetIdleTimer()
    {
        idleTimer = 1;
    }

    @Override
    public void onLivingDeath(DamageSource cause)
    {
        super.onLivingDeath(cause);

        // On the server, every non-empty inventory slot, saddle included, is dropped when the
        // horse dies.
        if (!world.isRemote && horseChest != null)
        {
            for (int i = 0; i < horseChest.getSize(); ++i)
            {
                ItemStack itemstack = horseChest.getStack(i);

                if (!itemstack.isEmpty())
                {
                    dropItem(itemstack, 0.0F);
                }
            }
        }
    }

    @Override
    public void updateLivingState()
    {
        // The idle counter may start on either side; the health regeneration and grazing below run
        // on the server only.
        if (random.nextInt(200) == 0)
        {
            resetIdleTimer();
        }

        super.updateLivingState();

        if (!world.isRemote)
        {
            if (random.nextInt(900) == 0 && deathTime == 0)
            {
                // A 1-in-900 chance per update to regain 1 health, skipped while the death
                // animation is running.
                addHealth(1.0F);
            }

            if (shouldRandomRear())
            {
                // Grazing starts with a 1-in-300 chance, only when unridden and standing on a
                // grass block; it is stopped after about 50 updates.
                if (!isEatingHaystack() && !isBeingRidden() && random.nextInt(300) == 0 && world.getBlockState(new BlockPos(MathHelper.floor(posX), MathHelper.floor(posY) - 1, MathHelper.floor(posZ))).getBlock() == Blocks.GRASS)
                {
                    setEatingHaystack(true);
                }

                if (isEatingHaystack() && ++eatingTimer > 50)
                {
                    eatingTimer = 0;
                    setEatingHaystack(false);
                }
            }

            tryHelpNearbyMob();
        }
    }

    protected void tryHelpNearbyMob()
    {
        // Applies only when bred, when isLootDisabled() holds and when not grazing. It paths
        // toward the nearest matching horse within 16 blocks if that horse is more than 2 blocks
        // away (squared distance 4).
        if (isBred() && isLootDisabled() && !isEatingHaystack())
        {
            AbstractRidingHorse entityhorse = findNearbyHorse(this, 16.0D);

            if (entityhorse != null && getDistanceSqToEntity(entityhorse) > 4.0D)
            {
                navigator.getPathToEntityLiving(entityhorse);
            }
        }
    }

    public boolean shouldRandomRear()
    {
        return true;
    }

    @Override
    public void onLivingUpdate()
    {
        super.onLivingUpdate();

        // Each timer only advances once started, that is, when it is positive; the bucking flag is
        // cleared after 30 ticks.
        if (buckTimer > 0 && ++buckTimer > 30)
        {
            buckTimer = 0;
            setFlag(64, false);
        }

        // Rearing ends after 20 ticks, but only while canBeSteered() lets rearTimer advance.
        if (canBeSteered() && rearTimer > 0 && ++rearTimer > 20)
        {
            rearTimer = 0;
            setRearing(false);
        }

        if (idleTimer > 0 && ++idleTimer > 8)
        {
            idleTimer = 0;
        }

        if (cooldownTimer > 0)
        {
            ++cooldownTimer;

            if (cooldownTimer > 300)
            {
                cooldownTimer = 0;
            }
        }

        // The eased fraction moves 40% of the way to its target plus 0.05 per tick and is clamped.
        // From 0 it goes 0.45, 0.72, 0.88, 0.98, then 1, so it reaches full in 5 ticks.
        prevRearAmount = rearAmount;

        if (isEatingHaystack())
        {
            rearAmount += (1.0F - rearAmount) * 0.4F + 0.05F;

            if (rearAmount > 1.0F)
            {
                rearAmount = 1.0F;
            }
        }
        else
        {
            rearAmount += (0.0F - rearAmount) * 0.4F - 0.05F;

            if (rearAmount < 0.0F)
            {
                rearAmount = 0.0F;
            }
        }

        prevMouthAmount = mouthAmount;

        // Rearing forces the eating fraction and its previous value to 0 at once, so the two poses
        // never blend together.
        if (isRearing())
        {
            rearAmount = 0.0F;
            prevRearAmount = rearAmount;
            mouthAmount += (1.0F - mouthAmount) * 0.4F + 0.05F;

            if (mouthAmount > 1.0F)
            {
                mouthAmount = 1.0F;
            }
        }
        else
        {
            standFlag = false;
            // The cubic term makes the fall slow near 1 and fast near 0. For example, from 1.0 the
            // step is (0.8 - 1) * 0.6 - 0.05 = -0.17, giving 0.83.
            mouthAmount += (0.8F * mouthAmount * mouthAmount * mouthAmount - mouthAmount) * 0.6F - 0.05F;

            if (mouthAmount < 0.0F)
            {
                mouthAmount = 0.0F;
            }
        }

        prevBuckAmount = buckAmount;

        if (getFlag(64))
        {
            // Bucking eases faster, at 70% per tick: from 0 it goes 0.75, 0.975, then clamps to 1.
            buckAmount += (1.0F - buckAmount) * 0.7F + 0.05F;

            if (buckAmount > 1.0F)
            {
                buckAmount = 1.0F;
            }
        }
        else
        {
            buckAmount += (0.0F - buckAmount) * 0.7F - 0.05F;

            if (buckAmount < 0.0F)
            {
                buckAmount = 0.0F;
            }
        }
    }

    private void startBuckingAnimation()
    {
        // The server alone starts the bucking timer and flag; clients follow through the synced
        // flag.
        if (!world.isRemote)
        {
            buckTimer = 1;
            setFlag(64, true);
        }
    }

    public void setEatingHaystack(boolean eating)
    {
        setFlag(16, eating);
    }

    public void setRearing(boolean rearing)
    {
        // Rearing always cancels grazing before the flag is set, so the two states do not overlap
        // through this setter.
        if (rearing)
        {
            setEatingHaystack(false);
        }

        setFlag(32, rearing);
    }

    private void startRearing()
    {
        // Does nothing unless canBeSteered() holds, which also keeps rearTimer from counting.
        if (canBeSteered())
        {
            rearTimer = 1;
            setRearing(true);
        }
    }

    public void makeAmbientSound()
    {
        // getRearingAmbientSound starts rearing and bucking again and returns null here, so
        // nothing plays unless a subclass returns a sound.
        startRearing();
        SoundEvent soundevent = getRearingAmbientSound();

        if (soundevent != null)
        {
            playSound(soundevent, getSoundVolume(), getSoundPitch());
        }
    }

    public boolean tameWithPlayer(AbstractPlayer player)
    {
        // Sets the owner and the tame flag, then fires the taming criterion for server players.
        // Status 7 makes clients show heart particles through handleStatusUpdate.
        setOwnerUuid(player.getUniqueID());
        setTame(true);

        if (player instanceof ServerPlayer)
        {
            Criteria.TAME_ANIMAL.trigger((ServerPlayer)player, this);
        }

        world.setEntityState(this, (byte)7);
        return true;
    }

    @Override
    public void moveWithHeading(float strafe, float vertical, float forward)
    {
        // Rider control applies only when the horse is ridden, its controller is a living entity
        // and it is saddled; otherwise the plain inherited movement with the default air factor is
        // used.
        if (isBeingRidden() && isRideable() && isSaddled())
        {
            // The cast is guarded by isRideable(), which checked the controlling passenger's type.
            BaseLivingEntity entitylivingbase = (BaseLivingEntity)getControllingPassenger();
            rotationYaw = entitylivingbase.rotationYaw;
            yOffset = rotationYaw;
            // The horse takes the rider's yaw and half the rider's pitch; sideways input is also
            // halved.
            rotationPitch = entitylivingbase.rotationPitch * 0.5F;
            setRotation(rotationYaw, rotationPitch);
            renderYawOffset = rotationYaw;
            rotationYawHead = renderYawOffset;
            strafe = entitylivingbase.moveStrafing * 0.5F;
            forward = entitylivingbase.moveForward;

            // Backing up, or no forward input, runs at a quarter of the input and resets the
            // footstep counter.
            if (forward <= 0.0F)
            {
                forward *= 0.25F;
                stepCounter = 0;
            }

            // A rearing horse on the ground with no charged jump freezes in place unless standFlag
            // is set.
            if (onGround && jumpPower == 0.0F && isRearing() && !standFlag)
            {
                strafe = 0.0F;
                forward = 0.0F;
            }

            // Upward speed is jump strength times power. For example, 0.7 * 1.0 = 0.7. Jump boost adds
            // 0.1 per level, so amplifier 0 adds 0.1.
            if (jumpPower > 0.0F && !isJumping() && onGround)
            {
                motionY = getJumpStrength() * jumpPower;

                if (isPotionActive(Effects.JUMP_BOOST))
                {
                    motionY += (getActivePotionEffect(Effects.JUMP_BOOST).getAmplifier() + 1) * 0.1F;
                }

                setHorseJumping(true);
                isAirBorne = true;

                if (forward > 0.0F)
                {
                    // 0.017453292 converts degrees to radians. The push goes along the facing
                    // direction (-sin, cos), for example 0.4 * 1.0 = 0.4 forward at full charge.
                    float f = MathHelper.sin(rotationYaw * 0.017453292F);
                    float f1 = MathHelper.cos(rotationYaw * 0.017453292F);
                    motionX += -0.4F * f * jumpPower;
                    motionZ += 0.4F * f1 * jumpPower;
                    playSound(SoundEvents.ENTITY_HORSE_JUMP, 0.4F, 1.0F);
                }

                jumpPower = 0.0F;
            }

            jumpMovementFactor = getAIMoveSpeed() * 0.1F;

            // Input is passed on only when canBeSteered() holds; otherwise a player rider's horse
            // is stopped completely.
            if (canBeSteered())
            {
                setAIMoveSpeed((float) getEntityAttribute(AttributeSerializer.movementSpeed).getValue());
                super.moveWithHeading(strafe, vertical, forward);
            }
            else if (entitylivingbase instanceof AbstractPlayer)
            {
                motionX = 0.0D;
                motionY = 0.0D;
                motionZ = 0.0D;
            }

            // Landing clears any unused charge and the jumping state.
            if (onGround)
            {
                jumpPower = 0.0F;
                setHorseJumping(false);
            }

            prevLimbSwingAmount = limbSwingAmount;
            double d1 = posX - prevPosX;
            double d0 = posZ - prevPosZ;
            // Horizontal speed times 4, capped at 1, drives the leg swing; the swing amount eases
            // 40% toward it each tick.
            float f2 = MathHelper.sqrt(d1 * d1 + d0 * d0) * 4.0F;

            if (f2 > 1.0F)
            {
                f2 = 1.0F;
            }

            limbSwingAmount += (f2 - limbSwingAmount) * 0.4F;
            limbSwing += limbSwingAmount;
        }
        else
        {
            jumpMovementFactor = 0.02F;
            super.moveWithHeading(strafe, vertical, forward);
        }
    }

    public static void registerDataFixers(DataFixerChain fixer, Class<?> entityClass)
    {
        MobEntity.registerFixes(fixer, entityClass);
        // Registers a data-fixer walker for the nested "SaddleItem" tag under this entity class.
        fixer.registerWalker(DataFixTypes.ENTITY, new NamedFilterChain(entityClass, "SaddleItem"));
    }

    @Override
    public void writeEntityToNBT(CompoundTag compound)
    {
        super.writeEntityToNBT(compound);
        compound.putBoolean("EatingHaystack", isEatingHaystack());
        compound.putBoolean("Bred", isBred());
        compound.putInt("Temper", getTemper());
        compound.putBoolean("Tame", isTame());

        // The owner is written only when present, and the saddle only when slot 0 holds an item.
        if (getOwnerUuid() != null)
        {
            compound.putString("OwnerUUID", getOwnerUuid().toString());
        }

        if (!horseChest.getStack(0).isEmpty())
        {
            compound.put("SaddleItem", horseChest.getStack(0).save(new CompoundTag()));
        }
    }

    @Override
    public void readEntityFromNBT(CompoundTag compound)
    {
        super.readEntityFromNBT(compound);
        setEatingHaystack(compound.getBoolean("EatingHaystack"));
        setBred(compound.getBoolean("Bred"));
        setTemper(compound.getInt("Temper"));
        setTame(compound.getBoolean("Tame"));
        String s;

        // Tag type 8 is a string. Without an "OwnerUUID" string, the "Owner" value is converted
        // through UuidConverter; an empty result leaves the owner unset.
        if (compound.hasTagOfType("OwnerUUID", 8))
        {
            s = compound.getString("OwnerUUID");
        }
        else
        {
            String s1 = compound.getString("Owner");
            s = UuidConverter.convert(getServer(), s1);
        }

        if (!s.isEmpty())
        {
            // UUID.fromString throws IllegalArgumentException for text that is not in UUID form.
            setOwnerUuid(UUID.fromString(s));
        }

        // If an attribute named "Speed" is present, the movement speed base becomes a quarter of
        // its base value.
        AttributeInstance iattributeinstance = getAttributeMap().getAttributeInstance("Speed");

        if (iattributeinstance != null)
        {
            getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(iattributeinstance.getBaseValue() * 0.25D);
        }

        // Tag type 10 is a compound; only a saddle item is restored into slot 0, and the saddle
        // flag is then recomputed.
        if (compound.hasTagOfType("SaddleItem", 10))
        {
            ItemStack itemstack = new ItemStack(compound.getCompound("SaddleItem"));

            if (itemstack.getItem() == Items.SADDLE)
            {
                horseChest.setStack(0, itemstack);
            }
        }

        updateSaddleSlot();
    }

    @Override
    public boolean canMateWith(AbstractBreedableEntity otherAnimal)
    {
        return false;
    }

    protected boolean canBreed()
    {
        // Breeding requires the horse to be unmounted, not riding, tame, isLootDisabled() false,
        // at full health and in love.
        return !isBeingRidden() && !isRiding() && isTame() && !isLootDisabled() && getHealth() >= getMaxHealth() && isInLove();
    }

    @Override
    @Nullable
    public AgeableEntity createChild(AgeableEntity ageable)
    {
        return null;
    }

    /**
     * Each stat is the mean of both parents and one random roll; for example, max health 20 and 24
     * with a roll of 22 gives 66 / 3 = 22.
     */
    protected void setOffspringAttributes(AgeableEntity animal, AbstractRidingHorse baby)
    {
        double d0 = getEntityAttribute(AttributeSerializer.maxHealth).getBaseValue() + animal.getEntityAttribute(AttributeSerializer.maxHealth).getBaseValue() + randomMaxHealth();
        baby.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(d0 / 3.0D);
        double d1 = getEntityAttribute(jumpStrengthAttr).getBaseValue() + animal.getEntityAttribute(jumpStrengthAttr).getBaseValue() + randomJumpStrength();
        baby.getEntityAttribute(jumpStrengthAttr).setBaseValue(d1 / 3.0D);
        double d2 = getEntityAttribute(AttributeSerializer.movementSpeed).getBaseValue() + animal.getEntityAttribute(AttributeSerializer.movementSpeed).getBaseValue() + randomMovementSpeed();
        baby.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(d2 / 3.0D);
    }

    @Override
    public boolean isRideable()
    {
        // A null controller fails instanceof, so an unridden horse is never rideable.
        return getControllingPassenger() instanceof BaseLivingEntity;
    }

    /**
     * Blends last tick's value with the current one by the partial tick; for example, 0.45 and
     * 0.72 at 0.5 give 0.585.
     */
    public float getRearAmount(float ticks)
    {
        return prevRearAmount + (rearAmount - prevRearAmount) * ticks;
    }

    public float getMouthAmount(float ticks)
    {
        return prevMouthAmount + (mouthAmount - prevMouthAmount) * ticks;
    }

    public float getBuckAmount(float ticks)
    {
        return prevBuckAmount + (buckAmount - prevBuckAmount) * ticks;
    }

    @Override
    public void setLevel(int power)
    {
        // Ignored unless saddled. A negative power becomes 0 and does not start rearing; any other
        // power starts rearing with standFlag set.
        if (isSaddled())
        {
            if (power < 0)
            {
                power = 0;
            }
            else
            {
                standFlag = true;
                startRearing();
            }

            // Power maps linearly from 0.4 at 0 toward 0.8 at 89, and any power from 90 up gives a
            // full 1.0; for example, 45 gives 0.4 + 0.4 * 0.5 = 0.6.
            if (power >= 90)
            {
                jumpPower = 1.0F;
            }
            else
            {
                jumpPower = 0.4F + 0.4F * power / 90.0F;
            }
        }
    }

    @Override
    public boolean isActive()
    {
        return isSaddled();
    }

    @Override
    public void setTimer(int timer)
    {
        standFlag = true;
        startRearing();
    }

    @Override
    public void reset()
    {
    }

    protected void spawnTamingParticles(boolean tamed)
    {
        EnumParticleTypes particletype = tamed ? EnumParticleTypes.HEART : EnumParticleTypes.SMOKE_NORMAL;

        // Seven particles spread over a box twice the entity's width and its height above the
        // body, with small Gaussian drift.
        for (int i = 0; i < 7; ++i)
        {
            double d0 = random.nextGaussian() * 0.02D;
            double d1 = random.nextGaussian() * 0.02D;
            double d2 = random.nextGaussian() * 0.02D;
            world.spawnParticle(particletype, posX + random.nextFloat() * width * 2.0F - width, posY + 0.5D + random.nextFloat() * height, posZ + random.nextFloat() * width * 2.0F - width, d0, d1, d2);
        }
    }

    @Override
    public void handleStatusUpdate(byte id)
    {
        // Status 7 shows hearts and status 6 shows smoke; other ids go to the inherited handler.
        if (id == 7)
        {
            spawnTamingParticles(true);
        }
        else if (id == 6)
        {
            spawnTamingParticles(false);
        }
        else
        {
            super.handleStatusUpdate(id);
        }
    }

    @Override
    public void updatePassenger(Entity passenger)
    {
        super.updatePassenger(passenger);

        if (passenger instanceof MobEntity)
        {
            MobEntity entitylivingbase = (MobEntity)passenger;
            renderYawOffset = entitylivingbase.renderYawOffset;
        }

        // While the mouth fraction is above 0, the passenger is moved forward along the body's yaw
        // by 0.7 times the fraction and raised by 0.15 times it. At 1.0 that is 0.7 ahead and 0.15
        // up.
        if (prevMouthAmount > 0.0F)
        {
            float f3 = MathHelper.sin(renderYawOffset * 0.017453292F);
            float f = MathHelper.cos(renderYawOffset * 0.017453292F);
            float f1 = 0.7F * prevMouthAmount;
            float f2 = 0.15F * prevMouthAmount;
            passenger.setPosition(posX + f1 * f3, posY + getMountedYOffset() + passenger.getYOffset() + f2, posZ - f1 * f);

            if (passenger instanceof BaseLivingEntity)
            {
                ((BaseLivingEntity)passenger).renderYawOffset = renderYawOffset;
            }
        }
    }

    protected float randomMaxHealth()
    {
        // Ranges from 15 to 30 (15 + 0..7 + 0..8), with values near the middle most likely.
        return 15.0F + random.nextInt(8) + random.nextInt(9);
    }

    protected double randomJumpStrength()
    {
        // Sum of three uniform terms, giving 0.4 to 1.0 with values near 0.7 most likely.
        return 0.4000000059604645D + random.nextDouble() * 0.2D + random.nextDouble() * 0.2D + random.nextDouble() * 0.2D;
    }

    protected double randomMovementSpeed()
    {
        // Three uniform terms give 0.45 to 1.35, which is then quartered to 0.1125..0.3375.
        return (0.44999998807907104D + random.nextDouble() * 0.3D + random.nextDouble() * 0.3D + random.nextDouble() * 0.3D) * 0.25D;
    }

    @Override
    public boolean isOnLadder()
    {
        return false;
    }

    @Override
    public float getEyeHeight()
    {
        return height;
    }

    public boolean canCarryChest()
    {
        return false;
    }

    public boolean canCarryItem(ItemStack stack)
    {
        return false;
    }

    // Slot 400 is the saddle, 401 the chest item, 500 onwards the remaining chest slots
    @Override
    public boolean replaceItemInInventory(int inventorySlot, ItemStack itemStackIn)
    {
        int i = inventorySlot - 400;

        // Slots 400 and 401 map to inventory slots 0 and 1; a saddle slot write needs a saddle,
        // and a chest slot write needs both canCarryChest and canCarryItem.
        if (i >= 0 && i < 2 && i < horseChest.getSize())
        {
            if (i == 0 && itemStackIn.getItem() != Items.SADDLE)
            {
                return false;
            }
            else if (i == 1 && (!canCarryChest() || !canCarryItem(itemStackIn)))
            {
                return false;
            }
            else
            {
                horseChest.setStack(i, itemStackIn);
                updateSaddleSlot();
                return true;
            }
        }
        else
        {
            // Other slot numbers shift so that 500 maps to index 2; for example, 450 gives -48 and
            // is rejected, like any index outside 2..size-1.
            int j = inventorySlot - 500 + 2;

            if (j >= 2 && j < horseChest.getSize())
            {
                horseChest.setStack(j, itemStackIn);
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    @Nullable
    public Entity getControllingPassenger()
    {
        // The first passenger in the list is treated as the controller; no passengers gives null.
        return getPassengerList().isEmpty() ? null : getPassengerList().get(0);
    }

    @Override
    @Nullable
    public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 livingdata)
    {
        livingdata = super.onInitialSpawn(difficulty, livingdata);

        if (random.nextInt(5) == 0)
        {
            // One in five initial spawns starts at age -24000.
            setAge(-24000);
        }

        return livingdata;
    }
}
