/*
 * Drip-style particle that falls with gravity 0.04 and advances its texture column once when
 * created.
 */
package app.core;

import net.minecraft.world.World;

public class GravityParticle2 extends DripParticle2 {

    protected GravityParticle2(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn);
        this.particleGravity = 0.04F;
        this.nextTextureIndexX();

        // The given speed is used only when the vertical speed is zero and some horizontal speed
        // is set; motionY then becomes 0.1.
        if (ySpeedIn == 0.0D && (xSpeedIn != 0.0D || zSpeedIn != 0.0D))
        {
            this.motionX = xSpeedIn;
            this.motionY = ySpeedIn + 0.1D;
            this.motionZ = zSpeedIn;
        }
    }
}
