package app.core;

import net.minecraft.world.World;

public class GravityParticle2 extends DripParticle2 {

    protected GravityParticle2(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn);
        this.Ybr = 0.04F;
        this.Oge();

        // Only a purely horizontal speed replaces the velocity, with 0.1 added upward; otherwise
        // the base velocity stays.
        if (ySpeedIn == 0.0D && (xSpeedIn != 0.0D || zSpeedIn != 0.0D))
        {
            this.SVm = xSpeedIn;
            this.$mc = ySpeedIn + 0.1D;
            this.Hga = zSpeedIn;
        }
    }
}
