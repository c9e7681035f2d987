/*
 * Builds a small grey particle that swells to full size early in its life and counts its texture
 * frame down. It falls under gravity with air drag and slows further on the ground. Both size and
 * lifetime scale with the optional scale argument, which defaults to 1.0.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FadingParticle3 extends Particle {
   float initialScale;

   protected FadingParticle3(World worldIn, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed) {
      this(worldIn, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, 1.0F);
   }

   protected FadingParticle3(World worldIn, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, float scale) {
      super(worldIn, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed);
      // Inherited motion is cut to a tenth before the given speeds are added, so the passed
      // velocity dominates.
      motionX *= 0.10000000149011612D;
      motionY *= 0.10000000149011612D;
      motionZ *= 0.10000000149011612D;
      motionX += xSpeed;
      motionY += ySpeed;
      motionZ += zSpeed;
      // Shade lies between 0.7 and 1.0, giving a random light grey.
      float shade = 1.0F - (float)(Math.random() * 0.30000001192092896D);
      particleRed = shade;
      particleGreen = shade;
      particleBlue = shade;
      particleScale *= 0.75F;
      particleScale *= scale;
      initialScale = particleScale;
      // The denominator is in [0.2, 1.0), so the lifetime is 8 to 40 ticks before scaling; a scale
      // of 0.5 halves it.
      particleMaxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
      particleMaxAge = (int)(particleMaxAge * scale);
   }

   @Override
   public void renderParticle(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
      // Multiplying by 32 and then clamping means full size is reached after 1/32 of the lifetime;
      // with particleMaxAge 16, that is half a tick.
      float progress = (particleAge + partialTicks) / particleMaxAge * 32.0F;
      progress = MathHelper.clamp(progress, 0.0F, 1.0F);
      particleScale = initialScale * progress;
      super.renderParticle(buffer, entity, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
   }

   @Override
   public void onUpdate() {
      prevPosX = posX;
      prevPosY = posY;
      prevPosZ = posZ;
      if(particleAge++ >= particleMaxAge) {
         this.setExpired();
      }

      // The texture index falls from 7 toward 0 as particleAge nears particleMaxAge.
      this.setParticleTextureIndex(7 - particleAge * 8 / particleMaxAge);
      motionY -= 0.03D;
      move(motionX, motionY, motionZ);
      motionX *= 0.9900000095367432D;
      motionY *= 0.9900000095367432D;
      motionZ *= 0.9900000095367432D;
      if(onGround) {
         motionX *= 0.699999988079071D;
         motionZ *= 0.699999988079071D;
      }

   }
}
