/*
 * Base Behavior bound to a living owner, where every hook does nothing by default. It reports not
 * alive, has no target, passes damage amounts through unchanged and has a fixed speed of 0.6, so
 * subclasses override only what they need.
 */
package app.core;

import javax.annotation.Nullable;

public abstract class AbstractEffect implements Behavior
{
    protected final EntityLiving owner;

    public AbstractEffect(EntityLiving creatureEntity)
    {
        this.owner = creatureEntity;
    }

    @Override
    public boolean isAlive()
    {
        return false;
    }

    @Override
    public void update()
    {
    }

    @Override
    public void reset()
    {
    }

    @Override
    public void initialize(BeamEntity entity, BlockPos pos, DamageSource source, @Nullable AbstractPlayer player) {}

    @Override
    public void start()
    {
    }

    @Override
    public void stop()
    {
    }

    @Override
    public float getSpeed()
    {
        return 0.6F;
    }

    @Override
    @Nullable
    public Vec3 getTarget()
    {
        return null;
    }

    @Override
    public float getWeight(DragonPart entityType, DamageSource source, float amount)
    {
        return amount;
    }

    @Override
    public float getSpeedFactor()
    {
        // This is horizontal speed plus one, e.g. motion (3, 4) gives 5 + 1 = 6, and 0.7 / 6 / 6 ≈
        // 0.019; the cap of 40 limits only the first divisor.
        float f = MathHelper.sqrt(this.owner.motionX * this.owner.motionX + this.owner.motionZ * this.owner.motionZ) + 1.0F;
        float f1 = Math.min(f, 40.0F);
        return 0.7F / f1 / f;
    }
}
