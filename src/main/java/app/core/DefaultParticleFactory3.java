/*
 * Creates a SmokeParticle4 at the given position and speed, shrinks it to 0.15 scale and sets its
 * motion again from the speeds cast to float. The particle id and extra parameters are ignored.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class DefaultParticleFactory3 implements ParticleFactory15
{
    @Override
    public Particle createParticle(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int ... xdparameters)
    {
        final Particle particle = new SmokeParticle4(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        particle.setScale(0.15F);
        particle.setMotion((float)xSpeedIn, (float)ySpeedIn, (float)zSpeedIn);
        return particle;
    }
}
