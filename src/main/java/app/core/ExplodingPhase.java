package app.core;

import javax.annotation.Nullable;

public class ExplodingPhase extends AbstractEffect
{
    private Vec3 targetPos;
    private int tickCount;

    public ExplodingPhase(EntityLiving entity)
    {
        super(entity);
    }

    /**
     * Spawns a huge explosion particle near the owner every tenth call.
     */
    @Override
    public void update()
    {
        // The post-increment fires on the first call. reset() also advances tickCount, which
        // shifts this cadence.
        if (this.tickCount++ % 10 == 0)
        {
            // Offsets fall within ±4 horizontally and ±2 vertically, around a point two blocks
            // above the owner.
            float f = (this.owner.getRandom().nextFloat() - 0.5F) * 8.0F;
            float f1 = (this.owner.getRandom().nextFloat() - 0.5F) * 4.0F;
            float f2 = (this.owner.getRandom().nextFloat() - 0.5F) * 8.0F;
            this.owner.world.spawnParticle(EnumParticleTypes.EXPLOSION_HUGE, this.owner.posX + (double)f, this.owner.posY + 2.0D + (double)f1, this.owner.posZ + (double)f2, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Counts a tick and sets the owner's health depending on its distance to the target.
     */
    @Override
    public void reset()
    {
        ++this.tickCount;

        // The target is looked up once per start(), because start() clears it.
        if (this.targetPos == null)
        {
            BlockPos blockpos = this.owner.world.getTopSolidOrLiquidBlock(SphereFeatureGenerator.SPAWN_CENTER);
            this.targetPos = new Vec3(blockpos.getX(), blockpos.getY(), blockpos.getZ());
        }

        double d0 = this.targetPos.squareDistanceTo(this.owner.posX, this.owner.posY, this.owner.posZ);

        // Squared bounds, meaning 10 to 150 blocks from the target. Any collision also sets health
        // to 0.
        if (d0 >= 100.0D && d0 <= 22500.0D && !this.owner.collidedHorizontally && !this.owner.collidedVertically)
        {
            this.owner.setHealth(1.0F);
        }
        else
        {
            this.owner.setHealth(0.0F);
        }
    }

    /**
     * Clears the target and the tick counter.
     */
    @Override
    public void start()
    {
        // Forces the next reset() to look up the target again.
        this.targetPos = null;
        this.tickCount = 0;
    }

    @Override
    public float getSpeed()
    {
        return 3.0F;
    }

    /**
     * Returns the target position, or null if none is set yet.
     */
    @Override
    @Nullable
    public Vec3 getTarget()
    {
        return this.targetPos;
    }

    @Override
    public PhaseType<ExplodingPhase> getFactory()
    {
        return PhaseType.dying;
    }
}
