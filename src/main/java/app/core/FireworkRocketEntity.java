package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FireworkRocketEntity extends Entity
{
    /**
     * Both values live in xAc entries registered in wSe. A boosted-entity id of 0 means no
     * boosting, see isBoosting.
     */
    private static final TypeHolder<ItemStack> FIREWORK_ITEM = EntityDataStore.<ItemStack>defineId(FireworkRocketEntity.class, DataSerializers.itemStackSerializer);
    private static final TypeHolder<Integer> BOOSTED_ENTITY_ID = EntityDataStore.<Integer>defineId(FireworkRocketEntity.class, DataSerializers.intSerializer);
    private int life;
    private int lifeTime;
    private BaseLivingEntity boostedEntity;

    public FireworkRocketEntity(World worldIn)
    {
        super(worldIn);
        this.vTe(0.25F, 0.25F);
    }

    @Override
    protected void wSe()
    {
        this.xAc.register(FIREWORK_ITEM, ItemStack.EMPTY);
        this.xAc.register(BOOSTED_ENTITY_ID, Integer.valueOf(0));
    }

    @Override
    public boolean roe(double distance)
    {
        // Never true while boosting, whatever the distance.
        return distance < 4096.0D && !this.isBoosting();
    }

    @Override
    public boolean XBe(double x, double y, double z)
    {
        return super.XBe(x, y, z) && !this.isBoosting();
    }

    /**
     * lifeTime = 10 * i + 0..5 + 0..6, where i = 1 + Flight. E.g. Flight 2 gives i = 3 and
     * lifeTime 30..41.
     */
    public FireworkRocketEntity(World worldIn, double x, double y, double z, ItemStack givenItem)
    {
        super(worldIn);
        this.life = 0;
        this.vTe(0.25F, 0.25F);
        this.kDn(x, y, z);
        int i = 1;

        // Only a non-empty item with a tag is stored, as a copy. Otherwise FIREWORK_ITEM stays
        // EMPTY and explode deals no damage.
        if (!givenItem.isEmpty() && givenItem.hasTag())
        {
            this.xAc.set(FIREWORK_ITEM, givenItem.copy());
            CompoundTag nbttagcompound = givenItem.getTag();
            CompoundTag nbttagcompound1 = nbttagcompound.getCompound("Fireworks");
            i += nbttagcompound1.getByte("Flight");
        }

        this.ODi = this.Xec.nextGaussian() * 0.001D;
        this.AEm = this.Xec.nextGaussian() * 0.001D;
        this.Oha = 0.05D;
        this.lifeTime = 10 * i + this.Xec.nextInt(6) + this.Xec.nextInt(7);
    }

    /**
     * Starts at the thrower's tki, Ndr, lDr and stores its id; any positive id makes isBoosting
     * true.
     */
    public FireworkRocketEntity(World worldIn, ItemStack givenItem, BaseLivingEntity thrower)
    {
        this(worldIn, thrower.tki, thrower.Ndr, thrower.lDr, givenItem);
        this.xAc.set(BOOSTED_ENTITY_ID, Integer.valueOf(thrower.getEntityId()));
        this.boostedEntity = thrower;
    }

    /**
     * Sets the velocity to the args. Args: x, y, z
     */
    @Override
    public void DTn(double x, double y, double z)
    {
        this.ODi = x;
        this.Oha = y;
        this.AEm = z;

        // Angles are derived and copied to yxc and Rai only while both are still 0. Later calls
        // leave the smoothed angles alone.
        if (this.Rai == 0.0F && this.yxc == 0.0F)
        {
            float f = MathHelper.Qpt(x * x + z * z);
            this.Opa = (float)(MathHelper.mDe(x, z) * (180D / Math.PI));
            this.Nxm = (float)(MathHelper.mDe(y, (double)f) * (180D / Math.PI));
            this.yxc = this.Opa;
            this.Rai = this.Nxm;
        }
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void Jpn()
    {
        // Must run before super.Jpn(), so Qbi, Mym and JKr keep the values from before this tick.
        this.Qbi = this.tki;
        this.Mym = this.Ndr;
        this.JKr = this.lDr;
        super.Jpn();

        if (this.isBoosting())
        {
            // The entity is looked up by stored id only when the field is null, e.g. after the
            // World-only constructor.
            if (this.boostedEntity == null)
            {
                Entity entity = this.XVi.cRe(this.xAc.<Integer>get(BOOSTED_ENTITY_ID).intValue());

                if (entity instanceof BaseLivingEntity)
                {
                    this.boostedEntity = (BaseLivingEntity)entity;
                }
            }

            if (this.boostedEntity != null)
            {
                // Each component moves halfway to 1.5 times the look vector, plus 0.1 times it.
                // E.g. look x 1 and ODi 0 give 0.1 + 0.75 = 0.85.
                if (this.boostedEntity.isFallFlying())
                {
                    Vec3 vec3d = this.boostedEntity.getLookVec();
                    double d0 = 1.5D;
                    double d1 = 0.1D;
                    BaseLivingEntity entitylivingbase = this.boostedEntity;
                    entitylivingbase.ODi += vec3d.xCoord * 0.1D + (vec3d.xCoord * 1.5D - entitylivingbase.ODi) * 0.5D;
                    entitylivingbase = this.boostedEntity;
                    entitylivingbase.Oha += vec3d.yCoord * 0.1D + (vec3d.yCoord * 1.5D - entitylivingbase.Oha) * 0.5D;
                    entitylivingbase = this.boostedEntity;
                    entitylivingbase.AEm += vec3d.zCoord * 0.1D + (vec3d.zCoord * 1.5D - entitylivingbase.AEm) * 0.5D;
                }

                // The rocket takes the entity's position and components every tick, flying or not.
                this.kDn(this.boostedEntity.tki, this.boostedEntity.Ndr, this.boostedEntity.lDr);
                this.ODi = this.boostedEntity.ODi;
                this.Oha = this.boostedEntity.Oha;
                this.AEm = this.boostedEntity.AEm;
            }
        }
        else
        {
            // Unboosted, ODi and AEm grow 15% per tick and Oha gains 0.04, e.g. 0.05, then 0.09,
            // then 0.13.
            this.ODi *= 1.15D;
            this.AEm *= 1.15D;
            this.Oha += 0.04D;
            this.Tit(TargetKind.SELF, this.ODi, this.Oha, this.AEm);
        }

        float f1 = MathHelper.Qpt(this.ODi * this.ODi + this.AEm * this.AEm);
        this.Opa = (float)(MathHelper.mDe(this.ODi, this.AEm) * (180D / Math.PI));
        this.Nxm = (float)(MathHelper.mDe(this.Oha, (double)f1) * (180D / Math.PI));

        // These loops shift Rai and yxc by whole turns so the gap to the new angle lies in [-180,
        // 180). The final lines move 20% of the way. E.g. Rai 170 and Nxm -170: Rai becomes -190,
        // the gap is 20, and Nxm is -186.
        while (this.Nxm - this.Rai < -180.0F)
        {
            this.Rai -= 360.0F;
        }

        while (this.Nxm - this.Rai >= 180.0F)
        {
            this.Rai += 360.0F;
        }

        while (this.Opa - this.yxc < -180.0F)
        {
            this.yxc -= 360.0F;
        }

        while (this.Opa - this.yxc >= 180.0F)
        {
            this.yxc += 360.0F;
        }

        this.Nxm = this.Rai + (this.Nxm - this.Rai) * 0.2F;
        this.Opa = this.yxc + (this.Opa - this.yxc) * 0.2F;

        // The launch sound plays only on the first tick and only when vE() is false.
        if (this.life == 0 && !this.vE())
        {
            this.XVi.zpe((AbstractPlayer)null, this.tki, this.Ndr, this.lDr, SoundEvents.FIREWORK_LAUNCH, SoundCategory.AMBIENT, 3.0F, 1.0F);
        }

        ++this.life;

        if (this.XVi.vbi && this.life % 2 < 2)
        {
            this.XVi.yE(EnumParticleTypes.FIREWORKS_SPARK, this.tki, this.Ndr - 0.3D, this.lDr, this.Xec.nextGaussian() * 0.05D, -this.Oha * 0.5D, this.Xec.nextGaussian() * 0.05D);
        }

        // Byte 17 is the id il reacts to when XVi.vbi is true; explode runs before stn().
        if (!this.XVi.vbi && this.life > this.lifeTime)
        {
            this.XVi.CTn(this, (byte)17);
            this.explode();
            this.stn();
        }
    }

    /**
     * Damage f = 5 + 2 per explosion, e.g. 3 explosions give 11. With no item, no Fireworks tag or
     * an empty list, f stays 0 and nobody is hurt. The boosted entity takes the full amount.
     */
    private void explode()
    {
        float f = 0.0F;
        ItemStack itemstack = this.xAc.<ItemStack>get(FIREWORK_ITEM);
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
                this.boostedEntity.attackEntityFrom(DamageSource.FIREWORKS, (float)(5 + nbttaglist.size() * 2));
            }

            double d0 = 5.0D;
            Vec3 vec3d = new Vec3(this.tki, this.Ndr, this.lDr);

            // Other living entities in the box grown by 5 are hit only if Aie is at most 25. The
            // ray trace to their base or half height must also return null or MISS.
            for (BaseLivingEntity entitylivingbase : this.XVi.bL(BaseLivingEntity.class, this.onn().inflate(5.0D)))
            {
                if (entitylivingbase != this.boostedEntity && this.Aie(entitylivingbase) <= 25.0D)
                {
                    boolean flag = false;

                    for (int i = 0; i < 2; ++i)
                    {
                        RayTraceResult raytraceresult = this.XVi.Jgt(vec3d, new Vec3(entitylivingbase.tki, entitylivingbase.Ndr + (double)entitylivingbase.height * 0.5D * (double)i, entitylivingbase.lDr), false, true, false);

                        if (raytraceresult == null || raytraceresult.typeOfHit == HitResultType.MISS)
                        {
                            flag = true;
                            break;
                        }
                    }

                    if (flag)
                    {
                        // Damage scales by sqrt((5 - JB) / 5). E.g. f 11 and JB 1.25 give 11 *
                        // sqrt(0.75), about 9.53.
                        float f1 = f * (float)Math.sqrt((5.0D - (double)this.JB(entitylivingbase)) / 5.0D);
                        entitylivingbase.attackEntityFrom(DamageSource.FIREWORKS, f1);
                    }
                }
            }
        }
    }

    public boolean isBoosting()
    {
        return this.xAc.<Integer>get(BOOSTED_ENTITY_ID).intValue() > 0;
    }

    /**
     * For byte 17 with XVi.vbi true, gde gets the Fireworks tag, which is null for an empty item.
     * Every id still reaches super.il.
     */
    @Override
    public void il(byte id)
    {
        if (id == 17 && this.XVi.vbi)
        {
            ItemStack itemstack = this.xAc.<ItemStack>get(FIREWORK_ITEM);
            CompoundTag nbttagcompound = itemstack.isEmpty() ? null : itemstack.getTagElement("Fireworks");
            this.XVi.gde(this.tki, this.Ndr, this.lDr, this.ODi, this.Oha, this.AEm, nbttagcompound);
        }

        super.il(id);
    }

    public static void registerEntityType(DataFixerChain fixer)
    {
        fixer.registerWalker(DataFixTypes.ENTITY, new NamedFilterChain(FireworkRocketEntity.class, "FireworksItem"));
    }

    /**
     * FireworksItem is written only for a non-empty item; registerEntityType registers the same
     * key with the fixer.
     */
    @Override
    public void Rg(CompoundTag compound)
    {
        compound.putInt("Life", this.life);
        compound.putInt("LifeTime", this.lifeTime);
        ItemStack itemstack = this.xAc.<ItemStack>get(FIREWORK_ITEM);

        if (!itemstack.isEmpty())
        {
            compound.put("FireworksItem", itemstack.save(new CompoundTag()));
        }
    }

    /**
     * An empty stored stack leaves FIREWORK_ITEM unchanged.
     */
    @Override
    public void vPe(CompoundTag compound)
    {
        this.life = compound.getInt("Life");
        this.lifeTime = compound.getInt("LifeTime");
        CompoundTag nbttagcompound = compound.getCompound("FireworksItem");

        if (nbttagcompound != null)
        {
            ItemStack itemstack = new ItemStack(nbttagcompound);

            if (!itemstack.isEmpty())
            {
                this.xAc.set(FIREWORK_ITEM, itemstack);
            }
        }
    }

    @Override
    public boolean JTe()
    {
        return false;
    }
}
