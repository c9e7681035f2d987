package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class SmokeParticle5 extends Particle {
    protected SmokeParticle5(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn){
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        // Each incoming speed is shifted by a random amount in [-0.05, 0.05).
        this.SVm = xSpeedIn + (Math.random() * 2.0D - 1.0D) * 0.05000000074505806D;
        this.$mc = ySpeedIn + (Math.random() * 2.0D - 1.0D) * 0.05000000074505806D;
        this.Hga = zSpeedIn + (Math.random() * 2.0D - 1.0D) * 0.05000000074505806D;
        this.zsi = this.mfi = this.CHr = Random2.nextFloat() * 0.3F + 0.7F;
        this.Opi = Random2.nextFloat() * Random2.nextFloat() * 6.0F + 1.0F;
        // A random r in [0,1) gives 16 divided by 0.2 to 1.0, plus 2, so MJi lands between 18 and
        // 82.
        this.MJi = (int)(16.0D / ((double)Random2.nextFloat() * 0.8D + 0.2D)) + 2;
    }

    /**
     * Called to update the particle's position/logic.
     */
    @Override
    public void nZt(){
        this.odc = this.RDc; this.cli = this.Bva; this.cNc = this.NDm;

        if(this.pjr++ >= this.MJi) this.BDe();

        // Integer division: with MJi 20 and pjr 10 the argument is 7 - 80/20 = 3.
        this.RVn(7 - this.pjr * 8 / this.MJi);
        this.$mc += 0.004D;
        this.Td(this.SVm, this.$mc, this.Hga);
        this.SVm *= 0.8999999761581421D;
        this.$mc *= 0.8999999761581421D;
        this.Hga *= 0.8999999761581421D;

        if(this.qLc){
            // With qLc set, these two are scaled by about 0.9 * 0.7 = 0.63 per call in total.
            this.SVm *= 0.699999988079071D;
            this.Hga *= 0.699999988079071D;
        }
    }
}
