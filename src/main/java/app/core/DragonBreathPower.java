/*
 * A dragon phase that steers the dragon toward the top block above
 * SphereFeatureGenerator.SPAWN_CENTER and sprays breath particles from its head on each update.
 * start clears the cached target. reset computes the target on its first call after start, and
 * once the dragon is within one block of it, resets the sittingFlaming phase and switches to
 * sittingScanning. getTarget therefore returns null between start and the next reset.
 */
package app.core;

import javax.annotation.Nullable;

public class DragonBreathPower extends AbstractEffect
{
    private Vec3 cachedBox;

    public DragonBreathPower(EntityLiving dragonIn)
    {
        super(dragonIn);
    }

    @Override
    public void update()
    {
        Vec3 vec3 = this.owner.getLookVector(1.0F).normalize();
        vec3.rotateYaw(-((float)Math.PI / 4F));
        double headX = this.owner.head.posX;
        // The particles start from the vertical middle of the head part.
        double headY = this.owner.head.posY + (double)(this.owner.head.height / 2.0F);
        double headZ = this.owner.head.posZ;

        for (int i = 0; i < 8; ++i)
        {
            // Gaussian jitter with a standard deviation of 0.5 blocks on each axis around the head
            // centre.
            double particleX = headX + this.owner.getRandom().nextGaussian() / 2.0D;
            double particleY = headY + this.owner.getRandom().nextGaussian() / 2.0D;
            double particleZ = headZ + this.owner.getRandom().nextGaussian() / 2.0D;

            // The velocity points against the look vector, scaled by 0.08 horizontally and 0.3
            // vertically, and the dragon's own motion is added so the particles keep pace with it.
            this.owner.world.spawnParticle(EnumParticleTypes.DRAGON_BREATH, particleX, particleY, particleZ, -vec3.xCoord * (double)0.08F + this.owner.motionX, -vec3.yCoord * (double)0.3F + this.owner.motionY, -vec3.zCoord * (double)0.08F + this.owner.motionZ);

            vec3.rotateYaw(0.19634955F);
        }
    }

    @Override
    public void reset()
    {
        if (this.cachedBox == null)
        {
            // The target is computed once and cached until start clears it.
            this.cachedBox = new Vec3(this.owner.world.getTopBlock(SphereFeatureGenerator.SPAWN_CENTER));
        }

        // A squared distance below 1.0 means the dragon is within one block of the target.
        if (this.cachedBox.squareDistanceTo(this.owner.posX, this.owner.posY, this.owner.posZ) < 1.0D)
        {
            this.owner.getPhaseManager().getOrCreatePhase(PhaseType.sittingFlaming).resetState();
            this.owner.getPhaseManager().setPhase(PhaseType.sittingScanning);
        }
    }

    @Override
    public float getSpeed()
    {
        return 1.5F;
    }

    @Override
    public float getSpeedFactor()
    {
        // The +1 keeps the divisor at 1 or more, so the division below never divides by zero.
        float speed = MathHelper.sqrt(this.owner.motionX * this.owner.motionX + this.owner.motionZ * this.owner.motionZ) + 1.0F;
        float cappedSpeed = Math.min(speed, 40.0F);
        // The factor stays at 1.0 up to a horizontal speed of 39. Above that it scales the speed
        // down: at 79, speed is 80 and the factor is 40/80 = 0.5.
        return cappedSpeed / speed;
    }

    @Override
    public void start()
    {
        this.cachedBox = null;
    }

    @Override
    @Nullable
    public Vec3 getTarget()
    {
        return this.cachedBox;
    }

    /**
     * Returns the phase type this phase belongs to.
     */
    @Override
    public PhaseType<DragonBreathPower> getFactory()
    {
        return PhaseType.landing;
    }
}
