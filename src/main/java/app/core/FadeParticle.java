/*
 * A particle that starts at its spawn point plus its motion vector and is pulled back to that
 * point over its life, while its drawn size and sky light grow. The constructor records the spawn
 * position and base scale. onUpdate recomputes the position each tick from age alone, and
 * renderParticle and getBrightnessForRender derive size and light from the same ratio of age to
 * max age.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FadeParticle extends Particle
{
    /**
     * Base scale kept apart from particleScale, because renderParticle overwrites particleScale on
     * every frame.
     */
    private final float initialScale;
    /**
     * Anchor for onUpdate, which sets the position absolutely from this point rather than adding
     * motion step by step.
     */
    private final double initialX;
    private final double initialY;
    private final double initialZ;

    protected FadeParticle(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        this.motionX = xSpeedIn;
        this.motionY = ySpeedIn;
        this.motionZ = zSpeedIn;
        this.posX = xCoordIn;
        this.posY = yCoordIn;
        this.posZ = zCoordIn;
        this.initialX = this.posX;
        this.initialY = this.posY;
        this.initialZ = this.posZ;
        // Tint factor in [0.4, 1.0): blue gets the full factor, red 90% and green 30%.
        float f = this.rand.nextFloat() * 0.6F + 0.4F;
        this.particleScale = this.rand.nextFloat() * 0.2F + 0.5F;
        this.initialScale = this.particleScale;
        this.particleRed = f * 0.9F;
        this.particleGreen = f * 0.3F;
        this.particleBlue = f;
        // Lifetime is 40 to 49 ticks.
        this.particleMaxAge = (int)(Math.random() * 10.0D) + 40;
        this.setParticleTextureIndex((int)(Math.random() * 8.0D));
    }

    @Override
    public void move(double x, double y, double z)
    {
        // Moves the box by the full offset and then syncs the position from it; no collision check
        // is made here.
        this.setBoundingBox(this.getBoundingBox().offset(x, y, z));
        this.resetPositionToBB();
    }

    /**
     * Renders the particle
     */
    @Override
    public void renderParticle(BufferBuilder worldRendererIn, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
        // Ease-out growth from zero size: at age 20 of 40 the fade is 0.5, then 0.5, then 0.25,
        // then 0.75, so the particle draws at 75% of its base scale.
        float fade = ((float)this.particleAge + partialTicks) / (float)this.particleMaxAge;
        fade = 1.0F - fade;
        fade = fade * fade;
        fade = 1.0F - fade;
        this.particleScale = this.initialScale * fade;
        super.renderParticle(worldRendererIn, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    /**
     * Gets how bright this entity is.
     */
    @Override
    public int getBrightnessForRender(float partialTick)
    {
        int brightness = super.getBrightnessForRender(partialTick);
        // Progress to the fourth power, so brightening comes late. At half life it adds 0.0625 ×
        // 240 = 15 to sky light, and near the end it reaches the cap of 240.
        float progress = (float)this.particleAge / (float)this.particleMaxAge;
        progress = progress * progress;
        progress = progress * progress;
        // Packed light keeps block light in the low bits and sky light from bit 16. Only the low 8
        // bits of each are kept.
        int blockLight = brightness & 255;
        int skyLight = brightness >> 16 & 255;
        skyLight = skyLight + (int)(progress * 15.0F * 16.0F);

        if (skyLight > 240)
        {
            skyLight = 240;
        }

        return blockLight | skyLight << 16;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        float progress = (float)this.particleAge / (float)this.particleMaxAge;
        // The offset multiplier first overshoots and then collapses. At progress 0.25 the curve is
        // -0.125, so remaining is 1.125. At progress 1 remaining is 0, and the particle sits on
        // its spawn point.
        float curve = -progress + progress * progress * 2.0F;
        float remaining = 1.0F - curve;
        this.posX = this.initialX + this.motionX * (double)remaining;
        // Y also gets an extra lift of up to one block that shrinks linearly to zero.
        this.posY = this.initialY + this.motionY * (double)remaining + (1.0F - progress);
        this.posZ = this.initialZ + this.motionZ * (double)remaining;

        // The post-increment compares the old age, so expiry happens on the tick when age equals
        // the max.
        if (this.particleAge++ >= this.particleMaxAge)
        {
            this.setExpired();
        }
    }
}
