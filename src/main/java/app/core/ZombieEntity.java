/*
 * Hostile undead mob with daylight burning, reinforcement calls and baby variants. Spawning runs
 * through onInitialSpawn, which rolls baby status, chicken mounts, door breaking, equipment and
 * attribute bonuses, each scaled by the regional difficulty fraction. The baby flag lives in
 * synced entity data: setChild writes it and adjusts speed, and notifyDataManagerChange rescales
 * the size from it, using the base size kept by the overridden setSize. Taking damage on hard
 * difficulty can spawn a reinforcement zombie, and killing a villager on normal or hard can
 * replace it with a zombie villager.
 */
package app.core;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ZombieEntity extends HostileMob {
    /**
     * Ranges from 0 to 1 with default 0; registerAttributes gives each zombie its own random base.
     */
    protected static final Expression reinforcementChance = new RangedAttribute(null, "zombie.spawnReinforcements", 0, 0, 1D).setDescription("Spawn Reinforcements Chance");
    private static final UUID babySpeedId = UUID.fromString("B9766B59-9566-4402-BC1F-2EE2A276D836");
    private static final AttributeModifier babySpeedBoost = new AttributeModifier(babySpeedId, "Baby speed boost", 0.5D, 1);
    private static final TypeHolder<Boolean> isBabyData = EntityDataStore.defineId(ZombieEntity.class, DataSerializers.booleanSerializer);
    private static final TypeHolder<Integer> zombieTypeData = EntityDataStore.defineId(ZombieEntity.class, DataSerializers.intSerializer);
    private static final TypeHolder<Boolean> armsRaisedData = EntityDataStore.defineId(ZombieEntity.class, DataSerializers.booleanSerializer);
    /**
     * One instance is reused so setCanBreakDoors adds and removes exactly this goal.
     */
    private final PersistentGoal breakDoorsGoal = new PersistentGoal(this);
    private boolean canBreakDoors;
    /**
     * -1 here and the default 0 of baseHeight mark the base size as unset; see setSize.
     */
    private float baseWidth = -1;
    private float baseHeight;

    public ZombieEntity(World worldIn) {
        super(worldIn);
        // Goes through the setSize override, so 0.6 by 1.95 becomes the base size that baby
        // scaling halves.
        setSize(0.6F, 1.95F);
    }

    @Override
    protected void initEntityAI() {
        this.goalSelector.addGoal(0, new RandomUseTask(this));
        this.goalSelector.addGoal(2, new CooldownGoal(this, 1.0D, false));
        this.goalSelector.addGoal(5, new MoveToTargetGoal(this, 1.0D));
        this.goalSelector.addGoal(7, new WanderPathNavigate(this, 1.0D));
        this.goalSelector.addGoal(8, new EntityAIBase(this, AbstractPlayer.class, 8.0F));
        this.goalSelector.addGoal(8, new OrbitParticleGoal(this));
        // Target goals are added through the protected initTargetGoals, which subclasses may
        // override.
        this.initTargetGoals();
    }

    protected void initTargetGoals() {
        this.goalSelector.addGoal(6, new MoveThroughVillageGoal(this, 1.0D, false));
        this.targetSelector.addGoal(1, (new AbstractPacketHandler(this, true, new Class[] {PigZombie.class})));
        // Players need line of sight and villagers do not; villagers and iron golems share
        // priority 3.
        this.targetSelector.addGoal(2, new NearestTargetGoal3<>(this, AbstractPlayer.class, true));
        this.targetSelector.addGoal(3, new NearestTargetGoal3<>(this, Villager.class, false));
        this.targetSelector.addGoal(3, new NearestTargetGoal3<>(this, IronGolemEntity.class, true));
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getEntityAttribute(AttributeSerializer.followRange).setRadius(35.0D);
        this.getEntityAttribute(AttributeSerializer.movementSpeed).setRadius(0.23000000417232513D);
        this.getEntityAttribute(AttributeSerializer.attackDamage).setRadius(3.0D);
        this.getEntityAttribute(AttributeSerializer.armor).setRadius(2.0D);
        // The base reinforcement chance is drawn once per zombie in [0, 0.1).
        this.getAttributeMap().registerAttribute(reinforcementChance).setRadius(rand.nextDouble() * (double) 0.1F);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.getDataManager().register(isBabyData, false);
        this.getDataManager().register(zombieTypeData, 0);
        this.getDataManager().register(armsRaisedData, false);
    }

    public void setArmsRaised(boolean armsRaised) {
        this.getDataManager().set(armsRaisedData, armsRaised);
    }

    public boolean isArmsRaised() {
        return this.getDataManager().get(armsRaisedData);
    }

    public boolean getCanBreakDoors() {
        return this.canBreakDoors;
    }

    public void setCanBreakDoors(boolean enabled) {
        // The equality guard keeps the shared goal from being added twice or removed when absent;
        // the cast needs the navigator to be a GroundNavigator.
        if (this.canBreakDoors != enabled) {
            this.canBreakDoors = enabled;
            ((GroundNavigator)this.getNavigator()).setCanOpenDoors(enabled);
            if (enabled) {
                this.goalSelector.addGoal(1, this.breakDoorsGoal);
            }
            else {
                this.goalSelector.removeGoal(this.breakDoorsGoal);
            }
        }
    }

    @Override
    public boolean isLootDisabled() {
        return this.getDataManager().get(isBabyData);
    }

    @Override
    protected int getExperiencePoints(AbstractPlayer player) {
        if (this.isLootDisabled()) {
            // Multiplies the stored experienceValue in place while the baby flag is set, so 4
            // becomes 10 before super reads it.
            this.experienceValue = (int)((float)this.experienceValue * 2.5F);
        }

        return super.getExperiencePoints(player);
    }

    public void setChild(boolean child) {
        this.getDataManager().set(isBabyData, child);
        // The boost is removed before it is re-added, so setting the flag twice never stacks it.
        // The boost is skipped while WorldHelper is null or isRemote is set, but the size is still
        // updated.
        if (this.world != null && !this.world.isRemote) {
            ManagedBossBar iattributeinstance = this.getEntityAttribute(AttributeSerializer.movementSpeed);
            iattributeinstance.removePlayer(babySpeedBoost);
            if (child) {
                iattributeinstance.addPlayer(babySpeedBoost);
            }
        }

        this.updateBabySize(child);
    }

    @Override
    public void notifyDataManagerChange(TypeHolder<?> key) {
        // Reacts to the synced baby flag changing from any source, such as a value received from
        // the server, so the size follows the data even without a setChild call.
        if (isBabyData.equals(key)) {
            this.updateBabySize(this.isLootDisabled());
        }

        super.notifyDataManagerChange(key);
    }

    @Override
    public void updateLivingState() {
        if (this.world.isDaytime() && !this.world.isRemote && !this.isLootDisabled() && this.isDoorBreakingAllowed()) {
            float f = this.getBrightness();
            // Only brightness above 0.5 can ignite, with chance (f - 0.4) * 2 / 30 per call: f =
            // 1.0 gives 4% and f = 0.6 about 1.3%, and the block at eye level must see the sky.
            if (f > 0.5F && rand.nextFloat() * 30.0F < (f - 0.4F) * 2.0F && this.world.canSeeSky(new BlockPos(this.posX, this.posY + (double)this.getEyeHeight(), this.posZ))) {
                boolean flag = true;
                ItemStack itemstack = this.getItemInSlot(EquipmentSlot.HEAD);
                // Any helmet blocks the fire; a damageable one gains 0 or 1 damage per roll and is
                // removed with particles once damage reaches its maximum.
                if (!itemstack.isEmpty()) {
                    if (itemstack.isDamageableItem()) {
                        itemstack.setDamageValue(itemstack.getDamageValue() + rand.nextInt(2));
                        if (itemstack.getDamageValue() >= itemstack.getMaxDamage()) {
                            this.spawnItemParticles(itemstack);
                            this.setItemStackToSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
                        }
                    }

                    flag = false;
                }

                if (flag) {
                    this.setFire(8);
                }
            }
        }

        super.updateLivingState();
    }

    /**
     * Gate for daylight burning in updateLivingState, true here; subclasses can override it to opt
     * out.
     */
    protected boolean isDoorBreakingAllowed() {
        return true;
    }

    @Override
    public boolean applyDamage2(DamageSource source, float amount) {
        if (super.applyDamage2(source, amount)) {
            BaseLivingEntity entitylivingbase = this.getAttackTarget();

            // Without an attack target, a living attacker becomes the target handed to the
            // reinforcement.
            if (entitylivingbase == null && source.getAttacker() instanceof BaseLivingEntity) {
                entitylivingbase = (BaseLivingEntity)source.getAttacker();
            }

            // Needs hard difficulty, a random float below the current reinforcementChance value,
            // and the doMobSpawning game rule.
            if (entitylivingbase != null && this.world.getDifficulty() == Difficulty.HARD && (double)rand.nextFloat() < this.getEntityAttribute(reinforcementChance).getCenterX() && this.world.getGameRules().getBoolean("doMobSpawning")) {
                int i = MathHelper.floor(this.posX);
                int j = MathHelper.floor(this.posY);
                int k = MathHelper.floor(this.posZ);
                // A single zombie is created once and moved between up to 50 placement tries; the
                // loop stops after the first spawn.
                ZombieEntity entityzombie = new ZombieEntity(this.world);

                for (int l = 0; l < 50; ++l) {
                    // Each axis offset is 7 to 40 times -1, 0 or 1, so a try may keep the same
                    // coordinate on some axes: 20 * -1 gives -20.
                    int i1 = i + MathHelper.randomInt(rand, 7, 40) * MathHelper.randomInt(rand, -1, 1);
                    int j1 = j + MathHelper.randomInt(rand, 7, 40) * MathHelper.randomInt(rand, -1, 1);
                    int k1 = k + MathHelper.randomInt(rand, 7, 40) * MathHelper.randomInt(rand, -1, 1);

                    // The block below must be top-solid and the light below 10; then no player may
                    // be within 7 blocks, and the new zombie's box must be free of entities, block
                    // collisions and liquid.
                    if (this.world.getBlockState(new BlockPos(i1, j1 - 1, k1)).isTopSolid() && this.world.getLightFromNeighbors(new BlockPos(i1, j1, k1)) < 10) {
                        entityzombie.setPosition(i1, j1, k1);
                        if (!this.world.isAnyPlayerWithinRangeAt(i1, j1, k1, 7.0D) && this.world.checkNoEntityCollision(entityzombie.getBoundingBox(), entityzombie) && this.world.getCollisionBoxes(entityzombie, entityzombie.getBoundingBox()).isEmpty() && !this.world.containsAnyLiquid(entityzombie.getBoundingBox())) {
                            this.world.spawnEntity(entityzombie);
                            entityzombie.setAttackTarget(entitylivingbase);
                            entityzombie.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos(entityzombie)), null);
                            // Caller and callee each lose 0.05 reinforcement chance, so repeated
                            // calls taper off.
                            this.getEntityAttribute(reinforcementChance).addPlayer(new AttributeModifier("Zombie reinforcement caller charge", -0.05000000074505806D, 0));
                            entityzombie.getEntityAttribute(reinforcementChance).addPlayer(new AttributeModifier("Zombie reinforcement callee charge", -0.05000000074505806D, 0));
                            break;
                        }
                    }
                }
            }

            // Returns true once damage applies, whether or not a reinforcement spawned.
            return true;
        }
         else {
            return false;
        }
    }

    @Override
    public boolean attackEntityAsMob(Entity target) {
        boolean flag = super.attackEntityAsMob(target);

        if (flag) {
            float f = this.world.getDifficultyForLocation(new BlockPos(this)).getIntensity();

            // Only a burning, bare-handed zombie passes fire on, with chance intensity * 0.3; the
            // duration is 2 * (int)intensity, so intensity 1.5 gives 2 and anything below 1 gives
            // 0.
            if (this.getHeldItemMainhand().isEmpty() && this.isBurning() && rand.nextFloat() < f * 0.3F) {
                target.setFire(2 * (int)f);
            }
        }

        return flag;
    }

    @Override
    protected SoundEvent getLootTable() {
        return SoundEvents.zombieAmbient;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.zombieHurt;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.zombieDeath;
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.zombieStep;
    }

    @Override
    protected void playStepSound(BlockPos pos, Block blockIn) {
        // Uses the overridable getStepSound at volume 0.15 and pitch 1.0.
        this.playSound(this.getStepSound(), 0.15F, 1.0F);
    }

    @Override
    public MobType getCreatureAttribute() {
        return MobType.UNDEAD;
    }

    @Override
    @Nullable
    protected ResourceLocation getDefaultLootTable() {
        return LootTables.zombie;
    }

    @Override
    protected void setEquipmentByDifficulty(RegionalDifficulty difficulty) {
        super.setEquipmentByDifficulty(difficulty);
        // A weapon is given 5% of the time on hard and 1% otherwise; nextInt(3) gives an iron
        // sword for 0 and an iron shovel for 1 or 2.
        if (rand.nextFloat() < (this.world.getDifficulty() == Difficulty.HARD ? 0.05F : 0.01F)) {
            int i = rand.nextInt(3);

            if (i == 0) {
                this.setItemStackToSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.ironSword));
            }
            else {
                this.setItemStackToSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.ironShovel));
            }
        }
    }

    public static void registerFixes(DataFixerChain fixer) {
        MobEntity.registerFixes(fixer, ZombieEntity.class);
    }

    @Override
    public void writeEntityToNBT(CompoundTag tagCompound) {
        super.writeEntityToNBT(tagCompound);
        // IsBaby is written only when set, while CanBreakDoors is always written.
        if (this.isLootDisabled()) {
            tagCompound.putBoolean("IsBaby", true);
        }

        tagCompound.putBoolean("CanBreakDoors", this.getCanBreakDoors());
    }

    @Override
    public void readEntityFromNBT(CompoundTag tagCompound) {
        super.readEntityFromNBT(tagCompound);
        // A false IsBaby does not call setChild, so the flag keeps its current value.
        if (tagCompound.getBoolean("IsBaby")) {
            this.setChild(true);
        }

        // Goes through setCanBreakDoors so the navigator and the goal list follow the stored
        // value.
        this.setCanBreakDoors(tagCompound.getBoolean("CanBreakDoors"));
    }

    @Override
    public void onKillEntity(BaseLivingEntity entityLivingIn) {
        super.onKillEntity(entityLivingIn);
        if ((this.world.getDifficulty() == Difficulty.NORMAL || this.world.getDifficulty() == Difficulty.HARD) && entityLivingIn instanceof Villager) {
            // On normal difficulty half the kills are skipped; on hard every killed villager
            // converts.
            if (this.world.getDifficulty() != Difficulty.HARD && rand.nextBoolean()) {
                return;
            }

            Villager entityvillager = (Villager)entityLivingIn;
            ZombieVillager entityzombievillager = new ZombieVillager(this.world);
            entityzombievillager.copyPositionFrom(entityvillager);
            // The villager is removed before the zombie villager spawns, and its profession, child
            // flag, AI flag and custom name are still read from the removed object.
            this.world.removeEntity(entityvillager);
            entityzombievillager.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos(entityzombievillager)), new Flagged(this, false));
            entityzombievillager.setProfession(entityvillager.getProfession());
            entityzombievillager.setChild(entityvillager.isLootDisabled());
            entityzombievillager.setNoAI(entityvillager.isAIDisabled());

            if (entityvillager.hasCustomName()) {
                entityzombievillager.setCustomNameTag(entityvillager.getCustomNameTag());
                entityzombievillager.setAlwaysRenderNameTag(entityvillager.getAlwaysRenderNameTag());
            }

            this.world.spawnEntity(entityzombievillager);
            this.world.playEvent((AbstractPlayer)null, 1026, new BlockPos(this), 0);
        }
    }

    @Override
    public float getEyeHeight() {
        // Adults see from 1.74; with the baby flag set, eye height drops to 0.93.
        float f = 1.74F;

        if (this.isLootDisabled()) {
            f = (float)((double)f - 0.81D);
        }

        return f;
    }

    @Override
    protected boolean canPickUpItem(ItemStack stack) {
        // A riding baby cannot pick up eggs; every other case defers to super.
        return stack.getItem() == Items.egg && this.isLootDisabled() && this.isRiding() ? false : super.canPickUpItem(stack);
    }

    @Override
    @Nullable
    public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 livingdata) {
        livingdata = super.onInitialSpawn(difficulty, livingdata);
        float f = difficulty.getFraction();
        // Loot pickup chance scales with difficulty: a fraction of 1.0 gives 55% and 0 gives none.
        this.setCanPickUpLoot(rand.nextFloat() < 0.55F * f);

        if (livingdata == null) {
            // With no spawn data from super, new group data is made with a 5% baby chance.
            livingdata = new Flagged(this, this.world.rand.nextFloat() < 0.05F);
        }

        if (livingdata instanceof Flagged) {
            Flagged entityzombie$groupdata = (Flagged)livingdata;

            if (entityzombie$groupdata.enabled) {
                this.setChild(true);

                // A baby first tries, at 5%, to mount the first chicken in a box inflated by 5, 3
                // and 5, and does nothing if none is found. Only if that roll fails does a second
                // 5% roll spawn a new chicken to ride.
                if (this.world.rand.nextFloat() < 0.05D) {
                    List<Chicken> list = this.world.getEntitiesWithinAABB(Chicken.class, this.getBoundingBox().inflate(5.0D, 3.0D, 5.0D), EntityPredicates.CAN_BE_COLLIDED);

                    if (!list.isEmpty()) {
                        Chicken entitychicken = list.get(0);
                        entitychicken.setChickenJockey(true);
                        this.startRiding(entitychicken);
                    }
                }
                else if (this.world.rand.nextFloat() < 0.05D) {
                    Chicken entitychicken1 = new Chicken(this.world);
                    entitychicken1.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
                    entitychicken1.onInitialSpawn(difficulty, null);
                    entitychicken1.setChickenJockey(true);
                    this.world.spawnEntity(entitychicken1);
                    this.startRiding(entitychicken1);
                }
            }
        }

        // Door breaking chance is fraction * 0.1, and the leader roll below can still force it on.
        this.setCanBreakDoors(rand.nextFloat() < f * 0.1F);
        this.setEquipmentByDifficulty(difficulty);
        this.setEnchantmentByDifficulty(difficulty);

        if (this.getItemInSlot(EquipmentSlot.HEAD).isEmpty()) {
            Calendar calendar = this.world.getCurrentDate();

            // Calendar fields 2 and 5 are MONTH, which is zero-based, hence the +1, and
            // DAY_OF_MONTH. On a match, 25% of zombies get a pumpkin head, lit for 10% of those,
            // with its drop chance set to 0.
            if (calendar.get(2) + 1 == 10 && calendar.get(5) == 31 && rand.nextFloat() < 0.25F) {
                this.setItemStackToSlot(EquipmentSlot.HEAD, new ItemStack(rand.nextFloat() < 0.1F ? Blocks.litPumpkin : Blocks.pumpkin));
                this.armorDropChances[EquipmentSlot.HEAD.getIndex()] = 0.0F;
            }
        }

        this.getEntityAttribute(AttributeSerializer.knockbackResistance).addPlayer(new AttributeModifier("Random spawn bonus", rand.nextDouble() * (double)0.05F, 0));
        // d0 lies in [0, 1.5 * fraction), so the operation 2 follow-range bonus applies only above
        // 1: at fraction 1.0 a d0 of 1.2 qualifies, while fraction 0.5 never does.
        double d0 = rand.nextDouble() * 1.5D * (double)f;

        if (d0 > 1.0D) {
            this.getEntityAttribute(AttributeSerializer.followRange).addPlayer(new AttributeModifier("Random zombie-spawn bonus", d0, 2));
        }

        // Leader chance is fraction * 0.05; a leader gains 0.5 to 0.75 reinforcement chance, an
        // operation 2 max-health modifier of 1 to 4, and door breaking.
        if (rand.nextFloat() < f * 0.05F) {
            this.getEntityAttribute(reinforcementChance).addPlayer(new AttributeModifier("Leader zombie bonus", rand.nextDouble() * 0.25D + 0.5D, 0));
            this.getEntityAttribute(AttributeSerializer.maxHealth).addPlayer(new AttributeModifier("Leader zombie bonus", rand.nextDouble() * 3.0D + 1.0D, 2));
            this.setCanBreakDoors(true);
        }

        return livingdata;
    }

    public void updateBabySize(boolean baby) {
        // Baby scale 0.5 turns the 0.6 by 1.95 base into 0.3 by 0.975.
        this.setScaledSize(baby ? 0.5F : 1.0F);
    }

    @Override
    protected final void setSize(final float width, final float height) {
        // setSize resizes right away at scale 1 only while either base value is unset; later calls
        // just store the new base, which takes effect on the next setScaledSize.
        final boolean flag = this.baseWidth > 0.0F && this.baseHeight > 0.0F;
        this.baseWidth = width;
        this.baseHeight = height;

        if (!flag) {
            this.setScaledSize(1.0F);
        }
    }

    protected final void setScaledSize(float scaleFactor) {
        // Calls super.setSize directly so the override does not overwrite the base size.
        super.setSize(this.baseWidth * scaleFactor, this.baseHeight * scaleFactor);
    }

    @Override
    public double getYOffset() {
        // The riding offset is 0 for babies and -0.45 for adults.
        return this.isLootDisabled() ? 0.0D : -0.45D;
    }

    @Override
    public void onLivingDeath(DamageSource cause) {
        super.onLivingDeath(cause);

        if (cause.getAttacker() instanceof Creeper) {
            Creeper entitycreeper = (Creeper)cause.getAttacker();

            // Only a powered creeper whose canCreateMore is true counts; incrementAllies runs
            // before the drop, and an empty getHeldItemDrop result drops nothing.
            if (entitycreeper.isPowered() && entitycreeper.canCreateMore()) {
                entitycreeper.incrementAllies();
                ItemStack itemstack = this.getHeldItemDrop();

                if (!itemstack.isEmpty()) {
                    this.dropItem(itemstack, 0.0F);
                }
            }
        }
    }

    protected ItemStack getHeldItemDrop() {
        // Overridable drop: one skull with damage value 2.
        return new ItemStack(Items.skull, 1, 2);
    }
}
