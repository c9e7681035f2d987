/*
 * Tests that particles spawned through the world reach the effect renderer, are ticked and drawn,
 * and that each particle ID builds the expected particle class. Every test gets a fresh game from
 * Main.createGame. Most tests also put the player at the origin at height 64, so that spawns land
 * near the viewer. setUp starts a shared client instance only if none exists, because ticking the
 * game moves the player and the player asks the client. Drawing is measured through the global
 * GlStateManager.verticesDrawn counter, read as a difference before and after a render call.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;

import org.junit.Before;
import org.junit.Test;

public class ParticleWiringTest {
   // A game's tick moves its player, which asks the client.
   @Before
   public void setUp() {
      // The client instance outlives single tests, so it is started only when none exists yet.
      if (ClientInstance.getInstance() == null) {
         new ClientInstance().start();
      }
   }

   @Test
   public void aParticleSpawnedThroughTheWorldIsTickedDrawnAndDiesAtItsAge() {
      Minecraft game = Main.createGame();
      Minecraft.player.setPosition(0.0D, 64.0D, 0.0D);
      // The spawn point is one block from the player on each horizontal axis, well inside spawn
      // range, with zero velocity.
      Minecraft.world.spawnParticle(EnumParticleTypes.PORTAL, 1.0D, 64.0D, 1.0D, 0.0D, 0.0D, 0.0D);
      // The loop below reads this same list after each tick, so the test relies on it following
      // the renderer's contents.
      List<Particle> live = game.effectRenderer.getParticles();
      assertEquals(1, live.size());
      assertTrue(live.get(0) instanceof FadeParticle);

      int before = GlStateManager.verticesDrawn;
      game.effectRenderer.renderParticles(Minecraft.player, 0.0F);
      // One particle is drawn as one textured quad, so the counter should rise by four vertices.
      assertEquals(4, GlStateManager.verticesDrawn - before);

      // A portal particle lives 40 to 49 ticks, then is dropped on the tick after.
      int ticks = 0;
      // The cap of 100 ticks keeps a particle that never dies from hanging the test. With a
      // lifetime of 40 the particle goes on tick 41 and the loop ends at 41; with 49 it ends at
      // 50, which gives the bounds below.
      while (!live.isEmpty() && ticks < 100) {
         game.runTick();
         ++ticks;
      }
      assertTrue("lived " + ticks, ticks >= 41 && ticks <= 50);
   }

   @Test
   public void everyFirstCommitFactoryIsRegisteredUnderItsParticleId() {
      ParticleManager manager = Main.createGame().effectRenderer;
      // Each row pairs a particle type with the class its factory must return. Several types may
      // share one class: the witch spell and the ambient mob spell both give SmokeParticle4.
      Object[][] expected = {
         {EnumParticleTypes.SPELL_WITCH, SmokeParticle4.class}, {EnumParticleTypes.SPELL_MOB_AMBIENT, SmokeParticle4.class},
         {EnumParticleTypes.SMOKE_NORMAL, SmokeParticle3.class}, {EnumParticleTypes.PORTAL, FadeParticle.class},
         {EnumParticleTypes.FIREWORKS_SPARK, TrailParticle.class}, {EnumParticleTypes.WATER_SPLASH, GravityParticle2.class},
         {EnumParticleTypes.SLIME, ItemParticle2.class}, {EnumParticleTypes.END_ROD, FadingParticle2.class},
         {EnumParticleTypes.CRIT_MAGIC, FadingParticle5.class}, {EnumParticleTypes.SNOWBALL, ItemParticle2.class},
         {EnumParticleTypes.EXPLOSION_NORMAL, SmokeParticle5.class}, {EnumParticleTypes.EXPLOSION_LARGE, ExplosionParticle.class},
         {EnumParticleTypes.EXPLOSION_HUGE, LargeExplosionParticle.class}, {EnumParticleTypes.FLAME, DustParticle.class},
         {EnumParticleTypes.ENCHANTMENT_TABLE, FadingParticle.class}, {EnumParticleTypes.DRIP_WATER, SplashParticle.class},
         {EnumParticleTypes.DRIP_LAVA, SplashParticle.class}, {EnumParticleTypes.BARRIER, ItemParticle.class},
         {EnumParticleTypes.SWEEP_ATTACK, SweepParticle.class}, {EnumParticleTypes.MOB_APPEARANCE, ModelParticle.class},
         {EnumParticleTypes.TOTEM, ColoredSpellParticle.class}, {EnumParticleTypes.SNOW_SHOVEL, FadingParticle3.class},
         {EnumParticleTypes.FALLING_DUST, FadingParticle6.class}};
      for (Object[] entry : expected) {
         // Every spawn gets the stone state ID as its extra argument, so factories that read a
         // block state from it receive a valid one.
         int stone = Block.getStateId(Blocks.STONE.getDefaultState());
         Particle particle = manager.spawnEffectParticle(((EnumParticleTypes)entry[0]).getParticleID(), 0.0D, 64.0D, 0.0D, 0.0D, 0.0D, 0.0D, stone);
         assertEquals(entry[0].toString(), entry[1], particle.getClass());
      }
      // HEART has no factory in this set, so the spawn returns null instead of a particle.
      assertNull(manager.spawnEffectParticle(EnumParticleTypes.HEART.getParticleID(), 0.0D, 64.0D, 0.0D, 0.0D, 0.0D, 0.0D));
   }

   @Test
   public void aHugeExplosionAndACriticalHitSpawnTheirParticlesThroughTheWorld() {
      Minecraft game = Main.createGame();
      Minecraft.player.setPosition(0.0D, 64.0D, 0.0D);
      Minecraft.world.spawnParticle(EnumParticleTypes.EXPLOSION_HUGE, 0.0D, 64.0D, 0.0D, 0.0D, 0.0D, 0.0D);
      // The large explosions come from the huge explosion's tick and not from its spawn, so one
      // tick must run before they can be counted.
      game.runTick();
      List<Particle> live = game.effectRenderer.getParticles();
      // The blast spawns six large explosions a tick.
      assertEquals(6L, live.stream().filter(p -> p instanceof ExplosionParticle).count());
      int before = GlStateManager.verticesDrawn;
      game.effectRenderer.renderParticles(Minecraft.player, 0.0F);
      // Only the fact that something was drawn is checked, because the exact count depends on
      // which particles are live.
      assertTrue(GlStateManager.verticesDrawn > before);

      // Clearing the list leaves only the emitter's own output for the index checks below.
      live.clear();
      Chicken target = new Chicken(Minecraft.world);
      target.setPosition(1.0D, 64.0D, 0.0D);
      game.effectRenderer.emitParticle(target, ParticleType2.CRIT_MAGIC);
      // The emitter follows the target and its first burst is spawned at once.
      assertTrue(live.get(live.size() - 1) instanceof EntityAuraParticle);
      // The first burst is added before the emitter, so index 0 holds a crit particle and the
      // emitter sits at the end.
      assertTrue(live.get(0) instanceof FadingParticle5);
   }

   @Test
   public void aGuardiansAppearanceFadesBlended() {
      Minecraft game = Main.createGame();
      Minecraft.player.setPosition(0.0D, 64.0D, 0.0D);
      Minecraft.world.spawnParticle(EnumParticleTypes.MOB_APPEARANCE, 0.0D, 64.0D, 0.0D, 0.0D, 0.0D, 0.0D);
      game.runTick();
      // Blending is switched off first, so the assert below shows that the appearance particle's
      // draw turned it on and left it on.
      GlStateManager.disableBlend();
      game.effectRenderer.renderParticles(Minecraft.player, 0.0F);
      assertTrue(GlStateManager.blend);
   }

   @Test
   public void aRocketThatExplodesOnTheClientSpawnsItsFireworkAndItsSparks() {
      Minecraft game = Main.createGame();
      Minecraft.player.setPosition(0.0D, 64.0D, 0.0D);
      ItemStack rocket = new ItemStack(Items.fireworkRocket);
      NbtList explosions = new NbtList();
      CompoundTag explosion = new CompoundTag();
      explosion.putIntArray("Colors", new int[] {0xFF0000});
      explosions.appendTag(explosion);
      rocket.getOrCreateTagElement("Fireworks").put("Explosions", explosions);
      FireworkRocketEntity entity = new FireworkRocketEntity(Minecraft.world, 0.0D, 70.0D, 0.0D, rocket);
      // The status update adds the firework particle at once; its sparks only appear after the
      // next tick.
      entity.handleStatusUpdate((byte)17);
      List<Particle> live = game.effectRenderer.getParticles();
      assertTrue(live.get(0) instanceof FireworkParticle);
      game.runTick();
      assertTrue(live.stream().anyMatch(p -> p instanceof TwinkleParticle));
   }

   @Test
   public void aParticleFarFromTheViewerIsNotSpawnedUnlessItIgnoresRange() {
      Minecraft game = Main.createGame();
      Minecraft.player.setPosition(0.0D, 64.0D, 0.0D);
      // A spot 40 blocks away along x is out of range for a normal spawn, so nothing is added.
      Minecraft.world.spawnParticle(EnumParticleTypes.PORTAL, 40.0D, 64.0D, 0.0D, 0.0D, 0.0D, 0.0D);
      assertTrue(game.effectRenderer.getParticles().isEmpty());
      // The true flag ignores range, so the same position now yields one particle.
      Minecraft.world.spawnParticleForced(EnumParticleTypes.PORTAL, true, 40.0D, 64.0D, 0.0D, 0.0D, 0.0D, 0.0D);
      assertEquals(1, game.effectRenderer.getParticles().size());
   }
}
