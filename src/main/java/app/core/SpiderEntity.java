/*
 * Defines a hostile mob with a synced climbing flag. The server sets the flag each tick from
 * horizontal collision, and it feeds isOnLadder so the mob climbs walls. The mob registers its
 * movement and targeting goals, attributes, sounds and loot, and it refuses poison effects. On
 * first spawn it may get a rider. It may also take a permanent potion effect chosen through a
 * RandomBlockPicker carried in the spawn data.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class SpiderEntity extends HostileMob
{
    /**
     * One synced byte holding flag bits; only bit 0 is used here.
     */
    private static final TypeHolder<Byte> CLIMBING = EntityDataStore.<Byte>defineId(SpiderEntity.class, DataSerializers.byteSerializer);

    public SpiderEntity(World worldIn)
    {
        super(worldIn);
        // Hitbox of 1.4 wide by 0.9 tall.
        this.setSize(1.4F, 0.9F);
    }

    public static void registerFixesSpider(DataFixerChain fixer)
    {
        MobEntity.registerFixes(fixer, SpiderEntity.class);
    }

    protected void registerGoals()
    {
        this.goalSelector.addGoal(1, new RandomUseTask(this));
        this.goalSelector.addGoal(3, new FollowTargetGoal2(this, 0.4F));
        this.goalSelector.addGoal(4, new FleeSunGoal(this));
        this.goalSelector.addGoal(5, new WanderPathNavigate(this, 0.8D));
        this.goalSelector.addGoal(6, new EntityAIBase(this, AbstractPlayer.class, 8.0F));
        this.goalSelector.addGoal(6, new OrbitParticleGoal(this));
        this.targetSelector.addGoal(1, new AbstractPacketHandler(this, false));
        this.targetSelector.addGoal(2, new NightTargetGoal<>(this, AbstractPlayer.class));
        this.targetSelector.addGoal(3, new NightTargetGoal<>(this, IronGolemEntity.class));
    }

    /**
     * Riders sit at half the height, which is 0.45 for the 0.9 height set above.
     */
    public double getMountedYOffset()
    {
        return (double)(this.height * 0.5F);
    }

    protected PathNavigator createNavigator(World worldIn)
    {
        return new FollowPathNavigator(this, worldIn);
    }

    protected void entityInit()
    {
        super.entityInit();
        // The flag starts at 0, meaning not climbing. It must be registered here before isClimbing
        // or setClimbing can read it.
        this.entityData.register(CLIMBING, Byte.valueOf((byte)0));
    }

    public void onLivingUpdate()
    {
        super.onLivingUpdate();

        // Only the server writes the flag; clients read the synced value.
        if (!this.world.isRemote)
        {
            this.setClimbing(this.collidedHorizontally);
        }
    }

    protected void registerAttributes()
    {
        super.registerAttributes();
        this.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(16.0D);
        this.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(0.30000001192092896D);
    }

    protected SoundEvent getAmbientSound()
    {
        return SoundEvents.spiderAmbient;
    }

    protected SoundEvent getHurtSound(DamageSource damageSourceIn)
    {
        return SoundEvents.spiderHurt;
    }

    protected SoundEvent getDeathSound()
    {
        return SoundEvents.spiderDeath;
    }

    protected void playStepSound(BlockPos pos, Block blockIn)
    {
        this.playSound(SoundEvents.spiderStep, 0.15F, 1.0F);
    }

    @Nullable
    protected ResourceLocation getDefaultLootTable()
    {
        return LootTables.spider;
    }

    /**
     * Climbing reuses ladder movement, so a spider against a wall moves like one on a ladder.
     */
    public boolean isOnLadder()
    {
        return this.isClimbing();
    }

    /**
     * Empty override.
     */
    public void onFallDamage()
    {
    }

    public MobType getCreatureAttribute()
    {
        return MobType.ARTHROPOD;
    }

    public boolean isPotionApplicable(EffectInstance potioneffectIn)
    {
        // Poison is always rejected; every other effect goes to the parent rule.
        return potioneffectIn.getEffectType() == Effects.POISON ? false : super.isPotionApplicable(potioneffectIn);
    }

    public boolean isClimbing()
    {
        return (this.entityData.get(CLIMBING).byteValue() & 1) != 0;
    }

    public void setClimbing(boolean climbing)
    {
        // Bit 0 of the synced byte holds the climbing flag
        byte flags = this.entityData.get(CLIMBING).byteValue();

        if (climbing)
        {
            flags = (byte)(flags | 1);
        }
        else
        {
            // -2 is every bit set except bit 0, so only the climbing bit is cleared; flags 3
            // become 2.
            flags = (byte)(flags & -2);
        }

        this.entityData.set(CLIMBING, Byte.valueOf(flags));
    }

    @Nullable
    public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 livingdata)
    {
        livingdata = super.onInitialSpawn(difficulty, livingdata);

        // A 1-in-100 roll spawns an ArrowEntity at this position. It is added to the world first
        // and then mounted on the spider.
        if (this.world.random.nextInt(100) == 0)
        {
            ArrowEntity entityskeleton = new ArrowEntity(this.world);
            entityskeleton.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
            entityskeleton.onInitialSpawn(difficulty, (Marker7)null);
            this.world.spawnEntity(entityskeleton);
            entityskeleton.startRiding(this);
        }

        // Without incoming data, a fresh picker is made. On HARD it chooses a state with chance
        // 0.1 × the difficulty fraction, so a fraction of 1.0 gives 10%.
        if (livingdata == null)
        {
            livingdata = new RandomBlockPicker();

            if (this.world.getDifficulty() == Difficulty.HARD && this.world.random.nextFloat() < 0.1F * difficulty.getFraction())
            {
                ((RandomBlockPicker)livingdata).chooseState(this.world.random);
            }
        }

        // A chosen effect is applied with duration Integer.MAX_VALUE. An unchosen picker has a
        // null selectedState and adds nothing.
        if (livingdata instanceof RandomBlockPicker)
        {
            PotionEffectType potion = ((RandomBlockPicker)livingdata).selectedState;

            if (potion != null)
            {
                this.addPotionEffect(new EffectInstance(potion, Integer.MAX_VALUE));
            }
        }

        return livingdata;
    }

    public float getEyeHeight()
    {
        return 0.65F;
    }
}
