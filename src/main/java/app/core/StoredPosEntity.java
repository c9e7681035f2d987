/*
 * Pairs a one-time position snapshot with a constant speed of 1 and an always-true liveness.
 */
package app.core;

import javax.annotation.Nullable;

/**
 * Phase that targets the position the owner had when the phase was first updated.
 */
public class StoredPosEntity extends AbstractEffect {
    private Vec3 cachedPos;

    public StoredPosEntity(EntityLiving basePair) {
        super(basePair);
    }

    @Override
    public void reset() {
        // start clears the stored position, so the first reset after it captures the owner's
        // current coordinates and later resets keep them.
        if (this.cachedPos == null) {
            this.cachedPos = new Vec3(owner.posX, owner.posY, owner.posZ);
        }

    }


    @Override
    public boolean isAlive() {
        return true;
    }

    @Override
    public void start() {
        this.cachedPos = null;
    }

    @Override
    public float getSpeed() {
        return 1.0F;
    }

    @Override
    @Nullable
    public Vec3 getTarget() {
        // Null between start and the next reset.
        return this.cachedPos;
    }


    @Override
    public PhaseType<StoredPosEntity> getFactory() {
        return PhaseType.hover;
    }
}
