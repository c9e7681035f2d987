/*
 * Builds a FadeParticle from the position and speed, ignoring the particle id and the extra
 * parameters.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class FadeParticleFactory implements ParticleProvider {
    @Override
    public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        return new FadeParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
