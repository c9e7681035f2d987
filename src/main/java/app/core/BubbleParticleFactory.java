/*
 * Builds a smoke-style particle with a fixed base texture index and a random tint, ignoring the
 * extra int arguments.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class BubbleParticleFactory implements IParticleFactory
{

	@Override
	public Particle createParticle(int particle, World world, double x, double y, double z, double vel_x, double vel_y, double vel_z, int... args)
	{
		Particle particle1 = new SmokeParticle4(world, x, y, z, vel_x, vel_y, vel_z);
		((SmokeParticle4)particle1).setBaseTextureIndex(0x90);
		// The factor lies in [0.35, 0.85). For example, 0.5 gives RGB (0.5, 0, 0.5), so red always
		// equals blue and green is always zero.
		float color = world.rand.nextFloat() * 0.5F + 0.35F;
		particle1.setRBGColorF(1.0F * color, 0.0F * color, 1.0F * color);
		return particle1;
	}
}
