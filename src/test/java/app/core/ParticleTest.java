/*
 * Checks particle motion on a MultiplayerWorld: smoke spawned through a ParticleManager rises
 * faster each tick and is removed when its life runs out, and a coloured spell particle keeps a
 * palette colour and slows by friction.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.particle.Particle;

import org.junit.Test;

public class ParticleTest {
   @Test
   public void smokeRisesAFasterStepEachTickAndIsDroppedWhenExpired() {
      ParticleManager manager = new ParticleManager(new MultiplayerWorld());
      // The factory is registered under id 7, so spawnEffectParticle(7, …) builds smoke from it.
      manager.registerParticle(7, new DefaultParticleFactory3());
      Particle smoke = manager.spawnEffectParticle(7, 1.0D, 64.0D, 1.0D, 0.0D, 0.0D, 0.0D);
      double y0 = smoke.getBoundingBox().minY;
      manager.updateEffects();
      double y1 = smoke.getBoundingBox().minY;
      manager.updateEffects();
      double y2 = smoke.getBoundingBox().minY;
      assertEquals(0.004D, y1 - y0, 1.0E-9D);
      // After tick one the rise speed is 0.004; tick two keeps 0.96 of it and adds 0.004 again,
      // giving 0.00384 + 0.004 = 0.00784.
      assertEquals(0.004D * 0.9599999785423279D + 0.004D, y2 - y1, 1.0E-9D);
      // The centre of the box in x stays at the spawn x, 1.0.
      assertEquals(1.0D, smoke.getBoundingBox().minX + (smoke.getBoundingBox().maxX - smoke.getBoundingBox().minX) / 2.0D, 1.0E-9D);

      // Two updates have already run.
      int ticks = 2;
      while (!manager.getParticles().isEmpty() && ticks < 100) {
         manager.updateEffects();
         ++ticks;
      }
      assertTrue(manager.getParticles().isEmpty());
      assertTrue("smoke lives 8 to 40 ticks, lived " + ticks, ticks >= 9 && ticks <= 41);
   }

   @Test
   public void spellSparksKeepTheirColourFromThePaletteAndSlowByFriction() {
      ColoredSpellParticle spell = new ColoredSpellParticle(new MultiplayerWorld(), 0.0D, 0.0D, 0.0D, 0.5D, 0.0D, 0.0D);
      float red = spell.getRedColorF();
      assertTrue(red >= 0.1F && red <= 0.8F);
      assertTrue(spell.getBlueColorF() <= 0.2F);
      double x0 = spell.getBoundingBox().minX;
      spell.onUpdate();
      double x1 = spell.getBoundingBox().minX;
      spell.onUpdate();
      double x2 = spell.getBoundingBox().minX;
      assertEquals(0.5D, x1 - x0, 1.0E-9D);
      // The first tick moves the full 0.5; the second moves 0.5 × 0.6 = 0.3, the motion left after
      // friction.
      assertEquals(0.5D * 0.6F, x2 - x1, 1.0E-6D);
   }
}
