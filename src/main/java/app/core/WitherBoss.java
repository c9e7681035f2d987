/*
 * Runs a flying three-headed boss whose head targets (slot 0 for the main head, 1 and 2 for the
 * side heads) and invulnerability countdown live in synced entity data, with 0 meaning no target.
 * On the server, onAITick counts down the invulnerability, picks and fires from side-head targets,
 * mirrors the attack target into head 0, and breaks nearby blocks after accepted damage.
 * updateLivingState reads the same head targets to steer flight, turn the side heads and spawn
 * particles. applyDamage2 filters damage and feeds the block-break timer and head counters that
 * onAITick consumes. The boss bar follows health and tracking players.
 */
package app.core;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class WitherBoss extends HostileMob implements PlayerMoveListener {
    private static final TypeHolder<Integer> headTarget0 = EntityDataStore.defineId(WitherBoss.class, DataSerializers.intSerializer);
    private static final TypeHolder<Integer> headTarget1 = EntityDataStore.defineId(WitherBoss.class, DataSerializers.intSerializer);
    private static final TypeHolder<Integer> headTarget2 = EntityDataStore.defineId(WitherBoss.class, DataSerializers.intSerializer);
    /**
     * Indexed by head number, so getHeadTarget and setHeadTarget accept only 0 to 2.
     */
    private static final TypeHolder<Integer>[] headTargets = new TypeHolder[]{headTarget0, headTarget1, headTarget2};
    private static final TypeHolder<Integer> invulnerableTimer = EntityDataStore.defineId(WitherBoss.class, DataSerializers.intSerializer);
    /**
     * The per-head arrays have two slots, one per side head, indexed by head number minus 1.
     */
    private final float[] headPitches = new float[2];
    private final float[] headYaws = new float[2];
    private final float[] prevHeadPitches = new float[2];
    private final float[] prevHeadYaws = new float[2];
    /**
     * Holds the tick at which each side head next acts in onAITick. Each turn reschedules it 10–19
     * ticks ahead, or 40–59 ticks after a shot at a real target.
     */
    private final int[] nextHeadAttackTick = new int[2];
    /**
     * Counts side-head turns on normal or hard difficulty without a targeted shot. Once a turn
     * finds it above 15, a dangerous skull goes to a random spot and the count resets to 0;
     * applyDamage2 adds 3 to each.
     */
    private final int[] headAttackCounts = new int[2];
    /**
     * Set to 20 by accepted damage when not already running. When onAITick counts it down to 0,
     * blocks around the body are broken if mobGriefing allows.
     */
    private int blockBreakTimer;
    private final ObservableBossBar bossBar = (ObservableBossBar)(new ObservableBossBar(this.getDisplayName(), BossColor.PURPLE, BossOverlay.PROGRESS)).setVisible(true);
    /**
     * Shared by the mob target task and the side-head scan in onAITick.
     */
    private static final Predicate<Entity> targetSelector = new UndeadFilter();

    public WitherBoss(World worldIn) {
        super(worldIn);
        // Starts at full health; registerAttributes sets that maximum to 300.
        this.setHealth(this.getMaxHealth());
        this.setSize(0.9F, 3.5F);
        this.immuneToFire = true;
        ((GroundNavigator)this.getNavigator()).setAvoidsWater(true);
        this.experienceValue = 50;
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new WitherIdleGoal(this));
        this.goalSelector.addGoal(1, new RandomUseTask(this));
        this.goalSelector.addGoal(2, new ArrowAttackGoal(this, 1.0D, 40, 20.0F));
        this.goalSelector.addGoal(5, new WanderPathNavigate(this, 1.0D));
        this.goalSelector.addGoal(6, new EntityAIBase(this, AbstractPlayer.class, 8.0F));
        this.goalSelector.addGoal(7, new OrbitParticleGoal(this));
        this.targetTasks.addGoal(1, new AbstractPacketHandler(this, false));
        this.targetTasks.addGoal(2, new NearestTargetGoal3<>(this, MobEntity.class, 0, false, false, targetSelector));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // All four entries start at 0, which the head-target checks treat as no target and the
        // timer as not invulnerable.
        this.dataWatcher.register(headTarget0, 0);
        this.dataWatcher.register(headTarget1, 0);
        this.dataWatcher.register(headTarget2, 0);
        this.dataWatcher.register(invulnerableTimer, 0);
    }

    public static void createAttributes(DataFixerChain fixer) {
        MobEntity.registerFixes(fixer, WitherBoss.class);
    }

    @Override
    public void writeEntityToNBT(CompoundTag compound) {
        super.writeEntityToNBT(compound);
        compound.putInt("Invul", this.getInvulnerableTicks());
    }

    @Override
    public void readEntityFromNBT(CompoundTag compound) {
        super.readEntityFromNBT(compound);
        // The bar heading is refreshed only for a custom name; otherwise it keeps the display name
        // taken when the field was built.
        this.setInvulnerableTicks(compound.getInt("Invul"));
        if (this.hasCustomName()) {
            this.bossBar.setHeading(this.getDisplayName());
        }

    }

    @Override
    public void setCustomName(String name) {
        super.setCustomName(name);
        this.bossBar.setHeading(this.getDisplayName());
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.WITHER_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSourceIn) {
        return SoundEvents.WITHER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WITHER_DEATH;
    }

    @Override
    public void updateLivingState() {
        // Damps vertical speed to 60% every tick before any lift is added.
        this.motionY *= 0.6000000238418579D;
        // Steering runs only on the server, and only while the main head (slot 0) holds a target
        // ID.
        if (!this.world.isRemote && this.getHeadTarget(0) > 0) {
            Entity entity = this.world.getEntityByID(this.getHeadTarget(0));
            if (entity != null) {
                // Climbs when below the target, or when above half health and less than 5 blocks
                // above it. A falling speed is zeroed first, then speed moves 60% of the way to
                // 0.5: from 0 it becomes 0.3.
                if (this.posY < entity.posY || !this.isLowHealth() && this.posY < entity.posY + 5.0D) {
                    if (this.motionY < 0.0D) {
                        this.motionY = 0.0D;
                    }

                    this.motionY += (0.5D - this.motionY) * 0.6000000238418579D;
                }

                double dx = entity.posX - this.posX;
                double dz = entity.posZ - this.posZ;
                double distanceSq = dx * dx + dz * dz;
                // Beyond 3 blocks horizontally (9 squared), the horizontal velocity eases 60%
                // toward 0.5 along the target direction. With dx 6 and dz 8 the aim is 0.3 and
                // 0.4.
                if (distanceSq > 9.0D) {
                    double distance = (double)MathHelper.sqrt(distanceSq);
                    this.motionX += (dx / distance * 0.5D - this.motionX) * 0.6000000238418579D;
                    this.motionZ += (dz / distance * 0.5D - this.motionZ) * 0.6000000238418579D;
                }
            }
        }

        // Faces the direction of travel only when horizontal speed squared passes 0.05, so
        // near-still hovering keeps the last yaw.
        if (this.motionX * this.motionX + this.motionZ * this.motionZ > 0.05000000074505806D) {
            this.rotationYaw = (float)MathHelper.atan2(this.motionZ, this.motionX) * 57.295776F - 90.0F;
        }

        super.updateLivingState();

        // Keeps last tick's angles before the loop below changes them.
        for(int j = 0; j < 2; ++j) {
            this.prevHeadYaws[j] = this.headYaws[j];
            this.prevHeadPitches[j] = this.headPitches[j];
        }

        double headX;
        for(int k = 0; k < 2; ++k) {
            // Loop index k is the array slot; the head number passed to the data and position
            // helpers is k + 1.
            int targetId = this.getHeadTarget(k + 1);
            Entity target = null;
            if (targetId > 0) {
                target = this.world.getEntityByID(targetId);
            }

            if (target != null) {
                headX = this.getHeadX(k + 1);
                double headY = this.getHeadY(k + 1);
                double headZ = this.getHeadZ(k + 1);
                double dx = target.posX - headX;
                double dy = target.posY + (double)target.getEyeHeight() - headY;
                double dz = target.posZ - headZ;
                double horizontalDistance = (double)MathHelper.sqrt(dx * dx + dz * dz);
                float yaw = (float)(MathHelper.atan2(dz, dx) * 57.29577951308232D) - 90.0F;
                float pitch = (float)(-(MathHelper.atan2(dy, horizontalDistance) * 57.29577951308232D));
                // Pitch can turn up to 40° per tick but yaw only 10°, so a target that swings
                // around is matched in pitch first.
                this.headPitches[k] = this.rotateHeadTowards(this.headPitches[k], pitch, 40.0F);
                this.headYaws[k] = this.rotateHeadTowards(this.headYaws[k], yaw, 10.0F);
            } else {
                // Without a target, yaw drifts back to the body yaw while pitch keeps its last
                // value.
                this.headYaws[k] = this.rotateHeadTowards(this.headYaws[k], this.renderYawOffset, 10.0F);
            }
        }

        boolean flag = this.isLowHealth();

        // All three heads smoke every tick with about 0.3 gaussian spread. At half health or
        // below, each head also has a 1 in 4 chance of a spell particle.
        for(int l = 0; l < 3; ++l) {
            headX = this.getHeadX(l);
            double headY = this.getHeadY(l);
            double headZ = this.getHeadZ(l);
            this.world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, headX + this.random.nextGaussian() * 0.30000001192092896D, headY + this.random.nextGaussian() * 0.30000001192092896D, headZ + this.random.nextGaussian() * 0.30000001192092896D, 0.0D, 0.0D, 0.0D);
            if (flag && this.world.rand.nextInt(4) == 0) {
                this.world.spawnParticle(EnumParticleTypes.SPELL_MOB, headX + this.random.nextGaussian() * 0.30000001192092896D, headY + this.random.nextGaussian() * 0.30000001192092896D, headZ + this.random.nextGaussian() * 0.30000001192092896D, 0.699999988079071D, 0.699999988079071D, 0.5D);
            }
        }

        // While invulnerable, three spell particles appear in a gaussian spread around the body,
        // up to 3.3 above its feet.
        if (this.getInvulnerableTicks() > 0) {
            for(int i = 0; i < 3; ++i) {
                this.world.spawnParticle(EnumParticleTypes.SPELL_MOB, this.posX + this.random.nextGaussian(), this.posY + (double)(this.random.nextFloat() * 3.3F), this.posZ + this.random.nextGaussian(), 0.699999988079071D, 0.699999988079071D, 0.8999999761581421D);
            }
        }

    }

    @Override
    protected void onAITick() {
        int k;
        // During invulnerability, the inherited AI tick and all targeting below are skipped, and
        // the timer drops by one each call.
        if (this.getInvulnerableTicks() > 0) {
            k = this.getInvulnerableTicks() - 1;
            // On the last tick an explosion of size 7 goes off at eye height, with the mobGriefing
            // rule passed as its last argument.
            if (k <= 0) {
                this.world.newExplosion(this, this.posX, this.posY + (double)this.getEyeHeight(), this.posZ, 7.0F, false, this.world.getGameRules().getBoolean("mobGriefing"));
                this.world.playBroadcastSound(1023, new BlockPos(this), 0);
            }

            this.setInvulnerableTicks(k);
            // Heals 10 on every tick count divisible by 10 while the countdown runs.
            if (this.ticksExisted % 10 == 0) {
                this.addHealth(10.0F);
            }
        } else {
            super.onAITick();

            headLoop:
            for(int l = 1; l < 3; ++l) {
                if (this.ticksExisted >= this.nextHeadAttackTick[l - 1]) {
                    this.nextHeadAttackTick[l - 1] = this.ticksExisted + 10 + this.random.nextInt(10);
                    // Counting happens only on normal or hard, so on other difficulties the random
                    // dangerous shot never fires.
                    if (this.world.getDifficulty() == Difficulty.NORMAL || this.world.getDifficulty() == Difficulty.HARD) {
                        int headIndex = l - 1;
                        int previousCount = this.headAttackCounts[l - 1];
                        this.headAttackCounts[headIndex] = this.headAttackCounts[l - 1] + 1;
                        // Tests the value before the increment, so a head fires on the turn that
                        // finds more than 15, such as a count of 16. Aim points are drawn within
                        // ±10 horizontally and ±5 vertically of the body.
                        if (previousCount > 15) {
                            float horizontalRange = 10.0F;
                            float verticalRange = 5.0F;
                            double targetX = MathHelper.randomInRange(this.random, this.posX - 10.0D, this.posX + 10.0D);
                            double targetY = MathHelper.randomInRange(this.random, this.posY - 5.0D, this.posY + 5.0D);
                            double targetZ = MathHelper.randomInRange(this.random, this.posZ - 10.0D, this.posZ + 10.0D);
                            this.shootSkull(l + 1, targetX, targetY, targetZ, true);
                            this.headAttackCounts[l - 1] = 0;
                        }
                    }

                    k = this.getHeadTarget(l);
                    if (k > 0) {
                        Entity entity = this.world.getEntityByID(k);
                        // A target is kept only while alive, within 30 blocks (900 squared) and in
                        // line of sight. Otherwise the slot is cleared and a new target is
                        // searched for on a later turn.
                        if (entity != null && entity.isAlive() && this.getDistanceSqToEntity(entity) <= 900.0D && this.canEntityBeSeen(entity)) {
                            if (entity instanceof AbstractPlayer && ((AbstractPlayer)entity).abilities.invulnerable) {
                                this.setHeadTarget(l, 0);
                            } else {
                                this.shootSkullAt(l + 1, (BaseLivingEntity)entity);
                                // After a real shot, the head waits 40–59 ticks and its counter
                                // restarts.
                                this.nextHeadAttackTick[l - 1] = this.ticksExisted + 40 + this.random.nextInt(20);
                                this.headAttackCounts[l - 1] = 0;
                            }
                        } else {
                            this.setHeadTarget(l, 0);
                        }
                    } else {
                        // Candidates come from a box grown by 20, 8 and 20 blocks, filtered by
                        // targetSelector and entity validity.
                        List<BaseLivingEntity> list = this.world.getEntitiesWithinAABB(BaseLivingEntity.class, this.getEntityBoundingBox().grow(20.0D, 8.0D, 20.0D), Predicates.and(targetSelector, EntityPredicates.IS_ENTITY_VALID));

                        // Makes up to 10 random picks. Each rejected pick is removed so it is not
                        // drawn again, and the loop ends early on an empty list.
                        for(int j = 0; j < 10 && !list.isEmpty(); ++j) {
                            BaseLivingEntity entitylivingbase = (BaseLivingEntity)list.get(this.random.nextInt(list.size()));
                            if (entitylivingbase != this && entitylivingbase.isAlive() && this.canEntityBeSeen(entitylivingbase)) {
                                // An invulnerable player ends this head's search without setting a
                                // target, even if other candidates remain.
                                if (entitylivingbase instanceof AbstractPlayer) {
                                    if (!((AbstractPlayer)entitylivingbase).abilities.invulnerable) {
                                        this.setHeadTarget(l, entitylivingbase.getEntityId());
                                    }
                                    continue headLoop;
                                }

                                this.setHeadTarget(l, entitylivingbase.getEntityId());
                                continue headLoop;
                            }

                            list.remove(entitylivingbase);
                        }
                    }
                }
            }

            // Head 0 mirrors the goal-driven attack target, which updateLivingState then steers
            // toward.
            if (this.getAttackTarget() != null) {
                this.setHeadTarget(0, this.getAttackTarget().getEntityId());
            } else {
                this.setHeadTarget(0, 0);
            }

            if (this.blockBreakTimer > 0) {
                --this.blockBreakTimer;
                // If mobGriefing is off when the timer reaches 0, the timer still stops and
                // nothing is broken.
                if (this.blockBreakTimer == 0 && this.world.getGameRules().getBoolean("mobGriefing")) {
                    k = MathHelper.floor(this.posY);
                    int baseX = MathHelper.floor(this.posX);
                    int baseZ = MathHelper.floor(this.posZ);
                    boolean flag = false;

                    // Checks a 3×3 area from the feet block up through 3 blocks higher, 36
                    // positions in all. Air and any block isDestroyable rejects are left alone.
                    for(int offsetX = -1; offsetX <= 1; ++offsetX) {
                        for(int offsetZ = -1; offsetZ <= 1; ++offsetZ) {
                            for(int offsetY = 0; offsetY <= 3; ++offsetY) {
                                int blockX = baseX + offsetX;
                                int blockY = k + offsetY;
                                int blockZ = baseZ + offsetZ;
                                BlockPos blockpos = new BlockPos(blockX, blockY, blockZ);
                                BlockState state = this.world.getBlockState(blockpos);
                                Block block = state.getBlock();
                                if (state.getMaterialInfo() != BlockProperties.AIR && isDestroyable(block)) {
                                    // The flag records whether any destroy call succeeded, so the
                                    // event below plays at most once per sweep.
                                    flag = this.world.destroyBlock(blockpos, true) || flag;
                                }
                            }
                        }
                    }

                    if (flag) {
                        this.world.playEvent((AbstractPlayer)null, 1022, new BlockPos(this), 0);
                    }
                }
            }

            // Outside invulnerability, heals 1 every 20 ticks.
            if (this.ticksExisted % 20 == 0) {
                this.addHealth(1.0F);
            }

            // Bar progress is the health fraction: 150 of 300 gives 0.5.
            this.bossBar.setSpeed(this.getHealth() / this.getMaxHealth());
        }
    }

    /**
     * Returns false only for the eleven listed blocks; every other block may be destroyed.
     */
    public static boolean isDestroyable(Block block) {
        return block != Blocks.INDESTRUCTIBLE_1 && block != Blocks.INDESTRUCTIBLE_2 && block != Blocks.INDESTRUCTIBLE_3 && block != Blocks.INDESTRUCTIBLE_4 && block != Blocks.INDESTRUCTIBLE_5 && block != Blocks.INDESTRUCTIBLE_6 && block != Blocks.INDESTRUCTIBLE_7 && block != Blocks.INDESTRUCTIBLE_8 && block != Blocks.INDESTRUCTIBLE_9 && block != Blocks.INDESTRUCTIBLE_10 && block != Blocks.INDESTRUCTIBLE_11;
    }

    /**
     * Sets a 220-tick countdown and a third of max health, 100 at the default 300. onAITick then
     * heals during the countdown and explodes at its end.
     */
    public void beginInvulnerability() {
        this.setInvulnerableTicks(220);
        this.setHealth(this.getMaxHealth() / 3.0F);
    }

    @Override
    public void onDeathUpdate() {
    }

    @Override
    public void addTrackingPlayer(ServerPlayer player) {
        super.addTrackingPlayer(player);
        this.bossBar.addPlayer(player);
    }

    @Override
    public void removeTrackingPlayer(ServerPlayer player) {
        super.removeTrackingPlayer(player);
        this.bossBar.removePlayer(player);
    }

    /**
     * Head 0 sits at the body centre, and head 1 sits 1.3 blocks along the body yaw. Each higher
     * number adds 180°, so head 2 is opposite and head 3 lands where head 1 is.
     */
    private double getHeadX(int head) {
        if (head <= 0) {
            return this.posX;
        } else {
            float angle = (this.renderYawOffset + (float)(180 * (head - 1))) * 0.017453292F;
            float offset = MathHelper.cos(angle);
            return this.posX + (double)offset * 1.3D;
        }
    }

    private double getHeadY(int head) {
        // The main head sits 3 blocks up, the side heads 2.2.
        return head <= 0 ? this.posY + 3.0D : this.posY + 2.2D;
    }

    private double getHeadZ(int head) {
        if (head <= 0) {
            return this.posZ;
        } else {
            float angle = (this.renderYawOffset + (float)(180 * (head - 1))) * 0.017453292F;
            float offset = MathHelper.sin(angle);
            return this.posZ + (double)offset * 1.3D;
        }
    }

    /**
     * Wraps the difference to within ±180° so the head turns the short way, then clamps it. From
     * 170 toward −170 the delta is 20, clamped to 10, giving 180.
     */
    private float rotateHeadTowards(float oldYaw, float newYaw, float yawLimit) {
        float delta = MathHelper.wrapDegrees(newYaw - oldYaw);
        if (delta > yawLimit) {
            delta = yawLimit;
        }

        if (delta < -yawLimit) {
            delta = -yawLimit;
        }

        return oldYaw + delta;
    }

    private void shootSkullAt(int head, BaseLivingEntity target) {
        // Aims at half the target's eye height. Only head 0 can fire a dangerous skull, with a
        // 0.1% chance.
        this.shootSkull(head, target.posX, target.posY + (double)target.getEyeHeight() * 0.5D, target.posZ, head == 0 && this.random.nextFloat() < 0.001F);
    }

    private void shootSkull(int head, double x, double y, double z, boolean invulnerable) {
        this.world.playEvent((AbstractPlayer)null, 1024, new BlockPos(this), 0);
        double headX = this.getHeadX(head);
        double headY = this.getHeadY(head);
        double headZ = this.getHeadZ(head);
        double dx = x - headX;
        double dy = y - headY;
        double dz = z - headZ;
        // The skull's direction is the offset from the chosen head to the aim point, and its
        // position is then set to that head.
        WitherEntity entitywitherskull = new WitherEntity(this.world, this, dx, dy, dz);
        if (invulnerable) {
            entitywitherskull.setDangerous(true);
        }

        entitywitherskull.posY = headY;
        entitywitherskull.posX = headX;
        entitywitherskull.posZ = headZ;
        this.world.spawnEntity(entitywitherskull);
    }

    @Override
    public void onMove(BaseLivingEntity mob, float distanceFell) {
        // Fires from the main head at the given mob.
        this.shootSkullAt(0, mob);
    }

    @Override
    public boolean applyDamage2(DamageSource source, float amount) {
        // Refuses immune sources, drowning, hits whose direct source is another WitherBoss, and
        // anything but DAMAGE_BYPASS while invulnerable.
        if (this.isImmuneTo(source)) {
            return false;
        } else if (source != DamageSource.DROWN && !(source.getImmediateSource() instanceof WitherBoss)) {
            if (this.getInvulnerableTicks() > 0 && source != DamageSource.DAMAGE_BYPASS) {
                return false;
            } else {
                if (this.isLowHealth()) {
                    Entity entity = source.getImmediateSource();
                    // At half health or below, damage whose direct source is an AbstractArrow2 is
                    // refused.
                    if (entity instanceof AbstractArrow2) {
                        return false;
                    }
                }

                Entity trueSource = source.getTrueSource();
                // Also refuses hits whose true source is a non-player living entity with this
                // boss's creature attribute, which is UNDEAD.
                if (trueSource != null && !(trueSource instanceof AbstractPlayer) && trueSource instanceof BaseLivingEntity && ((BaseLivingEntity)trueSource).getCreatureAttribute() == this.getCreatureAttribute()) {
                    return false;
                } else {
                    // An accepted hit starts the 20-tick block-break countdown unless one is
                    // running, and pushes both head counters 3 closer to the random shot.
                    if (this.blockBreakTimer <= 0) {
                        this.blockBreakTimer = 20;
                    }

                    for(int i = 0; i < this.headAttackCounts.length; ++i) {
                        this.headAttackCounts[i] += 3;
                    }

                    return super.applyDamage2(source, amount);
                }
            }
        } else {
            return false;
        }
    }

    @Override
    protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier) {
        ItemEntity entityitem = this.dropItem(Items.WITHER_SKULL, 1);
        if (entityitem != null) {
            entityitem.setJustSpawnedAge();
        }

    }

    @Override
    protected void checkDespawn() {
        // Keeps ticksSinceLastDamage at 0 on every despawn check, in place of the inherited check.
        this.ticksSinceLastDamage = 0;
    }

    @Override
    public int getBrightnessForRender() {
        return 15728880;
    }

    @Override
    public void moveEntityWithHeading(float strafe, float forward) {
    }

    /**
     * Empty, so effects passed here are never applied.
     */
    @Override
    public void addPotionEffect(EffectInstance potioneffectIn) {
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        // Max health 300 puts the low-health threshold at 150.
        this.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(300.0D);
        this.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(0.6000000238418579D);
        this.getEntityAttribute(AttributeSerializer.followRange).setBaseValue(40.0D);
        this.getEntityAttribute(AttributeSerializer.armor).setBaseValue(4.0D);
    }

    /**
     * head is a side-head slot, 0 or 1, not a head number.
     */
    public float getHeadYaw(int head) {
        return this.headYaws[head];
    }

    public float getHeadPitch(int head) {
        return this.headPitches[head];
    }

    public int getInvulnerableTicks() {
        return (Integer)this.dataWatcher.get(invulnerableTimer);
    }

    public void setInvulnerableTicks(int ticks) {
        this.dataWatcher.set(invulnerableTimer, ticks);
    }

    public int getHeadTarget(int head) {
        return (Integer)this.dataWatcher.get(headTargets[head]);
    }

    public void setHeadTarget(int head, int targetId) {
        this.dataWatcher.set(headTargets[head], targetId);
    }

    /**
     * True at half health or less, which is 150 at max 300.
     */
    public boolean isLowHealth() {
        return this.getHealth() <= this.getMaxHealth() / 2.0F;
    }

    @Override
    public MobType getCreatureAttribute() {
        return MobType.UNDEAD;
    }

    @Override
    protected boolean canCollideWith(Entity entity) {
        return false;
    }

    @Override
    public boolean isNonBoss() {
        return false;
    }

    @Override
    public void setOnGround(boolean onGroundIn) {
    }
}
