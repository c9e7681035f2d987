// Stand-in for a particle kind to spawn: the particle id and its extra arguments.
package app.core;

public class ParticleData {
   public final int particleId;
   public final int[] args;

   public ParticleData(int particleId, int... args) {
      this.particleId = particleId;
      this.args = args;
   }
}
