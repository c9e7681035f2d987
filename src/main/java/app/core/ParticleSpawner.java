/*
 * Creates a FadingParticle5 at the given position and speed, scales its colour to 30% red and 80%
 * green with blue kept, and advances its texture index once before returning it.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class ParticleSpawner implements ParticleFactory15
{
    @Override
    public Particle createParticle(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters)
    {
        Particle particle = new FadingParticle5(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        particle.setRBGColorF(particle.getRedColorF() * 0.3F, particle.getGreenColorF() * 0.8F, particle.getBlueColorF());
        particle.nextTextureIndexX();
        return particle;
    }
}
