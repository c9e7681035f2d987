/*
 * Defines a mob whose update step, on the server side only, deals it damage in rain and in hot
 * biomes, and lays snow at four points around it when the mobGriefing rule allows. Its pumpkin
 * state is a single bit in a tracked byte: hasPumpkin and setPumpkin read and write it, it is
 * saved to and loaded from a Pumpkin boolean tag, and using shears clears it. onMove throws a
 * snowball aimed at the given target.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class SnowGolem extends AbstractMobEntity implements PlayerMoveListener
{
    private static final DataParameter<Byte> pumpkinFlags = EntityDataStore.defineId(SnowGolem.class, DataSerializers.byteSerializer);

    public SnowGolem(World world)
    {
        super(world);
        this.setSize(0.7F, 1.9F);
    }

    public static void registerFixes(DataFixerChain fixer)
    {
        MobEntity.registerFixes(fixer, SnowGolem.class);
    }

    @Override
    protected void initEntityAI()
    {
        this.goalSelector.addGoal(1, new ArrowAttackGoal(this, 1.25D, 20, 10.0F));
        this.goalSelector.addGoal(2, new WanderPathNavigate(this, 1.0D, 1.0000001E-5F));
        this.goalSelector.addGoal(3, new EntityAIBase(this, AbstractPlayer.class, 6.0F));
        this.goalSelector.addGoal(4, new OrbitParticleGoal(this));
        this.targetSelector.addGoal(1, new NearestTargetGoal3<>(this, MobEntity.class, 10, true, false, EntitySelectors.NOT_SPECTATING));
    }

    @Override
    protected void registerAttributes()
    {
        super.registerAttributes();
        this.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(4.0D);
        // The base speed is the double value of the float 0.2F.
        this.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue(0.20000000298023224D);
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // bit 16 marks the pumpkin as worn
        this.dataWatcher.register(pumpkinFlags, Byte.valueOf((byte)16));
    }

    @Override
    public void writeEntityToNBT(CompoundTag compound)
    {
        super.writeEntityToNBT(compound);
        compound.putBoolean("Pumpkin", this.hasPumpkin());
    }

    @Override
    public void readEntityFromNBT(CompoundTag compound)
    {
        super.readEntityFromNBT(compound);

        // Without a Pumpkin tag, the current flag byte is left unchanged.
        if (compound.contains("Pumpkin"))
        {
            this.setPumpkin(compound.getBoolean("Pumpkin"));
        }
    }

    @Override
    public void updateLivingState()
    {
        super.updateLivingState();

        if (!this.world.isRemote)
        {
            int i = MathHelper.floor(this.posX);
            int j = MathHelper.floor(this.posY);
            int k = MathHelper.floor(this.posZ);

            if (this.isInRain())
            {
                this.hurt(DamageSource.DROWN, 1.0F);
            }

            // A temperature above 1.0 at the golem's block deals 1 point of HOT damage per update,
            // on top of 1 point of DROWN damage while it is in rain.
            if (this.world.getBiome(new BlockPos(i, 0, k)).getTemperature(new BlockPos(i, j, k)) > 1.0F)
            {
                this.hurt(DamageSource.HOT, 1.0F);
            }

            // This check comes after the damage steps, so with mobGriefing off the golem still
            // takes damage but places no snow.
            if (!this.world.getGameRules().getBoolean("mobGriefing"))
            {
                return;
            }

            for (int l = 0; l < 4; ++l)
            {
                // The expression l % 2 * 2 - 1 gives -1, 1, -1, 1 and l / 2 % 2 * 2 - 1 gives -1,
                // -1, 1, 1, so the four passes test points 0.25 blocks away in each diagonal
                // direction.
                i = MathHelper.floor(this.posX + (double)((float)(l % 2 * 2 - 1) * 0.25F));
                j = MathHelper.floor(this.posY);
                k = MathHelper.floor(this.posZ + (double)((float)(l / 2 % 2 * 2 - 1) * 0.25F));
                BlockPos blockpos = new BlockPos(i, j, k);

                // Snow is placed only into air, where the biome temperature is below 0.8 and the
                // snow layer's canPlace check passes.
                if (this.world.getBlockState(blockpos).getMaterialInfo() == Material.AIR && this.world.getBiome(blockpos).getTemperature(blockpos) < 0.8F && Blocks.SNOW_LAYER.canPlace(this.world, blockpos))
                {
                    this.world.setBlockState(blockpos, Blocks.SNOW_LAYER.getDefaultState());
                }
            }
        }
    }

    @Override
    @Nullable
    protected ResourceLocation getDefaultLootTable()
    {
        return LootTables.SNOW_GOLEM;
    }

    @Override
    public void setOnGround(boolean grounded) {}

	@Override
	public void onMove(BaseLivingEntity currentTarget, float dist)
	{
        EntitySnowball snowball = new EntitySnowball(this.world, this);
        double targetPosY = currentTarget.posY + (double)currentTarget.getEyeHeight() - 1.100000023841858D;
        double d0 = currentTarget.posX - this.posX;
        double d1 = targetPosY - snowball.posY;
        double d2 = currentTarget.posZ - this.posZ;
        // Adds 0.2 times the horizontal distance to the vertical aim to arc the throw; a target 10
        // blocks away horizontally raises the aim by 2.0.
        float f = MathHelper.sqrt(d0 * d0 + d2 * d2) * 0.2F;
        snowball.launch(d0, d1 + (double)f, d2, 1.6F, 12.0F);
        // The pitch is 1 divided by a value in [0.8, 1.2), so it falls between about 0.83 and
        // 1.25.
        this.playSound(SoundEvents.SNOWBALL_THROW, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
        this.world.spawnEntity(snowball);		
	}

    @Override
    public float getEyeHeight()
    {
        return 1.7F;
    }

    @Override
	protected boolean interactWithItem(AbstractPlayer player, Hand hand)
	{
    	ItemStack stack = player.getHeldItemFromHand(hand);

        // Shearing works only on the server and only while the pumpkin bit is set, and in every
        // case the call goes on to the parent's interaction.
        if (stack.getItem() == Items.SHEARS && this.hasPumpkin() && !this.world.isRemote)
        {
            this.setPumpkin(false);
            stack.hurtAndBreak(1, player);
        }

		return super.interactWithItem(player, hand);
	}
    
    public boolean hasPumpkin()
    {
        // Tests bit 16 alone and ignores the other bits of the byte.
        return (this.dataWatcher.get(pumpkinFlags).byteValue() & 16) != 0;
    }

    public void setPumpkin(boolean pumpkin)
    {
        byte b0 = ((Byte)this.dataWatcher.get(pumpkinFlags)).byteValue();

        if (pumpkin)
        {
            this.dataWatcher.set(pumpkinFlags, Byte.valueOf((byte)(b0 | 16)));
        }
        else
        {
            // -17 has every bit set except 16, so only the pumpkin bit is cleared; a byte of 19
            // becomes 3.
            this.dataWatcher.set(pumpkinFlags, Byte.valueOf((byte)(b0 & -17)));
        }
    }

    @Override
    @Nullable
    protected SoundEvent getLootTable()
    {
        return SoundEvents.AMBIENT;
    }

    @Override
    @Nullable
    protected SoundEvent getHurtSound(DamageSource damageSourceIn)
    {
        return SoundEvents.HURT;
    }

    @Override
    @Nullable
    protected SoundEvent getDeathSound()
    {
        return SoundEvents.DEATH;
    }
}
