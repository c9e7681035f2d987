/*
 * A particle factory that ignores the particle ID and the extra int parameters, and builds a
 * FadingParticle2 at the given coordinates with the given speeds on every call.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class ParticleFactoryImpl
implements IParticleFactory
{
  public ParticleFactoryImpl() { }

  @Override
  public Particle createParticle(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters)
  {
    return new FadingParticle2(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
  }
}
