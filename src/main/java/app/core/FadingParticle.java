/*
 * Client particle that starts offset from its spawn point by its speed vector, slides back toward
 * that point over its life while dropping by a growing amount, and brightens as it ages. onUpdate
 * works out the position from the particle's age on every tick, using the start point fixed at
 * construction; it does not add motion step by step.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class FadingParticle extends Particle
{
    private final float initialScale;
    private final double startX;
    private final double startY;
    private final double startZ;

    protected FadingParticle(World worldIn, double posXIn, double posYIn, double posZIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
    {
        super(worldIn, posXIn, posYIn, posZIn, xSpeedIn, ySpeedIn, zSpeedIn);
        this.motionX = xSpeedIn;
        this.motionY = ySpeedIn;
        this.motionZ = zSpeedIn;
        this.startX = posXIn;
        this.startY = posYIn;
        this.startZ = posZIn;
        // The visible start is the spawn point plus speed, which matches what onUpdate computes at
        // age 0.
        this.prevPosX = posXIn + xSpeedIn;
        this.prevPosY = posYIn + ySpeedIn;
        this.prevPosZ = posZIn + zSpeedIn;
        this.posX = this.prevPosX;
        this.posY = this.prevPosY;
        this.posZ = this.prevPosZ;
        float f = rand.nextFloat() * 0.6F + 0.4F;
        this.particleScale = rand.nextFloat() * 0.5F + 0.2F;
        this.initialScale = this.particleScale;
        this.particleRed = 0.9F * f;
        this.particleGreen = 0.9F * f;
        this.particleBlue = f;
        this.particleMaxAge = (int)(Math.random() * 10.0D) + 30;
        this.setParticleTextureIndex((int)(Math.random() * 26.0D + 1.0D + 224.0D));
    }

    @Override
    public void move(double x, double y, double z)
    {
        // Only shifts the bounding box; no collision with blocks is tested.
        this.setBoundingBox(this.getBoundingBox().offset(x, y, z));
        this.resetPositionToBB();
    }

    @Override
    public int getBrightnessForRender(float partialTick)
    {
        int i = super.getBrightnessForRender(partialTick);
        float f = (float)this.particleAge / (float)this.particleMaxAge;
        f = f * f;
        f = f * f;
        int j = i & 255;
        int k = i >> 16 & 255;
        // Adds (age/maxAge)^4 * 240 to the upper light field, capped at 240; at half life this
        // adds 0.0625*240 = 15.
        k = k + (int)(f * 15.0F * 16.0F);

        if (k > 240)
        {
            k = 240;
        }

        return j | k << 16;
    }

    @Override
    public void onUpdate()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        float f = (float)this.particleAge / (float)this.particleMaxAge;
        f = 1.0F - f;
        float f1 = 1.0F - f;
        f1 = f1 * f1;
        f1 = f1 * f1;
        this.posX = this.startX + this.motionX * (double)f;
        // At half life f is 0.5 and the drop is 0.5^4*1.2 = 0.075; at full age the particle sits
        // at the start point, 1.2 lower.
        this.posY = this.startY + this.motionY * (double)f - (double)(f1 * 1.2F);
        this.posZ = this.startZ + this.motionZ * (double)f;

        // Age is compared before it is incremented, so the update that runs with age equal to
        // maxAge still moves the particle and then expires it.
        if (this.particleAge++ >= this.particleMaxAge)
        {
            this.setExpired();
        }
    }
}
