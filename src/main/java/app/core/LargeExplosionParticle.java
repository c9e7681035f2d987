/*
 * Invisible emitter particle. For eight ticks it spawns six large-explosion particles per tick
 * around its position, then expires; its own render method draws nothing.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class LargeExplosionParticle extends Particle {

   private int age;
   private final int maxAge = 8;

   protected LargeExplosionParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      // The speed arguments are discarded, so the emitter itself never moves.
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
   }

   @Override
   public void renderParticle(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
   }

   @Override
   public void onUpdate() {
      for(int i = 0; i < 6; ++i) {
         // Each offset is the difference of two uniform doubles times 4, so it stays within ±4
         // blocks and clusters near the center.
         double x = this.posX + (this.rand.nextDouble() - this.rand.nextDouble()) * 4.0D;
         double y = this.posY + (this.rand.nextDouble() - this.rand.nextDouble()) * 4.0D;
         double z = this.posZ + (this.rand.nextDouble() - this.rand.nextDouble()) * 4.0D;
         // The first speed argument carries progress age/maxAge: 0, 0.125, …, 0.875 over the eight
         // ticks.
         this.world.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, x, y, z, (double)((float)this.age / (float)this.maxAge), 0.0D, 0.0D);
      }

      ++this.age;
      if (this.age == this.maxAge) {
         this.setExpired();
      }

   }

   @Override
   public int getFXLayer() {
      return 1;
   }

}
