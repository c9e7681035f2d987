/*
 * Checks that a snow golem picks each listed monster kind as its target, and that a creeper next
 * to a player swells, explodes and hurts the player. Each check runs on a bare World with the mobs
 * ticked directly.
 */
package app.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.UUID;

import net.minecraft.world.World;

import org.junit.Test;

public class MonstersTest {
   @Test
   public void aSnowGolemTargetsEachKindOfMonster() throws Exception {
      // Each kind gets a fresh world, so no mob from an earlier round is there to be targeted.
      for (Class<? extends MobEntity> kind : Arrays.asList(Blaze2.class, Ghast.class, Enderman.class, CaveSpiderEntity.class, EndermiteEntity.class, VexEntity.class, ArthropodMob.class, RaiderMob.class, MonsterEntity.class, DragonMob.class)) {
         World world = new World() {
         };
         SnowGolem golem = new SnowGolem(world);
         golem.setPosition(0.5D, 64.0D, 0.5D);
         golem.getRandom().setSeed(0L);
         // Every listed kind needs a public constructor taking a World, which newInstance calls by
         // reflection.
         MobEntity monster = kind.getConstructor(World.class).newInstance(world);
         monster.setPosition(0.5D, 64.0D, 4.5D);
         world.spawnEntity(monster);
         // The golem's snow trail reads biomes, which the plain world has none of: its AI is ticked alone.
         for (int tick = 0; tick < 100 && golem.getAttackTarget() == null; ++tick) {
            golem.updateAITasks();
         }
         // The message names the kind, so a failure shows which one was not targeted.
         assertSame(kind.getSimpleName(), monster, golem.getAttackTarget());
      }
   }

   @Test
   public void aCreeperBesideAPlayerSwellsAndExplodes() {
      World world = new World() {
      };
      // A 7 by 7 stone floor, with x and z from -3 to 3, at y 63.
      for (int x = -3; x <= 3; ++x) {
         for (int z = -3; z <= 3; ++z) {
            world.setBlockState(new BlockPos(x, 63, z), Blocks.STONE.getDefaultState());
         }
      }
      AbstractPlayer player = new AbstractPlayer(world, new GameProfile(UUID.randomUUID(), "Steve")) {
      };
      player.setPosition(2.5D, 64.0D, 0.5D);
      world.playerEntities.add(player);
      world.spawnEntity(player);
      Creeper creeper = new Creeper(world);
      creeper.setPosition(0.5D, 64.0D, 0.5D);
      // The creeper looks for a player on one try in ten: a seeded random makes the tries the same each run.
      creeper.getRandom().setSeed(0L);
      world.spawnEntity(creeper);
      float health = player.getHealth();

      // Ticks until the creeper dies in its blast, at most 200 times.
      for (int tick = 0; tick < 200 && !creeper.isDead; ++tick) {
         creeper.onUpdate();
      }
      assertTrue(creeper.isDead);
      assertTrue(player.getHealth() < health);
   }
}
