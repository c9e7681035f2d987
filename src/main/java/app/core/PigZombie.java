/*
 * A zombie variant that stays calm until a player hurts it, then holds anger for a random
 * countdown in angerTime and remembers the attacker's UUID. onAITick drives this state: it adds or
 * removes a speed modifier, counts anger down, plays a delayed angry sound, and looks the attacker
 * up again by UUID when the revenge target is gone. Anger time and target UUID are written to and
 * read from NBT so the state survives reloading. canAttack reports true only while angry.
 */
package app.core;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PigZombie extends ZombieEntity
{
    /**
     * A fixed UUID, so the containsPlayer and removePlayer checks in onAITick find the same
     * modifier that was added.
     */
    private static final UUID ATTACKING_UUID = UUID.fromString("49455A49-7EC5-45BA-B886-3B90B23A1718");
    private static final AttributeModifier ATTACKING_SPEED_BOOST = (new AttributeModifier(ATTACKING_UUID, "Attacking speed boost", 0.05D, 0)).setSerialize(false);
    /**
     * Positive while angry; becomeAngryAt sets it to 400 to 799 and each onAITick call while angry
     * lowers it by one.
     */
    private int angerTime;
    private int angerSoundDelay;
    /**
     * Held as a UUID rather than an entity, so it can be saved and the player looked up again
     * later.
     */
    private UUID angerTarget;

    public PigZombie(World worldIn)
    {
        super(worldIn);
        this.immuneToFire = true;
    }

    /**
     * A null target leaves angerTarget unchanged, so the stored UUID outlives a cleared revenge
     * target.
     */
    @Override
    public void setRevengeTarget(@Nullable LivingEntity livingBase)
    {
        super.setRevengeTarget(livingBase);

        if (livingBase != null)
        {
            this.angerTarget = livingBase.getUniqueID();
        }
    }

    @Override
    protected void initTargetGoals()
    {
        // Does not call super, so only these two target goals are added here.
        this.targetSelector.addGoal(1, new PacketRelay(this));
        this.targetSelector.addGoal(2, new EndermanPlayerTargetGoal(this));
    }

    @Override
    protected void registerAttributes()
    {
        super.registerAttributes();
        this.getEntityAttribute(reinforcementChance).setRadius(0.0D);
        this.getEntityAttribute(AttributeSerializer.movementSpeed).setRadius(0.23000000417232513D);
        this.getEntityAttribute(AttributeSerializer.attackDamage).setRadius(5.0D);
    }

    @Override
    protected void onAITick()
    {
        ManagedBossBar iattributeinstance = this.getEntityAttribute(AttributeSerializer.movementSpeed);

        if (this.isAngry())
        {
            // Added once while angry; the containsPlayer check stops it being added again each
            // tick, and isLootDisabled blocks it entirely.
            if (!this.isLootDisabled() && !iattributeinstance.containsPlayer(ATTACKING_SPEED_BOOST))
            {
                iattributeinstance.addPlayer(ATTACKING_SPEED_BOOST);
            }

            --this.angerTime;
        }
        else if (iattributeinstance.containsPlayer(ATTACKING_SPEED_BOOST))
        {
            iattributeinstance.removePlayer(ATTACKING_SPEED_BOOST);
        }

        // Plays only on the call where the delay drops from 1 to 0, so a delay that starts at 0
        // never plays. Pitch is 1.8 times a value between 0.8 and 1.2, about 1.44 to 2.16, at
        // double volume.
        if (this.angerSoundDelay > 0 && --this.angerSoundDelay == 0)
        {
            this.playSound(SoundEvents.PIG_ZOMBIE_ANGRY, this.getSoundVolume() * 2.0F, ((this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F) * 1.8F);
        }

        // Restores the revenge target from the saved UUID while anger lasts, for example when
        // readEntityFromNBT found no matching player.
        if (this.angerTime > 0 && this.angerTarget != null && this.getRevengeTarget() == null)
        {
            AbstractPlayer entityplayer = world.getPlayerByUuid(this.angerTarget);
            this.setRevengeTarget(entityplayer);
            this.recentPlayerAttacker = entityplayer;
            this.recentlyHitTimer = this.getRevengeTimer();
        }

        super.onAITick();
    }

    @Override
    public boolean isInBlock()
    {
        return world.getDifficulty() != Difficulty.PEACEFUL;
    }

    /**
     * Checks if the entity's current position is a valid location to spawn this entity.
     */
    @Override
    public boolean canSpawnHere()
    {
        // Spawning needs no overlapping entity, no colliding blocks and no liquid inside the
        // bounding box.
        return world.checkNoEntityCollision(this.getBoundingBox(), this) && world.getCollisionBoxes(this, this.getBoundingBox()).isEmpty() && !world.containsAnyLiquid(this.getBoundingBox());
    }

    public static void registerFixes2(DataFixerChain fixer)
    {
        MobEntity.registerFixes(fixer, PigZombie.class);
    }

    /**
     * Writes subclass entity data to NBT.
     */
    @Override
    public void writeEntityToNBT(CompoundTag compound)
    {
        super.writeEntityToNBT(compound);
        // Stored as a short; becomeAngryAt never sets more than 799, well inside the short range.
        compound.putShort("Anger", (short)this.angerTime);

        if (this.angerTarget != null)
        {
            compound.putString("HurtBy", this.angerTarget.toString());
        }
        else
        {
            // An empty string marks no target, and readEntityFromNBT skips the UUID parse when it
            // reads one.
            compound.putString("HurtBy", "");
        }
    }

    /**
     * Reads subclass entity data from NBT.
     */
    @Override
    public void readEntityFromNBT(CompoundTag compound)
    {
        super.readEntityFromNBT(compound);
        this.angerTime = compound.getShort("Anger");
        String s = compound.getString("HurtBy");

        if (!s.isEmpty())
        {
            // UUID.fromString throws IllegalArgumentException on a malformed value.
            this.angerTarget = UUID.fromString(s);
            AbstractPlayer entityplayer = world.getPlayerByUuid(this.angerTarget);
            this.setRevengeTarget(entityplayer);

            // recentPlayerAttacker and its timer are set only when the player is found right now.
            if (entityplayer != null)
            {
                this.recentPlayerAttacker = entityplayer;
                this.recentlyHitTimer = this.getRevengeTimer();
            }
        }
    }

    @Override
    public boolean applyDamage2(DamageSource source, float amount)
    {
        if (this.isInvulnerableTo(source))
        {
            return false;
        }
        else
        {
            Entity entity = source.getTrueSource();

            // Only damage whose true source is a player starts anger; invulnerable hits return
            // false before this point and start none.
            if (entity instanceof AbstractPlayer)
            {
                this.becomeAngryAt(entity);
            }

            return super.applyDamage2(source, amount);
        }
    }

    final void becomeAngryAt(Entity target)
    {
        // 400 + nextInt(400) gives angerTime 400 to 799, and the sound delay is 0 to 39.
        this.angerTime = 400 + this.rand.nextInt(400);
        this.angerSoundDelay = this.rand.nextInt(40);

        if (target instanceof LivingEntity)
        {
            this.setRevengeTarget((LivingEntity)target);
        }
    }

    public boolean isAngry()
    {
        return this.angerTime > 0;
    }

    @Override
    protected SoundEvent getLootTable()
    {
        return SoundEvents.PIG_ZOMBIE_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSourceIn)
    {
        return SoundEvents.PIG_ZOMBIE_HURT;
    }

    @Override
    protected SoundEvent getDeathSound()
    {
        return SoundEvents.PIG_ZOMBIE_DEATH;
    }

    /**
     * Returns the default loot table location for this entity.
     */
    @Override
    @Nullable
    protected ResourceLocation getDefaultLootTable()
    {
        return LootTables.PIG_ZOMBIE;
    }

    @Override
    public boolean interactWithItem(AbstractPlayer player, Hand hand)
    {
        return false;
    }

    @Override
    protected void setEquipmentByDifficulty(RegionalDifficulty difficulty)
    {
        // Always a golden sword in the main hand; the difficulty argument is not read.
        this.setItemStackToSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GOLDEN_SWORD));
    }

    @Override
    protected ItemStack getHeldItemDrop()
    {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean canAttack(AbstractPlayer player)
    {
        return this.isAngry();
    }
}
