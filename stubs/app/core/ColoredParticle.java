// Stand-in for the game's animated particle: steps through a row of texture frames, can fade
// toward a colour, rises or falls by a set acceleration and slows by a friction factor.
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

/**
 * Each tick fades alpha and eases colour 20% toward the fade target after half its life, and runs
 * its frames backward: with 8 frames and max age 20, age 5 shows frame 7 - 40/20 = 5.
 */
public class ColoredParticle extends Particle {
   private final int textureIdx;
   private final int numAgingFrames;
   private final float yAccel;
   private float yAccelScale = 0.91F;
   private float fadeTargetRed;
   private float fadeTargetGreen;
   private float fadeTargetBlue;
   private boolean fadingColor;

   public ColoredParticle(World world, double x, double y, double z, int textureIdx, int numFrames, float yAccel) {
      super(world, x, y, z);
      this.textureIdx = textureIdx;
      this.numAgingFrames = numFrames;
      this.yAccel = yAccel;
   }

   public void setColor(float red, float green, float blue) {
      this.setRBGColorF(red, green, blue);
   }

   public void setColorFade(float red, float green, float blue) {
      this.fadeTargetRed = red;
      this.fadeTargetGreen = green;
      this.fadeTargetBlue = blue;
      this.fadingColor = true;
   }

   public void setFriction(float friction) {
      this.yAccelScale = friction;
   }

   public void onUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      if (this.particleAge++ >= this.particleMaxAge) {
         this.setExpired();
      }
      if (this.particleAge > this.particleMaxAge / 2) {
         this.setAlphaF(1.0F - ((float)this.particleAge - (float)(this.particleMaxAge / 2)) / (float)this.particleMaxAge);
         if (this.fadingColor) {
            this.particleRed += (this.fadeTargetRed - this.particleRed) * 0.2F;
            this.particleGreen += (this.fadeTargetGreen - this.particleGreen) * 0.2F;
            this.particleBlue += (this.fadeTargetBlue - this.particleBlue) * 0.2F;
         }
      }
      this.setParticleTextureIndex(this.textureIdx + (this.numAgingFrames - 1 - this.particleAge * this.numAgingFrames / this.particleMaxAge));
      this.motionY += (double)this.yAccel;
      this.move(this.motionX, this.motionY, this.motionZ);
      this.motionX *= (double)this.yAccelScale;
      this.motionY *= (double)this.yAccelScale;
      this.motionZ *= (double)this.yAccelScale;
      if (this.onGround) {
         this.motionX *= 0.7D;
         this.motionZ *= 0.7D;
      }
   }
}
