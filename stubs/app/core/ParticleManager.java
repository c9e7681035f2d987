// Stand-in for the game's particle manager: factories by particle id, and the live particles,
// ticked in order and dropped once expired.
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class ParticleManager {
   protected World world;
   private final Map<Integer, IParticleFactory> factories = new HashMap<>();
   private final List<Particle> particles = new ArrayList<>();

   public ParticleManager(World world) {
      this.world = world;
   }

   public void registerParticle(int id, IParticleFactory factory) {
      this.factories.put(id, factory);
   }

   public Particle spawnEffectParticle(int id, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... args) {
      IParticleFactory factory = this.factories.get(id);
      if (factory == null) {
         return null;
      }
      Particle particle = factory.createParticle(id, this.world, x, y, z, xSpeed, ySpeed, zSpeed, args);
      if (particle != null) {
         this.addParticle(particle);
      }
      return particle;
   }

   public void addParticle(Particle particle) {
      this.particles.add(particle);
   }

   public void updateEffects() {
      List<Particle> current = new ArrayList<>(this.particles);
      for (Particle particle : current) {
         particle.onUpdate();
      }
      Iterator<Particle> it = this.particles.iterator();
      while (it.hasNext()) {
         if (!it.next().isAlive()) {
            it.remove();
         }
      }
   }

   public List<Particle> getParticles() {
      return this.particles;
   }

   public void clearEffects(World world) {
      this.world = world;
      this.particles.clear();
   }

   // Particle emitters that follow an entity, as the player's critical hits start them.
   private final List<Object[]> emitters = new ArrayList<>();

   public void emitParticle(net.minecraft.entity.Entity entity, ParticleType2 type) {
      this.emitters.add(new Object[]{entity, type});
   }

   public BlockPos lastDestroyedPos;

   public void addBlockDestroyEffects(BlockPos pos, BlockState state) {
      this.lastDestroyedPos = pos;
   }
}
