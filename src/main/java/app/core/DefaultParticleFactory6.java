package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class DefaultParticleFactory6 implements IParticleFactory {
    @Override
    public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... args) {
        return new SmokeParticle3(world, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
