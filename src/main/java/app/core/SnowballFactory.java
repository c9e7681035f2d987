/*
 * Ignores the velocity and extra arguments and creates an item particle that shows a snowball at
 * the given position.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class SnowballFactory implements IParticleFactory
{
  @Override
  public Particle createParticle(int particle_type, World world, double used_x, double used_y, double used_z, double used_x_v, double used_y_v, double used_z_v, int... args)
  {
    return new ItemParticle2(world, used_x, used_y, used_z, Items.SNOWBALL);
  }
}
