// Stand-in for the game's block-breaking particle: a falling bit of a broken block, drawn with the block's texture.
package app.core;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class DiggingParticle extends Particle {
   public DiggingParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, BlockState state) {
      super(world, x, y, z, xSpeed, ySpeed, zSpeed);
      this.setParticleTexture(Minecraft.getMinecraft().getBlockRendererDispatcher().getModelRenderer().getTexture(state));
      this.particleGravity = 1.0F;
      this.particleScale /= 2.0F;
   }

   @Override
   public int getFXLayer() {
      return 1;
   }
}
