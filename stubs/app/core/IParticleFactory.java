// Stand-in for the game's particle factory interface: makes one particle of a type at a place.
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public interface IParticleFactory {
   Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... args);
}
