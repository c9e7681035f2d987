// Stand-in for the game's falling-drop particle base: made with no starting motion.
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class DripParticle2 extends Particle {
   protected DripParticle2(World world, double x, double y, double z) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.motionX = 0.0D;
      this.motionY = 0.0D;
      this.motionZ = 0.0D;
   }
}
