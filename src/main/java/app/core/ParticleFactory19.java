/*
 * Particle factory that ignores the particle id and any extra int parameters and builds a
 * GravityParticle2 at the given position with the given speed.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class ParticleFactory19 implements ParticleFactory15 {

	@Override
	public Particle createParticle(int particleId, World worldIn, double xCoordIn, double yCoordIn,
			double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters) {
		return new GravityParticle2(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
	}

}
