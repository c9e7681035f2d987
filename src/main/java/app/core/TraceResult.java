package app.core;

import javax.annotation.Nullable;

public class TraceResult
{
    private final DamageSource target;
    private final int type;
    private final float distance;
    private final float yaw;
    private final String label;
    private final float reach;

    public TraceResult(DamageSource target, int type, float yaw, float distance, String label, float reach)
    {
        this.target = target;
        this.type = type;
        this.distance = distance;
        this.yaw = yaw;
        this.label = label;
        this.reach = reach;
    }

    public DamageSource getTarget()
    {
        return this.target;
    }

    public float getDistance()
    {
        return this.distance;
    }

    public boolean isEntityHit()
    {
        return this.target.getTrueSource() instanceof LivingEntity;
    }

    @Nullable
    public String getLabel()
    {
        return this.label;
    }

    @Nullable
    public ConfigNode getHitVec()
    {
        return this.getTarget().getTrueSource() == null ? null : this.getTarget().getTrueSource().getSpecialUpdatePacket();
    }

    public float getMaxReach()
    {
        return this.target == DamageSource.OUT_OF_WORLD ? Float.MAX_VALUE : this.reach;
    }
}
