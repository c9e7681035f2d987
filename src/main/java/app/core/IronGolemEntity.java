/*
 * Large village guard mob. It finds the nearest village on a timer and keeps a setFleeFrom area
 * around the village centre, and it holds a player-created flag in a synced byte that is saved to
 * NBT and stops it from targeting players. Attack and rose timers are set on the server and
 * mirrored on clients through entity state ids 4, 11 and 34, which handleStatusUpdate decodes.
 * updateLivingState counts both timers down each tick.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class IronGolemEntity extends AbstractMobEntity
{
    /**
     * Bit 0 holds the player-created flag; setPlayerCreated leaves the other bits untouched.
     */
    protected static final TypeHolder<Byte> PLAYER_CREATED = EntityDataStore.<Byte>defineId(IronGolemEntity.class, DataSerializers.byteSerializer);
    private int homeCheckTimer;
    @Nullable
    Village village;
    private int attackTicks;
    private int roseTicks;

    public IronGolemEntity(World worldIn)
    {
        super(worldIn);
        this.setSize(1.4F, 2.7F);
    }

    @Override
    protected void registerGoals()
    {
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(2, new FollowTargetGoal(this, 0.9D, 32.0F));
        this.goalSelector.addGoal(3, new MoveThroughVillageGoal(this, 0.6D, true));
        this.goalSelector.addGoal(4, new MoveToTargetGoal(this, 1.0D));
        this.goalSelector.addGoal(5, new AIWatchVillager(this));
        this.goalSelector.addGoal(6, new WanderPathNavigate(this, 0.6D));
        this.goalSelector.addGoal(7, new EntityAIBase(this, AbstractPlayer.class, 6.0F));
        this.goalSelector.addGoal(8, new OrbitParticleGoal(this));
        this.targetSelector.addGoal(1, new SeekTargetGoal(this));
        this.targetSelector.addGoal(2, new AbstractPacketHandler(this, false));
        this.targetSelector.addGoal(3, new NearestTargetGoal3<MobEntity>(this, MobEntity.class, 10, false, true, new TargetPredicate(this)));
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // Registered with 0 before any read, so isPlayerCreated is false until it is set.
        this.dataWatcher.register(PLAYER_CREATED, (byte)0);
    }

    @Override
    protected void onAITick()
    {
        // The timer starts at 0, so the first AI tick already searches; later searches come every
        // 70 to 119 ticks.
        if (--this.homeCheckTimer <= 0)
        {
            this.homeCheckTimer = 70 + this.rand.nextInt(50);
            this.village = this.world.getVillageCollection().findNearestVillage(new BlockPos(this), 32);

            if (this.village == null)
            {
                clearFleeFrom();
            }
            else
            {
                BlockPos blockpos = this.village.getCenter();
                // The area radius is 60% of the village radius, truncated; for example, radius 32
                // gives 19.
                this.setFleeFrom(blockpos, (int)((float)this.village.getRadius() * 0.6F));
            }
        }

        super.onAITick();
    }

    @Override
    protected void registerAttributes()
    {
        super.registerAttributes();
        this.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(100.0D);
        this.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(0.25D);
        this.getEntityAttribute(AttributeSerializer.knockbackResistance).setBaseValue(1.0D);
    }

    @Override
    protected int decreaseAirSupply(int air)
    {
        // Returning the air unchanged means the supply does not drop here.
        return air;
    }

    /**
     * Occasionally targets a colliding entity before the default collision handling.
     */
    @Override
    protected void collideWithEntity(Entity entityIn)
    {
        // One in twenty collisions with a matching non-creeper entity makes that entity the attack
        // target; the collision is handled normally either way.
        if (entityIn instanceof EntitySelectors && !(entityIn instanceof Creeper) && this.getRandom().nextInt(20) == 0)
        {
            this.setAttackTarget((BaseLivingEntity)entityIn);
        }

        super.collideWithEntity(entityIn);
    }

    /**
     * Counts down the attack and rose timers and spawns block particles while moving.
     */
    @Override
    public void updateLivingState()
    {
        super.updateLivingState();

        if (this.attackTicks > 0)
        {
            --this.attackTicks;
        }

        if (this.roseTicks > 0)
        {
            --this.roseTicks;
        }

        // Particles need a horizontal speed squared above about 2.5e-7, which is a speed near
        // 0.0005 per tick, and must also pass a 1 in 5 roll.
        if (this.motionX * this.motionX + this.motionZ * this.motionZ > 2.500000277905201E-7D && this.rand.nextInt(5) == 0)
        {
            int i = MathHelper.floor(this.posX);
            // Samples the block just under the feet, 0.2 below the position.
            int j = MathHelper.floor(this.posY - 0.20000000298023224D);
            int k = MathHelper.floor(this.posZ);
            BlockState iblockstate = this.world.getBlockState(new BlockPos(i, j, k));

            if (iblockstate.getMaterialInfo() != BlockProperties.AIR)
            {
                this.world.spawnParticle(EnumParticleTypes.BLOCK_CRACK, this.posX + ((double)this.rand.nextFloat() - 0.5D) * (double)this.width, this.getEyePos().yCoord + 0.1D, this.posZ + ((double)this.rand.nextFloat() - 0.5D) * (double)this.width, 4.0D * ((double)this.rand.nextFloat() - 0.5D), 0.5D, ((double)this.rand.nextFloat() - 0.5D) * 4.0D, Block.getStateId(iblockstate));
            }
        }
    }

    @Override
    public boolean canAttackClass(Class <? extends BaseLivingEntity > cls)
    {
        // A player-created golem refuses player classes, and the Creeper class itself is refused
        // for every golem.
        if (this.isPlayerCreated() && AbstractPlayer.class.isAssignableFrom(cls))
        {
            return false;
        }
        else
        {
            return cls == Creeper.class ? false : super.canAttackClass(cls);
        }
    }

    public static void registerDataFixers(DataFixerChain fixer)
    {
        MobEntity.registerFixes(fixer, IronGolemEntity.class);
    }

    /**
     * Writes this entity's data to NBT.
     */
    @Override
    public void writeEntityToNBT(CompoundTag compound)
    {
        super.writeEntityToNBT(compound);
        compound.putBoolean("PlayerCreated", this.isPlayerCreated());
    }

    /**
     * Reads this entity's data from NBT.
     */
    @Override
    public void readEntityFromNBT(CompoundTag compound)
    {
        super.readEntityFromNBT(compound);
        // Goes through setPlayerCreated so that only bit 0 of the synced byte changes.
        this.setPlayerCreated(compound.getBoolean("PlayerCreated"));
    }

    @Override
    public boolean attackEntityAsMob(Entity entityIn)
    {
        this.attackTicks = 10;
        // State 4 tells clients to start the same 10-tick swing that handleStatusUpdate sets
        // there.
        this.world.setEntityState(this, (byte)4);
        // Damage is 7 plus 0 to 14, so 7 to 21.
        boolean flag = entityIn.applyDamage2(DamageSource.causeMobDamage(this), (float)(7 + this.rand.nextInt(15)));

        if (flag)
        {
            // The upward push and enchantment effects only apply when the damage landed; the sound
            // plays either way.
            entityIn.motionY += 0.4000000059604645D;
            this.applyEnchantments(this, entityIn);
        }

        this.playSound(SoundEvents.attackSound, 1.0F, 1.0F);
        return flag;
    }

    @Override
    public void handleStatusUpdate(byte id)
    {
        if (id == 4)
        {
            this.attackTicks = 10;
            this.playSound(SoundEvents.attackSound, 1.0F, 1.0F);
        }
        else if (id == 11)
        {
            // Mirrors setHoldingRose on the client: id 11 starts a 400-tick rose hold and id 34
            // clears it.
            this.roseTicks = 400;
        }
        else if (id == 34)
        {
            this.roseTicks = 0;
        }
        else
        {
            super.handleStatusUpdate(id);
        }
    }

    /**
     * Null when the last search found no village.
     */
    public Village getVillage()
    {
        return this.village;
    }

    public int getAttackTicks()
    {
        return this.attackTicks;
    }

    public void setHoldingRose(boolean holdingRose)
    {
        if (holdingRose)
        {
            this.roseTicks = 400;
            this.world.setEntityState(this, (byte)11);
        }
        else
        {
            this.roseTicks = 0;
            this.world.setEntityState(this, (byte)34);
        }
    }

    public int getRoseTicks()
    {
        return this.roseTicks;
    }

    public boolean isPlayerCreated()
    {
        return (this.dataWatcher.get(PLAYER_CREATED).byteValue() & 1) != 0;
    }

    public void setPlayerCreated(boolean playerCreated)
    {
        byte b0 = this.dataWatcher.get(PLAYER_CREATED).byteValue();

        if (playerCreated)
        {
            this.dataWatcher.set(PLAYER_CREATED, Byte.valueOf((byte)(b0 | 1)));
        }
        else
        {
            // AND with -2 clears only bit 0; for example, 3 becomes 2 and 1 becomes 0.
            this.dataWatcher.set(PLAYER_CREATED, Byte.valueOf((byte)(b0 & -2)));
        }
    }

    @Override
    public void onLivingDeath(DamageSource cause)
    {
        // Only a golem that was not player-created, with a known village and a recent player
        // attacker, lowers that player's reputation there by 5.
        if (!this.isPlayerCreated() && this.recentPlayerAttacker != null && this.village != null)
        {
            this.village.modifyReputation(this.recentPlayerAttacker.getName(), -5);
        }

        super.onLivingDeath(cause);
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSourceIn)
    {
        return SoundEvents.hurtSound;
    }

    @Override
    protected SoundEvent getDeathSound()
    {
        return SoundEvents.deathSound;
    }

    @Override
    protected void playStepSound(BlockPos pos, Block blockIn)
    {
        this.playSound(SoundEvents.stepSound, 1.0F, 1.0F);
    }

    @Override
    @Nullable
    protected ResourceLocation getDefaultLootTable()
    {
        return LootTables.defaultLootTable;
    }
}
