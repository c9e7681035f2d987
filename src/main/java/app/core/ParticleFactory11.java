/*
 * Creates a TrailParticle at the given position and speed. particleID and the extra parameters are
 * ignored.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class ParticleFactory11 implements ParticleFactory15
{
    @Override
    public Particle createParticle(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters)
    {
        return new TrailParticle(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
    }
}
