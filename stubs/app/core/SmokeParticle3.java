// Stand-in for the game's small smoke puff: a particle that moves, slows and expires as the base particle does.
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class SmokeParticle3 extends Particle {
   public SmokeParticle3(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      super(world, x, y, z, xSpeed, ySpeed, zSpeed);
   }
}
