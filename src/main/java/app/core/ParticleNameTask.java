/*
 * Callable task whose result is the particle's toString text; call reads only the particle, never
 * the owner.
 */
package app.core;

import net.minecraft.client.particle.Particle;

public class ParticleNameTask implements ResultCallable<String> {
   final Particle particle;
   final ParticleManager owner;

   ParticleNameTask(ParticleManager owner, Particle particle) {
      this.owner = owner;
      this.particle = particle;
   }

   public String call() throws Exception {
      return this.particle.toString();
   }
}
