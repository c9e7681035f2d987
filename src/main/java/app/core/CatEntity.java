/*
 * A tameable creature whose integer type is kept in the synced data store. That type starts at 0,
 * is set to 1–3 on taming, is copied to tamed offspring and is saved and loaded under "CatType".
 * initEntityAI builds the goal set and assigns aiSit, which attackEntityFrom and interactWithItem
 * use later. interactWithItem uses aiSit without a null check, so it relies on initEntityAI having
 * run. updateAI keeps the player-avoid goal registered only while the cat is untamed. Fish is both
 * the taming item and the breeding food.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class CatEntity extends TameableCreature {

    /**
     * Synced type slot: entityInit registers it with 0, which is the untamed default, and a
     * successful taming sets it to 1 + nextInt(3), so 1 to 3.
     */
    private static final TypeHolder<Integer> CAT_TYPE   = EntityDataStore.defineId(CatEntity.class, DataSerializers.intSerializer);
    /**
     * Created lazily in updateAI. Its fast speed of 1.33 is the value onAITick maps to sprinting.
     */
    private NearestTargetGoal4<AbstractPlayer> avoidEntityAI;
    /**
     * Kept as a field so interactWithItem can require that the tempt goal is running before fish
     * tames the cat. Its speed of 0.6 is the value onAITick maps to sneaking.
     */
    private TemptGoal temptGoal;

    public CatEntity(World worldIn) {
        super(worldIn);
        setSize(0.6F, 0.7F);
    }

    @Override
    protected void initEntityAI() {
        // aiSit is stored here so attackEntityFrom and interactWithItem can switch its search flag
        // later.
        aiSit = new DefendTargetTask(this);
        temptGoal = new TemptGoal(this, 0.6D, Items.FISH, true);
        goalSelector.addGoal(1, new RandomUseTask(this));
        goalSelector.addGoal(2, aiSit);
        goalSelector.addGoal(3, temptGoal);
        goalSelector.addGoal(5, new FollowOwnerGoal2(this, 1.0D, 10.0F, 5.0F));
        goalSelector.addGoal(6, new SitGoal(this, 0.8D));
        goalSelector.addGoal(7, new FollowTargetGoal2(this, 0.3F));
        goalSelector.addGoal(8, new CatAttackGoal(this));
        goalSelector.addGoal(9, new CureVillagerGoal(this, 0.8D));
        goalSelector.addGoal(10, new WanderPathNavigate(this, 0.8D, 1.0000001E-5F));
        goalSelector.addGoal(11, new EntityAIBase(this, AbstractPlayer.class, 10.0F));
        // Targets chickens with no extra filter predicate.
        targetSelector.addGoal(1, new TypedFilterList<>(this, Chicken.class, false, (Predicate) null));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // The default of 0 marks an untamed cat until setCatType or readEntityFromNBT changes it.
        dataWatcher.register(CAT_TYPE, Integer.valueOf(0));
    }

    @Override
    public void onAITick() {
        // the current move speed tells whether the cat is sneaking (0.6) or sprinting (1.33)
        if (getMoveHelper().isUpdating()) {
            double d0 = getMoveHelper().getSpeed();

            if (d0 == 0.6D) {
                setSneaking(true);
                setSprinting(false);
            } else if (d0 == 1.33D) {
                setSneaking(false);
                setSprinting(true);
            } else {
                setSneaking(false);
                setSprinting(false);
            }
        } else {
            setSneaking(false);
            setSprinting(false);
        }
    }

    @Override
    protected boolean canDespawn2() {
        // Tamed cats never despawn here; untamed ones only after idleTime exceeds 2400.
        return !isTamed() && idleTime > 2400;
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(10.0D);
        getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(0.30000001192092896D);
    }

    @Override
    public void travel(float strafe, float forward) {
    }

    public static void registerFixesCat(DataFixerChain fixer) {
        MobEntity.registerFixes(fixer, CatEntity.class);
    }

    @Override
    public void writeEntityToNBT(CompoundTag compound) {
        super.writeEntityToNBT(compound);
        // Together with readEntityFromNBT this saves and restores the type.
        compound.putInt("CatType", getCatType());
    }

    @Override
    public void readEntityFromNBT(CompoundTag compound) {
        super.readEntityFromNBT(compound);
        setCatType(compound.getInt("CatType"));
    }

    @Override
    @Nullable
    protected SoundEvent getLootTable() {
        // A tamed cat in love returns the purr. Otherwise it returns the other purr with a 1 in 4
        // chance (nextInt(4) == 0) and the ambient sound the rest of the time. An untamed cat
        // returns null.
        if (isTamed()) {
            if (isInLove()) {
                return SoundEvents.CAT_PURR;
            } else {
                return rand.nextInt(4) == 0 ? SoundEvents.CAT_PURREOW : SoundEvents.CAT_AMBIENT;
            }
        } else {
            return null;
        }
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.CAT_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.CAT_DEATH;
    }

    @Override
    protected float getSoundVolume() {
        return 0.4F;
    }

    @Override
    public boolean attackEntityAsMob(Entity entityIn) {
        // Deals a flat 3.0 damage whatever the cat's attributes.
        return entityIn.attackEntityFrom(DamageSource.causeMobDamage(this), 3.0F);
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (isEntityInvulnerable(source)) {
            return false;
        } else {
            // Any hit that gets past the invulnerability check turns off aiSit's search flag
            // before super applies the damage. The guard covers the case where aiSit has not been
            // created yet.
            if (aiSit != null) {
                aiSit.setAllowSearch(false);
            }

            return super.attackEntityFrom(source, amount);
        }
    }

    @Override
    @Nullable
    protected ResourceLocation getDefaultLootTable() {
        return LootTables.CAT;
    }

    @Override
    public boolean interactWithItem(AbstractPlayer player, Hand hand) {
        ItemStack itemstack = player.getHeldItem(hand);

        if (isTamed()) {
            // For the owner on the server, using anything but fish sets search to the opposite of
            // the current sitting state. The call then still falls through to super.
            if (isOwner(player) && !world.isRemote && !isBreedingFood(itemstack)) {
                aiSit.setAllowSearch(!isSitting());
            }
        } else if ((temptGoal == null || temptGoal.isRunning()) && itemstack.getItem() == Items.FISH && player.getDistanceSq(this) < 9.0D) {
            // Creative players keep their fish.
            if (!player.abilities.isCreativeMode) {
                itemstack.shrink(1);
            }

            if (!world.isRemote) {
                // Each fish has a 1 in 3 chance to tame. The chance is rolled only on the server,
                // while the fish is consumed on both sides.
                if (rand.nextInt(3) == 0) {
                    tame(player);
                    setCatType(1 + world.rand.nextInt(3));
                    spawnTameParticles(true);
                    aiSit.setAllowSearch(true);
                    // Success and failure send different status bytes to the world.
                    world.setEntityState(this, (byte) 7);
                } else {
                    spawnTameParticles(false);
                    world.setEntityState(this, (byte) 6);
                }
            }

            // Returns true whether or not taming succeeded, so super never handles a fish offered
            // to an untamed cat.
            return true;
        }

        return super.interactWithItem(player, hand);
    }

    @Override
    public CatEntity createChild(AgeableEntity ageable) {
        CatEntity catentity = new CatEntity(world);

        // Only a tamed parent passes on its owner, tamed flag and type. Otherwise the child keeps
        // type 0.
        if (isTamed()) {
            catentity.setOwnerUUID(getOwnerId());
            catentity.setTamed(true);
            catentity.setCatType(getCatType());
        }

        return catentity;
    }

    @Override
    public boolean isBreedingFood(ItemStack stack) {
        return stack.getItem() == Items.FISH;
    }

    @Override
    public boolean canMateWith(AbstractBreedableEntity otherAnimal) {
        // Mating needs two distinct tamed cats that are both in love.
        if (otherAnimal == this) {
            return false;
        } else if (!isTamed()) {
            return false;
        } else if (!(otherAnimal instanceof CatEntity)) {
            return false;
        } else {
            CatEntity catentity = (CatEntity) otherAnimal;
            return !catentity.isTamed() ? false : isInLove() && catentity.isInLove();
        }
    }

    public int getCatType() {
        return dataWatcher.get(CAT_TYPE).intValue();
    }

    public void setCatType(int type) {
        dataWatcher.set(CAT_TYPE, Integer.valueOf(type));
    }

    @Override
    public boolean isInBlock() {
        // Returns true two times in three (nextInt(3) != 0).
        return world.rand.nextInt(3) != 0;
    }

    @Override
    public boolean canSpawnHere() {
        // Spawning needs a box free of entities, collisions and liquid, at or above sea level,
        // with grass or LEAVES material info directly below.
        if (world.checkNoEntityCollision(getEntityBoundingBox(), this) && world.getCollisionBoxes(this, getEntityBoundingBox()).isEmpty() && !world.containsAnyLiquid(getEntityBoundingBox())) {
            BlockPos blockpos = new BlockPos(posX, getEntityBoundingBox().minY, posZ);

            // Positions below sea level are rejected even when the box checks pass.
            if (blockpos.getY() < world.getSeaLevel()) {
                return false;
            }

            BlockState iblockstate = world.getBlockState(blockpos.down());
            Block block = iblockstate.getBlock();

            if (block == Blocks.GRASS || iblockstate.getMaterialInfo() == BlockProperties.LEAVES) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getName() {
        if (hasCustomName()) {
            return getCustomNameTag();
        } else {
            // A tamed cat without a custom name uses the translated "entity.Cat.name". An untamed
            // cat uses the inherited name.
            return isTamed() ? I18n.translate("entity.Cat.name") : super.getName();
        }
    }

    @Override
    protected void updateAI() {
        // The goal is created once and reused, so removeGoal can find the same instance on later
        // calls.
        if (avoidEntityAI == null) {
            avoidEntityAI = new NearestTargetGoal4<>(this, AbstractPlayer.class, 16.0F, 0.8D, 1.33D);
        }

        // Removing before the conditional add keeps the avoid goal present exactly while untamed,
        // and repeated calls never register it twice.
        goalSelector.removeGoal(avoidEntityAI);
        if (!isTamed()) {
            goalSelector.addGoal(4, avoidEntityAI);
        }
    }

    @Override
    @Nullable
    public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 livingdata) {
        livingdata = super.onInitialSpawn(difficulty, livingdata);

        // An untamed-type cat has a 1 in 7 chance to spawn two companions at its own position and
        // yaw, each with age -24000.
        if (getCatType() == 0 && world.rand.nextInt(7) == 0) {
            for (int i = 0; i < 2; ++i) {
                CatEntity catentity = new CatEntity(world);
                catentity.setLocationAndAngles(posX, posY, posZ, rotationYaw, 0.0F);
                catentity.setAge(-24000);
                world.spawnEntity(catentity);
            }
        }

        return livingdata;
    }
}
