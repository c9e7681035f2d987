package app.core;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Creeper extends HostileMob {

    private static final TypeHolder<Integer> stateSwell = EntityDataStore
            .defineId(Creeper.class, DataSerializers.intSerializer);

    private static final TypeHolder<Boolean> powered = EntityDataStore
            .defineId(Creeper.class, DataSerializers.booleanSerializer);

    private static final TypeHolder<Boolean> ignited = EntityDataStore
            .defineId(Creeper.class, DataSerializers.booleanSerializer);

    private int lastFuseTime;

    private int fuseTime;

    private int maxFuseTime = 30;

    private int explosionRadius = 3;

    private int allyCount;

    public Creeper(World world) {
        super(world);
        this.setSize(0.6F, 1.7F);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new RandomUseTask(this));
        this.goalSelector.addGoal(2, new AngerTargetAI(this));
        this.goalSelector.addGoal(3, new NearestTargetGoal4<>(this,
                CatEntity.class, 6.0F, 1.0, 1.2));
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0, false));
        this.goalSelector.addGoal(5, new WanderPathNavigate(this, 0.8));
        this.goalSelector.addGoal(6,
                new EntityAIBase(this, AbstractPlayer.class, 8.0F));
        this.goalSelector.addGoal(6, new OrbitParticleGoal(this));
        this.targetSelector.addGoal(1, new NearestTargetGoal3<>(this,
                AbstractPlayer.class, true));
        this.targetSelector.addGoal(2,
                new AbstractPacketHandler(this, false));
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getEntityAttribute(AttributeSerializer.movementSpeed)
                .setBaseValue(0.25);
    }

    @Override
    public int getArmorValue() {
        return this.getAttackTarget() == null ? 3
                : 3 + (int) (this.getHealth() - 1.0F);
    }

    @Override
    public void onFall(float distance, float damageMultiplier) {
        super.onFall(distance, damageMultiplier);
        this.fuseTime = (int) (this.fuseTime + distance * 1.5F);
        if (this.fuseTime > this.maxFuseTime - 5) {
            this.fuseTime = this.maxFuseTime - 5;
        }

    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.register(stateSwell, -1);
        this.dataWatcher.register(powered, false);
        this.dataWatcher.register(ignited, false);
    }

    public static void registerFixes(DataFixerChain fixer) {
        MobEntity.registerFixes(fixer, Creeper.class);
    }

    @Override
    public void writeEntityToNBT(CompoundTag com) {
        super.writeEntityToNBT(com);
        if (this.dataWatcher.get(powered)) {
            com.putBoolean("powered", true);
        }

        com.putShort("Fuse", (short) this.maxFuseTime);
        com.putByte("ExplosionRadius", (byte) this.explosionRadius);
        com.putBoolean("ignited", this.isIgnited());
    }

    @Override
    public void readEntityFromNBT(CompoundTag com) {
        super.readEntityFromNBT(com);
        this.dataWatcher.set(powered, com.getBoolean("powered"));
        if (com.hasTagOfType("Fuse", 99)) {
            this.maxFuseTime = com.getShort("Fuse");
        }

        if (com.hasTagOfType("ExplosionRadius", 99)) {
            this.explosionRadius = com.getByte("ExplosionRadius");
        }

        if (com.getBoolean("ignited")) {
            this.ignite();
        }

    }

    @Override
    public void onLivingUpdate() {
        if (this.isEntityAlive()) {
            this.lastFuseTime = this.fuseTime;
            if (this.isIgnited()) {
                this.setSwell(1);
            }

            int i = this.getSwell();
            if (i > 0 && this.fuseTime == 0) {
                this.playSound(SoundEvents.ENTITY_CREEPER_PRIMED, 1.0F, 0.5F);
            }

            this.fuseTime += i;
            if (this.fuseTime < 0) {
                this.fuseTime = 0;
            }

            if (this.fuseTime >= this.maxFuseTime) {
                this.fuseTime = this.maxFuseTime;
                this.explode();
            }
        }

        super.onLivingUpdate();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.ENTITY_CREEPER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.ENTITY_CREEPER_DEATH;
    }

    @Override
    public void onLivingDeath(DamageSource source) {
        super.onLivingDeath(source);
        if (world.getGameRules().getBoolean("doMobLoot")) {
            if (source.getTrueSource() instanceof ArrowEntity) {
                int i = Item.getIdFromItem(Items.MUSIC_DISC_13);
                int j = Item.getIdFromItem(Items.MUSIC_DISC_WAIT);
                int k = i + rand.nextInt(j - i + 1);
                this.dropItem(Item.getItemById(k), 1);
            } else if (source.getTrueSource() instanceof Creeper
                    && source.getTrueSource() != this && ((Creeper) source
                    .getTrueSource()).isPowered()
                    && ((Creeper) source.getTrueSource())
                    .canCreateMore()) {
                ((Creeper) source.getTrueSource())
                        .incrementAllies();
                this.spawnDrop(new ItemStack(Items.SKULL, 1, 4), 0.0F);
            }
        }

    }

    @Override
    public boolean attackEntityAsMob(Entity entity) {
        return true;
    }

    public boolean isPowered() {
        return this.dataWatcher.get(powered);
    }

    public float getFlashIntensity(float partialTicks) {
        return (this.lastFuseTime + (this.fuseTime -
                this.lastFuseTime) * partialTicks) / (this.maxFuseTime - 2);
    }

    @Nullable
    @Override
    protected ResourceLocation getDefaultLootTable() {
        return LootTables.ENTITIES_CREEPER;
    }

    public int getSwell() {
        return this.dataWatcher.get(stateSwell);
    }

    public void setSwell(int state) {
        this.dataWatcher.set(stateSwell, state);
    }

    @Override
    public void onStruckByLightning(LightningBolt lightning) {
        super.onStruckByLightning(lightning);
        this.dataWatcher.set(powered, true);
    }

    @Override
    protected boolean interactWithItem(AbstractPlayer player, Hand hand) {
        ItemStack itemstack = player.getHeldItemFromHand(hand);
        if (itemstack.getItem() == Items.FLINT_AND_STEEL) {
            world.playSound(player, this.posX, this.posY,
                    this.posZ, SoundEvents.ITEM_FLINTANDSTEEL_USE,
                    this.getSoundCategory(), 1.0F,
                    rand.nextFloat() * 0.4F + 0.8F);
            player.swingArm(hand);
            if (!world.isRemote) {
                this.ignite();
                itemstack.hurtAndBreak(1, player);
                return true;
            }
        }

        return super.interactWithItem(player, hand);
    }

    private void explode() {
        if (!world.isRemote) {
            boolean flag = world.getGameRules()
                    .getBoolean("mobGriefing");
            float f = this.isPowered() ? 2.0F : 1.0F;
            this.isDeathProcessed = true;
            world.createExplosion(this, this.posX, this.posY,
                    this.posZ, this.explosionRadius * f, flag);
            this.setDead();
            this.spawnLingeringClouds();
        }

    }

    private void spawnLingeringClouds() {
        Collection<EffectInstance> collection = this
                .getActivePotionEffects();
        if (!collection.isEmpty()) {
            AreaEffectCloud areaeffectcloud = new AreaEffectCloud(
                    world, this.posX, this.posY, this.posZ);
            areaeffectcloud.setRadius(2.5F);
            areaeffectcloud.setRadiusOnUse(-0.5F);
            areaeffectcloud.setWaitTime(10);
            areaeffectcloud.setDuration(areaeffectcloud.getDuration() / 2);
            areaeffectcloud.setRadiusGrowth(
                    -areaeffectcloud.getRadius() / areaeffectcloud
                            .getDuration());

            for (EffectInstance effectinstance : collection) {
                areaeffectcloud
                        .addEffect(new EffectInstance(effectinstance));
            }

            world.spawnEntity(areaeffectcloud);
        }

    }

    public boolean isIgnited() {
        return this.dataWatcher.get(ignited);
    }

    public void ignite() {
        this.dataWatcher.set(ignited, true);
    }

    public boolean canCreateMore() {
        return this.allyCount < 1
                && world.getGameRules().getBoolean("doMobLoot");
    }

    public void incrementAllies() {
        ++this.allyCount;
    }
}
