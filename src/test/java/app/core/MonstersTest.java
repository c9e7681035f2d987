package app.core;

import static org.junit.Assert.assertSame;

import java.util.Arrays;

import net.minecraft.world.World;

import org.junit.Test;

public class MonstersTest {
   @Test
   public void aSnowGolemTargetsEachKindOfMonster() throws Exception {
      for (Class<? extends MobEntity> kind : Arrays.asList(Blaze2.class, Ghast.class, Enderman.class, CaveSpiderEntity.class, EndermiteEntity.class, VexEntity.class, ArthropodMob.class, RaiderMob.class, MonsterEntity.class, DragonMob.class)) {
         World world = new World() {
         };
         SnowGolem golem = new SnowGolem(world);
         golem.setPosition(0.5D, 64.0D, 0.5D);
         golem.getRandom().setSeed(0L);
         MobEntity monster = kind.getConstructor(World.class).newInstance(world);
         monster.setPosition(0.5D, 64.0D, 4.5D);
         world.spawnEntity(monster);
         // The golem's snow trail reads biomes, which the plain world has none of: its AI is ticked alone.
         for (int tick = 0; tick < 100 && golem.getAttackTarget() == null; ++tick) {
            golem.updateAITasks();
         }
         assertSame(kind.getSimpleName(), monster, golem.getAttackTarget());
      }
   }
}
