/*
 * Ignores the particle id, speeds and extra parameters and always creates an item particle showing
 * a snowball at the given coordinates.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class ParticleFactory3 implements ParticleFactory15
{
    @Override
    public Particle createParticle(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters)
    {
        return new ItemParticle2(worldIn, xCoordIn, yCoordIn, zCoordIn, Items.SNOWBALL);
    }
}
