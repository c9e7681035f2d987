/*
 * A rocket entity that rises, counts ticks and, once its tick budget runs out on the server,
 * applies explosion damage and removes itself. The constructors set that budget from the item's
 * Flight byte. onUpdate either speeds the rocket up by itself or, when a boosted entity id is set,
 * pulls that living entity along its look direction and rides with it. The item and the boosted id
 * are kept in the data watcher, so the client can read them. The client builds its visual burst in
 * handleStatusUpdate from status byte 17. boostedEntity is only a cached reference, found again
 * from the id whenever it is null.
 */
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FireworkRocketEntity extends Entity
{
    /**
     * The synced firework stack. An empty stack gives explode no Explosions list, and then explode
     * deals no damage.
     */
    private static final TypeHolder<ItemStack> FIREWORK_ITEM = EntityDataStore.<ItemStack>defineId(FireworkRocketEntity.class, DataSerializers.itemStackSerializer);
    /**
     * The id of the entity being boosted. 0, the registered default, makes isBoosting false,
     * because it tests for a value above 0.
     */
    private static final TypeHolder<Integer> BOOSTED_ENTITY_ID = EntityDataStore.<Integer>defineId(FireworkRocketEntity.class, DataSerializers.intSerializer);
    /**
     * Ticks this rocket has been alive. It is compared against lifeTime and saved as "Life".
     */
    private int life;
    /**
     * The tick count after which the server explodes the rocket.
     */
    private int lifeTime;
    /**
     * Not saved. onUpdate fills it lazily from BOOSTED_ENTITY_ID, which covers the client side and
     * the case where only the id is known.
     */
    private BaseLivingEntity boostedEntity;

    public FireworkRocketEntity(World worldIn)
    {
        super(worldIn);
        this.setSize(0.25F, 0.25F);
    }

    @Override
    protected void entityInit()
    {
        // Registers the defaults, an empty stack and id 0, which mean no explosions and no boost.
        this.dataWatcher.register(FIREWORK_ITEM, ItemStack.EMPTY);
        this.dataWatcher.register(BOOSTED_ENTITY_ID, Integer.valueOf(0));
    }

    @Override
    public boolean isInRangeToRenderDist(double distance)
    {
        // A boosting rocket sits on its entity, so it is never rendered at any distance while
        // boosting.
        return distance < 4096.0D && !this.isBoosting();
    }

    @Override
    public boolean isInRangeToRender3d(double x, double y, double z)
    {
        return super.isInRangeToRender3d(x, y, z) && !this.isBoosting();
    }

    public FireworkRocketEntity(World worldIn, double x, double y, double z, ItemStack givenItem)
    {
        super(worldIn);
        this.life = 0;
        this.setSize(0.25F, 0.25F);
        this.setPosition(x, y, z);
        // i is the flight factor: 1 plus the Flight byte. For example, Flight 2 gives i = 3, so
        // lifeTime = 30 + [0..5] + [0..6], which is 30 to 41 ticks. With no tag it is 10 to 21
        // ticks.
        int i = 1;

        if (!givenItem.isEmpty() && givenItem.hasTag())
        {
            this.dataWatcher.set(FIREWORK_ITEM, givenItem.copy());
            CompoundTag nbttagcompound = givenItem.getTag();
            CompoundTag nbttagcompound1 = nbttagcompound.getCompound("Fireworks");
            i += nbttagcompound1.getByte("Flight");
        }

        // Starts with a tiny random horizontal drift and a small upward speed. onUpdate then
        // amplifies both each tick.
        this.motionX = this.rand.nextGaussian() * 0.001D;
        this.motionZ = this.rand.nextGaussian() * 0.001D;
        this.motionY = 0.05D;
        this.lifeTime = 10 * i + this.rand.nextInt(6) + this.rand.nextInt(7);
    }

    public FireworkRocketEntity(World worldIn, ItemStack givenItem, BaseLivingEntity thrower)
    {
        this(worldIn, thrower.posX, thrower.posY, thrower.posZ, givenItem);
        // A thrower id above 0 turns on the boosting branch in onUpdate.
        this.dataWatcher.set(BOOSTED_ENTITY_ID, Integer.valueOf(thrower.getEntityId()));
        this.boostedEntity = thrower;
    }

    /**
     * Sets the velocity to the args. Args: x, y, z
     */
    @Override
    public void setVelocity(double x, double y, double z)
    {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;

        // Angles are only derived when both previous angles are still 0. Yaw comes from atan2(x,
        // z) and pitch from atan2(y, horizontal speed), both in degrees, and the previous angles
        // are copied so there is no interpolation jump.
        if (this.prevRotationPitch == 0.0F && this.prevRotationYaw == 0.0F)
        {
            float f = MathHelper.sqrt(x * x + z * z);
            this.rotationYaw = (float)(MathHelper.atan2(x, z) * (180D / Math.PI));
            this.rotationPitch = (float)(MathHelper.atan2(y, (double)f) * (180D / Math.PI));
            this.prevRotationYaw = this.rotationYaw;
            this.prevRotationPitch = this.rotationPitch;
        }
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate()
    {
        // The last-tick position is stored before super.onUpdate and before any movement, so
        // interpolation starts from this tick's origin.
        this.lastTickPosX = this.posX;
        this.lastTickPosY = this.posY;
        this.lastTickPosZ = this.posZ;
        super.onUpdate();

        if (this.isBoosting())
        {
            if (this.boostedEntity == null)
            {
                // Looks the entity up by id on every tick until a living entity is found. A
                // non-living or missing entity leaves the rocket without a cached target.
                Entity entity = this.world.getEntityByID(this.dataWatcher.<Integer>get(BOOSTED_ENTITY_ID).intValue());

                if (entity instanceof BaseLivingEntity)
                {
                    this.boostedEntity = (BaseLivingEntity)entity;
                }
            }

            if (this.boostedEntity != null)
            {
                // Only while the entity is gliding. Each axis moves halfway toward 1.5 times the
                // look vector and gets 0.1 times the look vector on top. For example, look x = 1
                // and motionX = 0 gives +0.1 + 0.75 = 0.85.
                if (this.boostedEntity.isFallFlying())
                {
                    Vec3 vec3d = this.boostedEntity.getLookVec();
                    double d0 = 1.5D;
                    double d1 = 0.1D;
                    BaseLivingEntity entitylivingbase = this.boostedEntity;
                    entitylivingbase.motionX += vec3d.xCoord * 0.1D + (vec3d.xCoord * 1.5D - entitylivingbase.motionX) * 0.5D;
                    entitylivingbase = this.boostedEntity;
                    entitylivingbase.motionY += vec3d.yCoord * 0.1D + (vec3d.yCoord * 1.5D - entitylivingbase.motionY) * 0.5D;
                    entitylivingbase = this.boostedEntity;
                    entitylivingbase.motionZ += vec3d.zCoord * 0.1D + (vec3d.zCoord * 1.5D - entitylivingbase.motionZ) * 0.5D;
                }

                // A boosting rocket does not call move. It copies the entity's position and
                // motion, so it travels exactly with the entity.
                this.setPosition(this.boostedEntity.posX, this.boostedEntity.posY, this.boostedEntity.posZ);
                this.motionX = this.boostedEntity.motionX;
                this.motionY = this.boostedEntity.motionY;
                this.motionZ = this.boostedEntity.motionZ;
            }
        }
        else
        {
            // A free rocket gains 15% horizontal speed per tick and 0.04 vertical speed per tick,
            // and only this branch moves it with collision.
            this.motionX *= 1.15D;
            this.motionZ *= 1.15D;
            this.motionY += 0.04D;
            this.move(TargetKind.SELF, this.motionX, this.motionY, this.motionZ);
        }

        float f1 = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.rotationYaw = (float)(MathHelper.atan2(this.motionX, this.motionZ) * (180D / Math.PI));
        this.rotationPitch = (float)(MathHelper.atan2(this.motionY, (double)f1) * (180D / Math.PI));

        // These loops shift the previous angles by 360 until the difference lies in [-180, 180),
        // so easing takes the short way round. For example, prev yaw 170 and new yaw -170 give a
        // difference of -340, so prev becomes -190 and the difference becomes 20.
        while (this.rotationPitch - this.prevRotationPitch < -180.0F)
        {
            this.prevRotationPitch -= 360.0F;
        }

        while (this.rotationPitch - this.prevRotationPitch >= 180.0F)
        {
            this.prevRotationPitch += 360.0F;
        }

        while (this.rotationYaw - this.prevRotationYaw < -180.0F)
        {
            this.prevRotationYaw -= 360.0F;
        }

        while (this.rotationYaw - this.prevRotationYaw >= 180.0F)
        {
            this.prevRotationYaw += 360.0F;
        }

        // Each tick the angle moves only 20% of the way toward the angle of travel, which smooths
        // the turns.
        this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
        this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;

        if (this.life == 0 && !this.isSilent())
        {
            // The launch sound plays only on the first tick, before life is incremented.
            this.world.playSound((AbstractPlayer)null, this.posX, this.posY, this.posZ, SoundEvents.FIREWORK_LAUNCH, SoundCategory.AMBIENT, 3.0F, 1.0F);
        }

        ++this.life;

        if (this.world.isRemote && this.life % 2 < 2)
        {
            // The client spawns a spark just below the rocket, with a vertical speed opposite to
            // half the rocket's own.
            this.world.spawnParticle(EnumParticleTypes.FIREWORKS_SPARK, this.posX, this.posY - 0.3D, this.posZ, this.rand.nextGaussian() * 0.05D, -this.motionY * 0.5D, this.rand.nextGaussian() * 0.05D);
        }

        // Byte 17 is the id il reacts to when world.isRemote is true; explode runs before stn().
        if (!this.world.isRemote && this.life > this.lifeTime)
        {
            this.world.setEntityState(this, (byte)17);
            this.explode();
            this.setDead();
        }
    }

    private void explode()
    {
        // f is the base damage, 5 + 2 per explosion entry. For example, 3 entries give 11. With no
        // entries f stays 0 and nothing is damaged.
        float f = 0.0F;
        ItemStack itemstack = this.dataWatcher.<ItemStack>get(FIREWORK_ITEM);
        CompoundTag nbttagcompound = itemstack.isEmpty() ? null : itemstack.getTagElement("Fireworks");
        NbtList nbttaglist = nbttagcompound != null ? nbttagcompound.getList("Explosions", 10) : null;

        if (nbttaglist != null && !nbttaglist.isEmpty())
        {
            f = (float)(5 + nbttaglist.size() * 2);
        }

        if (f > 0.0F)
        {
            if (this.boostedEntity != null)
            {
                // The boosted entity takes the full base damage at any distance and is skipped in
                // the loop below.
                this.boostedEntity.attackEntityFrom(DamageSource.FIREWORKS, (float)(5 + nbttaglist.size() * 2));
            }

            double d0 = 5.0D;
            Vec3 vec3d = new Vec3(this.posX, this.posY, this.posZ);

            // The box is inflated by 5, and the squared-distance test against 25 narrows it to a
            // sphere of radius 5.
            for (BaseLivingEntity entitylivingbase : this.world.getEntitiesWithinAABB(BaseLivingEntity.class, this.getEntityBoundingBox().inflate(5.0D)))
            {
                if (entitylivingbase != this.boostedEntity && this.getDistanceSqToEntity(entitylivingbase) <= 25.0D)
                {
                    boolean flag = false;

                    // Two rays run from the rocket, one to the entity's feet (i = 0) and one to
                    // its mid-height (i = 1). Either ray reaching the entity without a block hit
                    // lets the damage through.
                    for (int i = 0; i < 2; ++i)
                    {
                        RayTraceResult raytraceresult = this.world.rayTraceBlocks(vec3d, new Vec3(entitylivingbase.posX, entitylivingbase.posY + (double)entitylivingbase.height * 0.5D * (double)i, entitylivingbase.posZ), false, true, false);

                        if (raytraceresult == null || raytraceresult.typeOfHit == HitResultType.MISS)
                        {
                            flag = true;
                            break;
                        }
                    }

                    if (flag)
                    {
                        // Damage falls off with the square root of the remaining distance
                        // fraction. For example, f = 11 at distance 1 gives 11 × sqrt(0.8) ≈ 9.84.
                        // At distance 5 it gives 0.
                        float f1 = f * (float)Math.sqrt((5.0D - (double)this.getDistanceToEntity(entitylivingbase)) / 5.0D);
                        entitylivingbase.attackEntityFrom(DamageSource.FIREWORKS, f1);
                    }
                }
            }
        }
    }

    public boolean isBoosting()
    {
        return this.dataWatcher.<Integer>get(BOOSTED_ENTITY_ID).intValue() > 0;
    }

    /**
     * For byte 17 with world.isRemote true, gde gets the Fireworks tag, which is null for an empty
     * item. Every id still reaches super.il.
     */
    @Override
    public void handleStatusUpdate(byte id)
    {
        if (id == 17 && this.world.isRemote)
        {
            ItemStack itemstack = this.dataWatcher.<ItemStack>get(FIREWORK_ITEM);
            CompoundTag nbttagcompound = itemstack.isEmpty() ? null : itemstack.getTagElement("Fireworks");
            this.world.makeFireworks(this.posX, this.posY, this.posZ, this.motionX, this.motionY, this.motionZ, nbttagcompound);
        }

        super.handleStatusUpdate(id);
    }

    public static void registerEntityType(DataFixerChain fixer)
    {
        // Registers a walker so the item data nested under "FireworksItem" goes through the entity
        // data fixer.
        fixer.registerWalker(DataFixTypes.ENTITY, new NamedFilterChain(FireworkRocketEntity.class, "FireworksItem"));
    }

    @Override
    public void writeEntityToNBT(CompoundTag compound)
    {
        // Only life, lifeTime and the item are written. The boost id is not written, so a loaded
        // rocket keeps the default of 0.
        compound.putInt("Life", this.life);
        compound.putInt("LifeTime", this.lifeTime);
        ItemStack itemstack = this.dataWatcher.<ItemStack>get(FIREWORK_ITEM);

        if (!itemstack.isEmpty())
        {
            compound.put("FireworksItem", itemstack.save(new CompoundTag()));
        }
    }

    @Override
    public void readEntityFromNBT(CompoundTag compound)
    {
        this.life = compound.getInt("Life");
        this.lifeTime = compound.getInt("LifeTime");
        CompoundTag nbttagcompound = compound.getCompound("FireworksItem");

        if (nbttagcompound != null)
        {
            ItemStack itemstack = new ItemStack(nbttagcompound);

            // An empty loaded stack leaves the registered empty default in place.
            if (!itemstack.isEmpty())
            {
                this.dataWatcher.set(FIREWORK_ITEM, itemstack);
            }
        }
    }

    @Override
    public boolean canBeAttackedWithItem()
    {
        return false;
    }
}
