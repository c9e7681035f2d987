package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class SmokeParticle5 extends Particle {
    protected SmokeParticle5(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn){
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        // Each incoming speed is shifted by a random amount in [-0.05, 0.05).
        this.motionX = xSpeedIn + (Math.random() * 2.0D - 1.0D) * 0.05000000074505806D;
        this.motionY = ySpeedIn + (Math.random() * 2.0D - 1.0D) * 0.05000000074505806D;
        this.motionZ = zSpeedIn + (Math.random() * 2.0D - 1.0D) * 0.05000000074505806D;
        this.particleRed = this.particleGreen = this.particleBlue = Random2.nextFloat() * 0.3F + 0.7F;
        this.particleScale = Random2.nextFloat() * Random2.nextFloat() * 6.0F + 1.0F;
        // A random r in [0,1) gives 16 divided by 0.2 to 1.0, plus 2, so particleMaxAge lands between 18 and
        // 82.
        this.particleMaxAge = (int)(16.0D / ((double)Random2.nextFloat() * 0.8D + 0.2D)) + 2;
    }

    /**
     * Called to update the particle's position/logic.
     */
    @Override
    public void onUpdate(){
        this.prevPosX = this.posX; this.prevPosY = this.posY; this.prevPosZ = this.posZ;

        if(this.particleAge++ >= this.particleMaxAge) this.setExpired();

        // Integer division: with particleMaxAge 20 and particleAge 10 the argument is 7 - 80/20 = 3.
        this.setParticleTextureIndex(7 - this.particleAge * 8 / this.particleMaxAge);
        this.motionY += 0.004D;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.8999999761581421D;
        this.motionY *= 0.8999999761581421D;
        this.motionZ *= 0.8999999761581421D;

        if(this.onGround){
            // With onGround set, these two are scaled by about 0.9 * 0.7 = 0.63 per call in total.
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }
    }
}
