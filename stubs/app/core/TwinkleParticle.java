// Stand-in for a firework spark: a coloured animated particle that can fade to a second colour,
// leave a trail and flicker.
package app.core;

import net.minecraft.world.World;

public class TwinkleParticle extends ColoredParticle {
   private final ParticleManager effectRenderer;
   /**
    * Trail and flicker are only stored in this stub, while the game's spark uses them to drop
    * sparks behind it and to blink late in its life.
    */
   private boolean trail;
   private boolean flicker;

   public TwinkleParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, ParticleManager effectRenderer) {
      super(world, x, y, z, 160, 8, -0.004F);
      this.motionX = xSpeed;
      this.motionY = ySpeed;
      this.motionZ = zSpeed;
      this.effectRenderer = effectRenderer;
      this.particleMaxAge = 48 + this.rand.nextInt(12);
   }

   public void setAlpha(float alpha) {
      this.setAlphaF(alpha);
   }

   public void setTrail(boolean trail) {
      this.trail = trail;
   }

   public void setFlicker(boolean flicker) {
      this.flicker = flicker;
   }

   public void setRgbColor(int color) {
      this.setColor((float)((color & 16711680) >> 16) / 255.0F, (float)((color & 65280) >> 8) / 255.0F, (float)(color & 255) / 255.0F);
   }

   public void setTargetColor(int color) {
      this.setColorFade((float)((color & 16711680) >> 16) / 255.0F, (float)((color & 65280) >> 8) / 255.0F, (float)(color & 255) / 255.0F);
   }
}
