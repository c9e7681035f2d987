// Stand-in for the firework's flash: a short-lived particle of one colour.
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class ParticleBillboard extends Particle {
   public ParticleBillboard(World world, double x, double y, double z) {
      super(world, x, y, z);
      this.particleMaxAge = 4;
   }

   public void setColor(float red, float green, float blue) {
      this.setRBGColorF(red, green, blue);
   }
}
